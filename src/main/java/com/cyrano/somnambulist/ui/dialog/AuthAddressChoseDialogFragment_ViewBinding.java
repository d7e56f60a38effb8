/*
 * Binds the six views of the address dialog into the fragment's fields by id when it is
 * constructed, and sets those fields back to null in unbind. Each lookup passes a description
 * naming the field, which ButterKnife uses in its error when a required view is missing.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class AuthAddressChoseDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private AuthAddressChoseDialogFragment target;

  @UiThread
  public AuthAddressChoseDialogFragment_ViewBinding(AuthAddressChoseDialogFragment target, View source) {
    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    target.rcvProvince = Utils.findRequiredViewAsType(source, R.id.rcv_province, "field 'rcvProvince'", RecyclerView.class);
    target.rcvCity = Utils.findRequiredViewAsType(source, R.id.rcv_city, "field 'rcvCity'", RecyclerView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the PatchProxy redirect reports the call as supported, unbind returns at once and leaves
    // the fields bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3081, new Class[0], Void.TYPE).isSupported) return;
    AuthAddressChoseDialogFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.tvSure = null;
    target.tvChose = null;
    target.rcvProvince = null;
    target.rcvCity = null;
    target.rcvArea = null;
  }
}
