/*
 * Connects a learn-category article list fragment to its layout. The constructor looks up the
 * swipe-refresh layout and the recycler view in the inflated root and writes them into the
 * fragment's fields. unbind later sets those fields back to null.
 */
package com.cyrano.somnambulist.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class LearnCategoryArticleListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private LearnCategoryArticleListFragment target;

  @UiThread
  public LearnCategoryArticleListFragment_ViewBinding(LearnCategoryArticleListFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If a Robust patch is loaded for this method, PatchProxy runs the patch and the body below is
    // skipped. Each method in these files opens with the same guard.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3599, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LearnCategoryArticleListFragment target = this.target;
    // A second unbind call throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
