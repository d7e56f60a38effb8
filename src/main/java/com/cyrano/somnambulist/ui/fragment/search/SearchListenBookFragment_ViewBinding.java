/*
 * Connects the four bound view fields of SearchListenBookFragment to views found in a given root
 * view, and clears them again on unbind.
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

public class SearchListenBookFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SearchListenBookFragment target;

  @UiThread
  public SearchListenBookFragment_ViewBinding(SearchListenBookFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing required view
    // raises an exception that names the quoted field.
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvListenBookList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvListenBookList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4401, new Class[0], void.class).isSupported) {
        return;
    }
    SearchListenBookFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it and nulls the fields, so a
    // second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvListenBookList = null;
  }
}
