/*
 * Binds the fragment's WebView field from the given root view and clears it again on unbind; each
 * binding can be unbound only once.
 */
package com.cyrano.somnambulist.tencentCheck.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class CheckDialogFragment_ViewBinding implements Unbinder {
  private CheckDialogFragment target;

  @UiThread
  public CheckDialogFragment_ViewBinding(CheckDialogFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDialogFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
