/*
 * Connects the confirmation dialog's cancel and sure TextViews to their fields by looking each id
 * up in the given root view. The lookup fails with an error when a required view is missing or has
 * the wrong type. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AddSuggestCloseDialogFragment_ViewBinding implements Unbinder {
  private AddSuggestCloseDialogFragment target;

  @UiThread
  public AddSuggestCloseDialogFragment_ViewBinding(AddSuggestCloseDialogFragment target,
      View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSuggestCloseDialogFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
