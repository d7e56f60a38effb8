/*
 * Binds ItemNewsCPPCCFragment's recycler view, status view, SwipeRefreshLayout, robot sort button
 * and empty layout from the inflated view, and clears all five on unbind. The constructor resolves
 * each id in source, typing four of them and taking layout_empty_show as a plain View; unbind must
 * follow the constructor and can run only once.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class ItemNewsCPPCCFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ItemNewsCPPCCFragment target;

  @UiThread
  public ItemNewsCPPCCFragment_ViewBinding(ItemNewsCPPCCFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.imgRobotSort = Utils.findRequiredViewAsType(source, R.id.img_robot_sort, "field 'imgRobotSort'", ImageButton.class);
    // Bound as a plain View, so no type cast is checked for emptyCppccView.
    target.emptyCppccView = Utils.findRequiredView(source, R.id.layout_empty_show, "field 'emptyCppccView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports this call as supported through changeQuickRedirect, the field
    // clearing below is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3849, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ItemNewsCPPCCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind hits the exception above instead of
    // touching the fragment again.
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.imgRobotSort = null;
    target.emptyCppccView = null;
  }
}
