/*
 * Subclasses the support ViewPager so that swiping between pages can be switched off. One flag
 * gates both touch interception and touch handling, and when it is off the pager ignores all touch
 * input.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 是否可以左右滑动viewpager
 */
public class ViewPagerSlide extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so swiping stays disabled until setSlide(true) is called.
     */
    private boolean isSlide = false;

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlide(Context context) {
        super(context);
    }

    /**
     * 是否可以左右滑动
     */
    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5105, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // When sliding is off, returning false lets children receive the gesture instead of the
        // pager taking it.
        if (isSlide) {
            return super.onInterceptTouchEvent(event);

        } else {

            return false;//不允许滑动时不拦截触摸事件
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager does not consume the event, so no drag or page change
        // starts from touch.
        if (isSlide) {
            return super.onTouchEvent(event);
        }
        return false;//不允许滑动时不处理触摸事件
    }
}
