/*
 * Binds CatalogueFragment's list, refresh layout and status view fields to views found in the
 * inflated layout, and clears them again on unbind.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class CatalogueFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  private CatalogueFragment target;

  @UiThread
  public CatalogueFragment_ViewBinding(CatalogueFragment target, View source) {
    this.target = target;

    // Each lookup takes the view id, a field description used in the error raised when the view is
    // missing, and the expected class.
    target.mCatalogueListView = Utils.findRequiredViewAsType(source, R.id.catalogueListView, "field 'mCatalogueListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      // When PatchProxy.proxy reports the call as supported, unbind returns at once and the fields
      // stay bound.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3994, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    CatalogueFragment target = this.target;
    // The target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalogueListView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}
