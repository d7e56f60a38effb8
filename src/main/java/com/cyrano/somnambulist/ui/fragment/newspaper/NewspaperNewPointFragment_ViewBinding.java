/*
 * Binds the fragment's page image and region container from the inflated view by id.
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind nulls both
 * fields, and a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class NewspaperNewPointFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private NewspaperNewPointFragment target;

  @UiThread
  public NewspaperNewPointFragment_ViewBinding(NewspaperNewPointFragment target, View source) {
    this.target = target;

    target.columns_iv = Utils.findRequiredViewAsType(source, R.id.columns_iv, "field 'columns_iv'", ImageView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layType'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4081, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    NewspaperNewPointFragment target = this.target;
    // Clearing target first is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columns_iv = null;
    target.layType = null;
  }
}
