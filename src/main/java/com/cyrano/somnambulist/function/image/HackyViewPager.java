/*
 * A ViewPager whose touch handling can be switched off. While willIntercept is true, both touch
 * callbacks defer to ViewPager; while it is false, they report every event as unhandled, so
 * swiping between pages stops. setTouchIntercept can flip the flag at any time. Each override
 * first offers the call to PatchProxy.proxy, and when that result reports isSupported, its value
 * is returned in place of the body.
 */
package com.cyrano.somnambulist.function.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HackyViewPager extends ViewPager {
    /**
     * Patch redirect handed to PatchProxy.proxy at the top of each override.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //是否处理事件的判断
    private boolean willIntercept = true;




    /**
     * 仅在允许时处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult =PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,596,new Class[]{MotionEvent.class},boolean.class);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        if(willIntercept) {
            return super.onTouchEvent(event);
        }
        // False tells the parent that this view neither consumed nor intercepted the event, so the
        // touch passes on to other views.
        return false;
    }


    /**
     * 仅在允许时拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult =PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,597,new Class[]{MotionEvent.class},boolean.class);
        if(patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        if (willIntercept) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    /**
     * 设置touch是否要接受点击事件
     */
    public void setTouchIntercept(boolean willIntercept) {
        this.willIntercept = willIntercept;
    }



}
