/*
 * Binds SearchAudioArticleFragment's four view fields to views in its layout and drops them again
 * on unbind. The fields hold views only between this constructor and that call.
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

public class SearchAudioArticleFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SearchAudioArticleFragment target;

  @UiThread
  public SearchAudioArticleFragment_ViewBinding(SearchAudioArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, when an id is absent or its view is
    // not of the given class.
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvArticleList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvArticleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4371, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SearchAudioArticleFragment target = this.target;
    // A second unbind reaches this check with target already null and throws. After the reference
    // is cleared, the fields are nulled so the fragment holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvArticleList = null;
  }
}
