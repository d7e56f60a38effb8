/*
 * Fragment that has no content of its own; its pager visibility hint acts as a trigger. Becoming
 * visible to the user opens VideoListActivity and posts an Event with code 20 through
 * EventBusUtils. The type and resource id it is created with are kept only in its arguments
 * Bundle.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.ui.activity.news.VideoListActivity;
import com.cyrano.somnambulist.utils.EventBusUtils;

public class ItemVideoStartFragment extends Fragment {

    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";

    /**
     * 创建实例对象
     *
     * @param type
     * @param resourceId
     * @return ItemVideoStartFragment
     */
    public static ItemVideoStartFragment newInstance(String type, String resourceId) {
        // Values go into the arguments Bundle rather than fields, so they are restored with the
        // fragment after it is recreated.
        ItemVideoStartFragment fragment = new ItemVideoStartFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        args.putString(EXTRA_ID, resourceId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated here, so the view is whatever the base Fragment supplies.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the switch to visible acts; hiding the page just passes through to super. The
        // activity launch and the event fire every time the page turns visible again.
        if (isVisibleToUser) {
            ActivityUtils.startActivity(VideoListActivity.class);

            EventBusUtils.sendEvent(new Event<>(20));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
