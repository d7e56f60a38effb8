/*
 * Base activity that sets the light status bar, inflates the subclass layout, binds ButterKnife
 * views and registers with EventBus when the class carries BindEventBus. It then calls the
 * subclass hooks in a fixed order. On each onStart it may turn the whole window gray from an app
 * flag. onDestroy undoes the binding and registration done in onCreate. It also uses Robust
 * PatchProxy checks, which let a loaded patch replace any method body.
 */
package com.cyrano.somnambulist.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.lang.reflect.Field;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * @Title: BaseActivity
 */

public abstract class BaseActivity extends SupportActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when a layout was inflated in onCreate; released in onDestroy.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 160, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 160, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A NullPointerException or OutOfMemoryError thrown by any hook is logged and swallowed,
        // leaving the activity open with whatever part of the UI was built.
        try {
            changStatusIconColor(true);
            // A subclass returning 0 gets no content view, no binding, no EventBus registration
            // and none of the init hooks.
            if (getResId() != 0) {
                setContentView(getResId());
                mUnbinder = ButterKnife.bind(this);
                // Registration depends only on the annotation; onDestroy checks the same
                // annotation to unregister.
                if (getClass().isAnnotationPresent(BindEventBus.class)) {
                    EventBusUtils.register(this);
                }
                // Hook order matters to subclasses: data is prepared before views, then start,
                // then listeners.
                initData();
                initView();
                start();
                initListener();
            }
        } catch (NullPointerException e) {
            LogUtils.e("Message = " + e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 161, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 161, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Checked on every onStart, so a flag value of "1" grays the window each time the activity
        // becomes visible.
        if ("1".equals(AppInfoManager.getShowDark())) {
            changGray();
        }
    }

    /**
     * 变灰
     */
    private void changGray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 162, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 162, new Class[0], Void.TYPE);
            return;
        }
        if (getWindow() != null) {
            FhfxUtil.changeWindowViewGray(getWindow().getDecorView());
        }
    }

    /**
     * 设置状态栏图标为深色和白色
     *
     * @param isLight dark icons on a light status bar if true.
     */
    public void changStatusIconColor(boolean isLight) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 163, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 163, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. On older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = this.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isLight) {
                    // OR sets the dark-icon bit and AND with its complement clears it, leaving the
                    // other visibility flags untouched.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @LayoutRes
    public abstract int getResId();

    public abstract void initView();

    public abstract void initData();

    public abstract void start();

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 164, new Class[0], FragmentAnimator.class)) {
            return (FragmentAnimator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 164, new Class[0], FragmentAnimator.class);
        }
        // Fragments started from this activity slide horizontally.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 165, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 165, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Null when getResId() returned 0 or onCreate threw before binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Unregisters only classes that were registered, matching the check in onCreate.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    public abstract void initListener();

    public int getStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 166, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 166, new Class[0], Integer.TYPE)).intValue();
        }
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection, then
            // converts it to pixels for this activity's resources. Any failure in the lookup
            // returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = null;
            field = c.getField("status_bar_height");
            // The field holds a resource id, which is turned into an int through its string form
            // before the pixel lookup.
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }
}
