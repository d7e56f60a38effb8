/*
 * A ViewPager whose touch paging can be turned off. When the flag is false, both touch handling
 * and interception return false, so swipes do not move pages and the pager does not take touches
 * away from its child views.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager{

    /**
     * Starts true, so the pager acts as a normal ViewPager until setScrollble(false).
     */
    private boolean isCanScroll = true;


    public NoScrollViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }


       /*
      *滑动事件
       */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isCanScroll){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }


      /*
      *是否拦截
       */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isCanScroll){
            return super.onInterceptTouchEvent(ev);
        }else {
            // Not intercepting lets child views keep the whole gesture.
            return false;
        }
    }



        /*
        *设置是否可滑动
         */
    public void setScrollble(boolean isCanScroll){
        // Read on each touch event, so a change applies from the next event on.
        this.isCanScroll = isCanScroll;
    }

}
