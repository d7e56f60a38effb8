/*
 * Connects CPPCCNumberDetailsActivity's @BindView fields to views looked up by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. unbind nulls every field the constructor set and may run only once per binding.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class CPPCCNumberDetailsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private CPPCCNumberDetailsActivity target;

    @UiThread
    public CPPCCNumberDetailsActivity_ViewBinding(CPPCCNumberDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CPPCCNumberDetailsActivity_ViewBinding(CPPCCNumberDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong view class, and the
        // message names the field, so a mismatched layout fails here at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bgMember = Utils.findRequiredViewAsType(source, R.id.bg_member, "field 'bgMember'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.mMemberName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mMemberName'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1815, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        CPPCCNumberDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the bound views; the header
        // views the activity looks up itself are not touched here.
        target.recyclerView = null;
        target.statusView = null;
        target.refreshLayout = null;
        target.bgMember = null;
        target.topBack = null;
        target.layoutTop = null;
        target.mMemberName = null;
        target.tvAttention = null;
    }
}
