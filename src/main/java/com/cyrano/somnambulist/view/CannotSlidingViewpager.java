/*
 * A ViewPager that lets a listener block leftward swipes. Each ACTION_MOVE is compared with the
 * previous touch event. If the horizontal step is larger than the vertical one, points left, and
 * the listener returns true, the event is not dispatched at all. In every other case normal
 * ViewPager handling runs.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CannotSlidingViewpager extends ViewPager{
	/**
	 * Optional; while null, no move is ever blocked.
	 */
	private OnLeftSlideListener mOnLeftSlideListener = null;
	private float mLastX;
	private float mLastY;
	
	public CannotSlidingViewpager(Context context) {
		super(context);
	}

	public CannotSlidingViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setOnLeftSlideListener(OnLeftSlideListener listener){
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
		    	// The last position is updated on every move, so offsets are per-event steps, not
		    	// the distance from the down point.
		    	mLastX = ev.getX();
		    	mLastY = ev.getY();
		        break;	
		}
		return super.dispatchTouchEvent(ev);
	}
	
    /**
     * Returning true consumes the current leftward move so the pager never sees it.
     */
    public interface OnLeftSlideListener {
        public boolean onLeftSlide();
    }


}
