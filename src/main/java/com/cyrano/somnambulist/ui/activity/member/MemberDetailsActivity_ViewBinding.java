/*
 * Binds the eight annotated view fields of MemberDetailsActivity by id from a source view, and
 * clears them again in unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type. The binding holds the activity until unbind runs, and
 * unbind can succeed only once.
 */
package com.cyrano.somnambulist.ui.activity.member;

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

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private MemberDetailsActivity target;

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target, View source) {
    this.target = target;

    // The quoted descriptions are used only in the error text when a view cannot be found or cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bgMember = Utils.findRequiredViewAsType(source, R.id.bg_member, "field 'bgMember'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.mTopMemberName = Utils.findRequiredViewAsType(source,
        R.id.tv_name, "field 'mTopMemberName'", TextView.class);
    target.mAttentionView = Utils.findRequiredViewAsType(source,
        R.id.tv_attention, "field 'mAttentionView'", TextView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // If the patch proxy reports the call as supported, unbind returns here without clearing the
    // fields or the target.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1945, new Class[0], Void.TYPE).isSupported) return;
    MemberDetailsActivity target = this.target;
    // A second call finds the target already null and throws, because the first call drops the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's null checks on refreshLayout and statusView
    // make updateList return early.
    target.recyclerView = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.bgMember = null;
    target.layoutTop = null;
    target.mTopMemberName = null;
    target.mAttentionView = null;
    target.topBack = null;
  }
}
