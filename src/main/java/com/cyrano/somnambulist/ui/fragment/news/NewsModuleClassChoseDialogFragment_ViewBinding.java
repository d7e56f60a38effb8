/*
 * Connects the dialog's view fields to views in its inflated layout and disconnects them again.
 * The constructor looks up each id under source and assigns the view to the matching field of
 * target. unbind nulls the same fields and drops the target reference, so it may run only once for
 * each binding.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class NewsModuleClassChoseDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private NewsModuleClassChoseDialogFragment target;

  @UiThread
  public NewsModuleClassChoseDialogFragment_ViewBinding(NewsModuleClassChoseDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rcvMyClass = Utils.findRequiredViewAsType(source, R.id.rcv_my_class, "field 'rcvMyClass'", RecyclerView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'tvOther'", TextView.class);
    // The two underline views are plain View fields, so no cast is needed.
    target.bgOther = Utils.findRequiredView(source, R.id.bg_other, "field 'bgOther'");
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.text_local, "field 'tvLocal'", TextView.class);
    target.bgLocal = Utils.findRequiredView(source, R.id.bg_local, "field 'bgLocal'");
    target.rcvOtherClass = Utils.findRequiredViewAsType(source, R.id.rcv_other_class, "field 'rcvOtherClass'", RecyclerView.class);
    target.rcvLocalClass = Utils.findRequiredViewAsType(source, R.id.rcv_local_class, "field 'rcvLocalClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3928, new Class[0], void.class).isSupported) {
      return;
    }
    NewsModuleClassChoseDialogFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views of a layout that is no
    // longer in use.
    target.imgClose = null;
    target.tvEdit = null;
    target.rcvMyClass = null;
    target.tvOther = null;
    target.bgOther = null;
    target.tvLocal = null;
    target.bgLocal = null;
    target.rcvOtherClass = null;
    target.rcvLocalClass = null;
  }
}
