/*
 * Applies the same leftward-swipe veto as CannotSlidingViewpager to a ZoomRecyclerViewPager,
 * reusing that class's listener interface. Offsets are steps since the previous touch event. For
 * example, moving from x=200 to x=190 with y unchanged gives offsetX -10 and offsetY 0. That
 * counts as a left move, so a listener returning true drops the event before super receives it.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CannotSlidingZoomRecyclerViewPager extends ZoomRecyclerViewPager {
	private CannotSlidingViewpager.OnLeftSlideListener mOnLeftSlideListener = null;
	private float mLastX;
	private float mLastY;
	
	public CannotSlidingZoomRecyclerViewPager(Context context) {
		super(context);
	}

	public CannotSlidingZoomRecyclerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setOnLeftSlideListener(CannotSlidingViewpager.OnLeftSlideListener listener){
	    mOnLeftSlideListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		    case MotionEvent.ACTION_DOWN:
		    	mLastX = ev.getX();
		    	mLastY = ev.getY();
		        break;
		    case MotionEvent.ACTION_MOVE:
		    	float offsetX = ev.getX() - mLastX;
		    	float offsetY = ev.getY() - mLastY;
		    	if(Math.abs(offsetX) > Math.abs(offsetY)){//横向移动
		    		if(offsetX < 0){//向左移
		    			if(mOnLeftSlideListener!=null)
		    				if(mOnLeftSlideListener.onLeftSlide())
		    					return false;
		    		}
		    	}
		    	mLastX = ev.getX();
		    	mLastY = ev.getY();
		        break;	
		}
		return super.dispatchTouchEvent(ev);
	}


}
