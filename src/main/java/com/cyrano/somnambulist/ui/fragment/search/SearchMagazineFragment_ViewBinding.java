/*
 * Binds the four views that SearchMagazineFragment needs from an inflated layout into the
 * fragment's fields, and clears them again on unbind. The constructor looks up each view by id and
 * expected type. If a view is missing or has another type, the lookup fails and the quoted field
 * text names the field in the error. Calling unbind a second time throws, because the first call
 * drops the target reference.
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

public class SearchMagazineFragment_ViewBinding implements Unbinder {
  /**
   * Robust hot-patch hook: when PatchProxy reports a patch for a method, the method body is
   * skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private SearchMagazineFragment target;

  @UiThread
  public SearchMagazineFragment_ViewBinding(SearchMagazineFragment target, View source) {
    this.target = target;

    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvMagazineList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvMagazineList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4417, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SearchMagazineFragment target = this.target;
    // The target is cleared before its fields are nulled, so a second unbind hits the null check
    // and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvMagazineList = null;
  }
}
