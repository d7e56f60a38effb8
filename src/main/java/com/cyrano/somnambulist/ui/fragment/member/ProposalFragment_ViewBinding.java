/*
 * Connects a ProposalFragment to its three @BindView fields, the recycler, status view and refresh
 * layout, by looking each one up by id in the inflated layout, and clears them on unbind. Every
 * lookup requires the view to exist with the declared type, so removing an id or changing its view
 * type in the layout fails at bind time. The fragment is held only until the first unbind, and a
 * second call throws.
 */
package com.cyrano.somnambulist.ui.fragment.member;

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

public class ProposalFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ProposalFragment target;

  @UiThread
  public ProposalFragment_ViewBinding(ProposalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported patch result means the patch ran in place of this body, and the fields are left
    // as they are.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3676, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ProposalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is released before its fields are cleared, which is what makes a
    // repeated unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.statusView = null;
    target.mRefreshLayout = null;
  }
}
