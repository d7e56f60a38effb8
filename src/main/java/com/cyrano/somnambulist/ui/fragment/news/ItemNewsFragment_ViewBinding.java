/*
 * Binds ItemNewsFragment's recycler view, status view, SwipeRefreshLayout and robot sort button
 * from the inflated view by id and clears the same four fields on unbind. Each lookup in the
 * constructor requires the view to be present with the given type; after unbind the fragment's
 * bound fields are null and a second unbind throws IllegalStateException.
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

public class ItemNewsFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ItemNewsFragment target;

  @UiThread
  public ItemNewsFragment_ViewBinding(ItemNewsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    // Unlike ItemArticleListFragment, this fragment binds a SwipeRefreshLayout rather than a
    // SmartRefreshLayout under the same refreshLayout id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.imgRobotSort = Utils.findRequiredViewAsType(source, R.id.img_robot_sort, "field 'imgRobotSort'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports this call as supported through changeQuickRedirect, unbind returns
    // without clearing anything.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3889, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ItemNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.imgRobotSort = null;
  }
}
