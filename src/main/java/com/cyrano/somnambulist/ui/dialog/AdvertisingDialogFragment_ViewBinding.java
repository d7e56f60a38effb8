/*
 * Connects the ad dialog's close icon and cover image to their fields by looking each id up in the
 * given root view. The lookup fails with an error when a required view is missing or has the wrong
 * type. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AdvertisingDialogFragment_ViewBinding implements Unbinder {
  private AdvertisingDialogFragment target;

  @UiThread
  public AdvertisingDialogFragment_ViewBinding(AdvertisingDialogFragment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingDialogFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.advertising = null;
  }
}
