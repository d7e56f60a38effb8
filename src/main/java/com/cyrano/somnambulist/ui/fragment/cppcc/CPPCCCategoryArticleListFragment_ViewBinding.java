/*
 * Fills the refresh layout, list, empty-state layout and follow label of a
 * CPPCCCategoryArticleListFragment from a view tree, and clears them on unbind. Construction must
 * come first, since unbind throws when no target is held.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

/**
 * description: 栏目
 */
public class CPPCCCategoryArticleListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CPPCCCategoryArticleListFragment target;

    @UiThread
    public CPPCCCategoryArticleListFragment_ViewBinding(CPPCCCategoryArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from source or the view is not
        // the stated class. Because of this, the fragment never gets a null or wrongly typed view
        // from this binding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A PatchProxy result with isSupported set means the call was handled there, so the fields
        // stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CPPCCCategoryArticleListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fragment reference is dropped before its fields are cleared. A second unbind
            // then fails on the null check instead of clearing the fields twice.
            this.target = null;

            target.refreshLayout = null;
            target.recyclerView = null;
            target.layoutEmpty = null;
            target.tvFollow = null;
        }
    }
}
