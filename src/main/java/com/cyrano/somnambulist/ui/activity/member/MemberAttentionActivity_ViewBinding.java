/*
 * Finds MemberAttentionActivity's views by id under a root view and wires the top_back view to the
 * activity's onClick; unbind undoes both. Each field lookup throws when its id is missing or holds
 * a different widget type. The back view is kept in topBackView so its listener can be removed
 * later. unbind clears the fields, that listener and the target, and a second unbind throws.
 */
package com.cyrano.somnambulist.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class MemberAttentionActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MemberAttentionActivity target;
    /**
     * Held only so unbind can detach the click listener installed on it.
     */
    private View topBackView;

    @UiThread
    public MemberAttentionActivity_ViewBinding(MemberAttentionActivity activity) {
        // Searches from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MemberAttentionActivity_ViewBinding(final MemberAttentionActivity target, View source) {
        this.target = target;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'",
                TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field " +
                        "'recyclerView'",
                RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field " +
                        "'statusView'",
                MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field " +
                        "'refreshLayout'",
                SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                EditText.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field " +
                        "'layoutSearch'",
                LinearLayout.class);
        // findRequiredView fails the bind when top_back is absent; the text names onClick as the
        // method that needed the view.
        View view = Utils.findRequiredView(source, R.id.top_back, "method 'onClick'");
        this.topBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so rapid repeated taps on back reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1931, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], Void.TYPE).isSupported) {
            MemberAttentionActivity target = this.target;
            if (target != null) {
                this.target = null;
                target.topTitle = null;
                target.recyclerView = null;
                target.statusView = null;
                target.refreshLayout = null;
                target.etSearch = null;
                target.layoutSearch = null;
                // Removing the listener releases the anonymous listener, which captured target as
                // a final parameter.
                this.topBackView.setOnClickListener(null);
                this.topBackView = null;
                return;
            }
            // Reached when unbind runs a second time, after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
