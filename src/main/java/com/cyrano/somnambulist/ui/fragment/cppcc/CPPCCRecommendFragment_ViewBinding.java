/*
 * Connects the three @BindView fields of CPPCCRecommendFragment to views found under the given
 * root, failing if any id is missing or has another type, and clears them again in unbind.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class CPPCCRecommendFragment_ViewBinding implements Unbinder {

    private CPPCCRecommendFragment target;

    @UiThread
    public CPPCCRecommendFragment_ViewBinding(CPPCCRecommendFragment target, View source) {
        // Kept so unbind can reach the fragment; null afterwards marks the binding as cleared.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CPPCCRecommendFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these makes closeAnimation and the presenter callbacks return early after
        // unbind.
        target.recyclerView = null;
        target.statusView = null;
        target.mRefreshLayout = null;
    }
}
