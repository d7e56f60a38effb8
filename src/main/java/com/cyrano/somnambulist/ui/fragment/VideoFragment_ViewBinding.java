/*
 * Binds the header, tab strip, pager and status views of a VideoFragment layout to that fragment's
 * fields, and later clears them. The constructor looks up each required view by id in the given
 * root and stores it on the target, failing if a view is absent or has another type. unbind nulls
 * the same fields and drops the target, and a repeated unbind throws.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.RunBgTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Robust patch redirect. While no patch has set it, the PatchProxy check in unbind falls through
   * to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the fragment until unbind. Its being null marks the binding as already released.
   */
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // The description string passed to each lookup names the field in the error raised when the id
    // is missing or the class does not match.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", ConstraintLayout.class);
    target.mJumpToNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'mJumpToNewspaper'", RunBgTextView.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3415, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    VideoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.statusView = null;
    target.layoutBar = null;
    target.mJumpToNewspaper = null;
    target.iconSearch = null;
    target.iconLogo = null;
    target.imgLogo = null;
  }
}
