/*
 * Connects the RecyclerView and NestedScrollView fields of CollectPictureFragment to its layout,
 * and clears them on unbind. The constructor fails if either id is missing or has another type. A
 * second unbind throws, because target is already null.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class CollectPictureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; the null marks the bindings as cleared.
     */
    private CollectPictureFragment target;

    @UiThread
    public CollectPictureFragment_ViewBinding(CollectPictureFragment target, View source) {
        this.target = target;

        target.mVoiceRecycler = Utils.findRequiredViewAsType(source, R.id.VoiceRecycler, "field 'mVoiceRecycler'", RecyclerView.class);
        target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectPictureFragment target = this.target;
        if (target == null) {
            // Guards against a repeated unbind, which would otherwise null fields of a fragment
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the two bound fields are nulled; the adapter and listener set in initView stay on
        // the fragment.
        target.mVoiceRecycler = null;

        target.NestedScroll = null;
    }
}
