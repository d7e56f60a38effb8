/*
 * Base fragment that calls the subclass hook lazyLoadData at most once. It runs only once the view
 * exists and the fragment is marked visible to the user. Two paths reach the shared check:
 * onViewCreated after the init hooks, and setUserVisibleHint(true). Whichever comes last triggers
 * the load. It also binds ButterKnife views and registers with EventBus for BindEventBus classes,
 * undoing both in onDestroyView.
 */
package com.cyrano.somnambulist.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.lang.reflect.Field;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Becomes true in onViewCreated and is not reset in this class.
     */
    public boolean isViewPrepare = false;
    /**
     * Guards lazyLoadData so it runs once per fragment instance; nothing here resets it.
     */
    private boolean hasLoadData = false;
    private Unbinder unbinder;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 174, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 174, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = null;
        // The layout is inflated once only to test for null, then inflated again for the view
        // actually returned. If inflation yields null, binding and EventBus registration are
        // skipped.
        if ((inflater.inflate(getLayoutId(), container, false)) != null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            if (getClass().isAnnotationPresent(BindEventBus.class)) {
                EventBusUtils.register(this);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 175, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 175, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        isViewPrepare = true;
        initData();
        initView();
        initListener();
        // Covers a fragment that is already visible when its view appears. getUserVisibleHint()
        // defaults to true, so outside a pager the load happens here.
        lazyLoadDataIfPrepared();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 176, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 176, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists. Then isViewPrepare is false and the load
        // waits for onViewCreated, so either call order loads exactly once.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    private void lazyLoadDataIfPrepared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], Void.TYPE);
            return;
        }
        // Example: a hint of true, then onViewCreated, loads once. Later hint changes to false and
        // back to true do nothing because hasLoadData is already true.
        if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
            lazyLoadData();
            hasLoadData = true;
        }
    }

    /**
     * 获取当前布局ID
     *
     * @return 返回布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化成员变量
     */
    public abstract void initData();

    /**
     * 初始化监听事件
     */
    public abstract void initListener();

    /**
     * 初始化完成后，执行开启任务
     */
    public abstract void lazyLoadData();


    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
        // Mirrors the registration in onCreateView.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    public int getStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Integer.TYPE)).intValue();
        }
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = null;
            field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            // getContext() must be non-null, so call this only while the fragment is attached.
            result = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }
}
