/*
 * Connects LikeListFragment to its inflated layout. The constructor looks up three views by id and
 * stores them in the fragment's package-visible fields, and unbind clears them again.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class LikeListFragment_ViewBinding implements Unbinder {
  private LikeListFragment target;

  @UiThread
  public LikeListFragment_ViewBinding(LikeListFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup fail here at once. Otherwise the
    // failure would show up later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListFragment target = this.target;
    // A second unbind call fails with an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so after this point the binding no longer holds
    // the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
