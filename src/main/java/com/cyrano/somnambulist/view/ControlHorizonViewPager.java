/*
 * A ViewPager whose user swiping can be switched off. While isCanScroll is false, the pager
 * neither intercepts nor handles touches, so it does not page while its children still receive
 * events. setCurrentItem and scrollTo pass straight through, so paging from code works either way.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ControlHorizonViewPager extends ViewPager{
	public ControlHorizonViewPager(Context context) {
		super(context);
	}

	public ControlHorizonViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Starts false, so swiping stays disabled until setScanScroll(true) is called.
	 */
	private boolean isCanScroll = false;
	public void setScanScroll(boolean isCanScroll){
		this.isCanScroll = isCanScroll;
	}
	
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(isCanScroll){
			return super.onTouchEvent(ev);
		}else{
			return false;
		}
	}


	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(isCanScroll){
			return super.onInterceptTouchEvent(ev);
		}else{
			return false;
		}
	}
	

	
	
}
