/*
 * Sets the close icon, content text and title fields of StoryDialogFragment from their ids under
 * the given root, and clears them on unbind. The lookups are required, so a missing id fails
 * during binding. unbind may run only once, since it clears target before the fields and throws
 * when target is already null.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class StoryDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private StoryDialogFragment target;

  @UiThread
  public StoryDialogFragment_ViewBinding(StoryDialogFragment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Returns early without clearing anything when PatchProxy reports isSupported.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3214, new Class[0], Void.TYPE).isSupported) return;
    StoryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvContent = null;
    target.title = null;
  }
}
