/*
 * Connects SearchArticleFragment's four view fields to views found in its inflated layout, and
 * later releases them. The constructor fills the fields; unbind clears them and its own target
 * reference, so it may run only once per binding.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class SearchArticleFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SearchArticleFragment target;

  @UiThread
  public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so binding fails at once on a layout that does not match.
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvArticleList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvArticleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a redirect is installed and reports the call handled, unbind returns here and the
    // fragment's fields keep their views.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4350, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SearchArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvArticleList = null;
  }
}
