/*
 * Connects the four view fields of CollectArticleFragment to views in its inflated layout, and
 * clears them again on unbind. The constructor fails if any id is missing or has another type.
 * unbind may run once: a second call throws, because target is already null.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class CollectArticleFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; the null is what marks the bindings as cleared.
     */
    private CollectArticleFragment target;

    @UiThread
    public CollectArticleFragment_ViewBinding(CollectArticleFragment target, View source) {
        this.target = target;

        // The quoted string only names the field in the error raised when the view is missing or
        // of the wrong type.
        target.mArticleRecycler = Utils.findRequiredViewAsType(source, R.id.ArticleRecycler, "field 'mArticleRecycler'", RecyclerView.class);
        target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.layoutChartView = Utils.findRequiredViewAsType(source, R.id.layout_chart_view, "field 'layoutChartView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported patch result returns here, leaving target and all fields set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectArticleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so any later unbind reaches the exception above.
        this.target = null;

        target.mArticleRecycler = null;

        target.NestedScroll = null;
        target.empty_view = null;
        target.layoutChartView = null;
    }
}
