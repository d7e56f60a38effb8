/*
 * Connects a StoryFragment to four views in its inflated layout, the recycler, status view,
 * refresh layout and the lay_news_head container stored as layTop, and clears those fields on
 * unbind. Each view is looked up by id and cast to the declared type, so a layout missing one of
 * these ids, or holding another view type there, fails when binding. unbind works once: it
 * releases the fragment before clearing its fields.
 */
package com.cyrano.somnambulist.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class StoryFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private StoryFragment target;

  @UiThread
  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_news_head, "field 'layTop'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch hook reports that it handled the call, this body does not run and the fields
    // stay bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3710, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    StoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind finds no target and throws the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.layTop = null;
  }
}
