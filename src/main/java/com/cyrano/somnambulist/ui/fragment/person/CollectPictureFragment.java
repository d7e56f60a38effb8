/*
 * Shows a collected-picture list as a vertical RecyclerView inside a NestedScrollView. Nested
 * scrolling is off, so the outer view does the scrolling. The list is backed by a
 * CollectPictureItemAdapter created with no data. initView does all the wiring, while initData,
 * lazyLoadData and initListener are empty, so nothing in this class loads items.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.ui.adapter.person.CollectPictureItemAdapter;

/**
 * 图片
 */

public class CollectPictureFragment extends BaseFragment  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound by CollectPictureFragment_ViewBinding to R.id.VoiceRecycler in the
     * fragment_collect_voice layout.
     */
    @BindView(R.id.VoiceRecycler)
    RecyclerView mVoiceRecycler;
    CollectPictureItemAdapter mItemAdapter;
    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll;

    public static CollectPictureFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4170, new Class[0], CollectPictureFragment.class);
        if (result.isSupported) {
            return (CollectPictureFragment) result.result;
        }
        CollectPictureFragment fragment = new CollectPictureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_voice;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the NestedScrollView below receives the scrolling and the
        // scroll callbacks.
        mVoiceRecycler.setNestedScrollingEnabled(false);
        // Created with no data; nothing in this class adds items later.
        mItemAdapter = new CollectPictureItemAdapter(null);
        mVoiceRecycler.setAdapter(mItemAdapter);
        NestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.proxy(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 4173, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reaching the bottom does not load more items yet
                v.getChildAt(0).getMeasuredHeight();
                v.getMeasuredHeight();
            }
        });
    }

    /**
     * No request is made here, unlike the article tab, so the list stays as the adapter was
     * created.
     */
    @Override
    public void initData() {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDetach() {
        // When the patch proxy reports the call as supported, super.onDetach is not called here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }
}
