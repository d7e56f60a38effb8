/*
 * Binds the dialog's four view fields: the constructor finds each view by id in the given root and
 * casts it to the field's type, and unbind sets the fields back to null. unbind clears target, so
 * a second call throws IllegalStateException. Its body runs only when PatchProxy does not report
 * the call as supported.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.SearchBubbleView;

public class ChoseProvinceDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ChoseProvinceDialogFragment target;

  @UiThread
  public ChoseProvinceDialogFragment_ViewBinding(ChoseProvinceDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has a
    // different type; the quoted field name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layHistoryItems = Utils.findRequiredViewAsType(source, R.id.lay_history_items, "field 'layHistoryItems'", SearchBubbleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcvProvinceList = Utils.findRequiredViewAsType(source, R.id.rcv_province_list, "field 'rcvProvinceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
     if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3275, new Class[0], Void.TYPE).isSupported) {
      ChoseProvinceDialogFragment target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.imgBack = null;
      target.layHistoryItems = null;
      target.refreshLayout = null;
      target.rcvProvinceList = null;
    }
  }
}
