/*
 * Connects NewsClassChoseDialogFragment to its inflated layout. The constructor looks up the close
 * icon, the edit text and both class grids by id and stores them in the dialog's fields. unbind
 * sets those fields back to null.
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

import com.cyrano.somnambulist.R;

public class NewsClassChoseDialogFragment_ViewBinding implements Unbinder {
  private NewsClassChoseDialogFragment target;

  @UiThread
  public NewsClassChoseDialogFragment_ViewBinding(NewsClassChoseDialogFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of another type fails here at once. Otherwise the fields would be
    // null when initView uses them.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rcvMyClass = Utils.findRequiredViewAsType(source, R.id.rcv_my_class, "field 'rcvMyClass'", RecyclerView.class);
    target.rcvLocalClass = Utils.findRequiredViewAsType(source, R.id.rcv_local_class, "field 'rcvLocalClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsClassChoseDialogFragment target = this.target;
    // A second unbind call fails with an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored dialog reference is dropped first, and then each bound field is nulled.
    this.target = null;

    target.imgClose = null;
    target.tvEdit = null;
    target.rcvMyClass = null;
    target.rcvLocalClass = null;
  }
}
