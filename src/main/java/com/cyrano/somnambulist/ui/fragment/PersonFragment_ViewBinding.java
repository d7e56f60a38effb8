/*
 * Binds the views of a PersonFragment layout to that fragment's fields and later clears them. The
 * constructor looks up each required view by id in the given root view and stores it on the
 * target. A lookup fails if the view is absent or has another type. unbind nulls the same fields
 * and drops the held target, so each binding can be released only once.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Robust patch redirect. While no patch has set it, the PatchProxy check in unbind falls through
   * to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the fragment from construction until unbind. Its being null is how a repeated unbind is
   * detected.
   */
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error raised when the id is
    // missing or the view has the wrong class.
    target.mTabSeclectRecycler = Utils.findRequiredViewAsType(source, R.id.TabSeclectRecycler, "field 'mTabSeclectRecycler'", RecyclerView.class);
    target.mOptionRecycler = Utils.findRequiredViewAsType(source, R.id.OptionRecycler, "field 'mOptionRecycler'", RecyclerView.class);
    target.user_Info_text = Utils.findRequiredViewAsType(source, R.id.user_Info_text, "field 'user_Info_text'", TextView.class);
    target.top_msg_info = Utils.findRequiredViewAsType(source, R.id.top_msg_info, "field 'top_msg_info'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", LinearLayout.class);
    target.righthandBtn = Utils.findRequiredViewAsType(source, R.id.righthandBtn, "field 'righthandBtn'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3399, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PersonFragment target = this.target;
    // A second call finds target already null and throws, so every binding is released exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields so the guard above holds even if a field
    // reset fails.
    this.target = null;

    target.mTabSeclectRecycler = null;
    target.mOptionRecycler = null;
    target.user_Info_text = null;
    target.top_msg_info = null;
    target.topbar = null;
    target.righthandBtn = null;
    target.user_name = null;
    target.user_head = null;
  }
}
