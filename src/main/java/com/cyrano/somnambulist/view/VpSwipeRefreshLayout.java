/*
 * Lets a vertical pull refresh as usual, but once a gesture moves mostly sideways it stops
 * intercepting for the rest of that gesture, so the horizontally scrolling child gets the touches.
 * The decision is made per gesture: DOWN records the start point and resets the flag, and UP or
 * CANCEL clears it.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 内部有横向ViewPager的下拉刷新：横向拖动时不拦截，交给ViewPager翻页
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mIsVpDragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsVpDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragging) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // 横向移动为主，交给ViewPager
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
