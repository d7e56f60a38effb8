/*
 * Connects each view field of SharePlatformChoseDialogFragment to the view with its id inside the
 * given root, and later clears them all. The constructor does every lookup at once, so a layout
 * lacking any id fails during binding rather than when the field is first used. unbind nulls the
 * same fields and marks the binding spent, so it may run only once per instance.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class SharePlatformChoseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Passed to the PatchProxy call in unbind, which returns at once when the proxy result reports
   * isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The fragment whose fields are set; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SharePlatformChoseDialogFragment target;

  /**
   * Must run on the UI thread. Each lookup finds the id under source and casts it to the field's
   * type; the quoted field description names the field in the error raised when a required view is
   * missing.
   */
  @UiThread
  public SharePlatformChoseDialogFragment_ViewBinding(SharePlatformChoseDialogFragment target,
      View source) {
    this.target = target;

    // All nineteen fields are required, including views the dialog may hide, so each id must exist
    // in the layout.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.platform_list, "field 'layShare'", HorizontalScrollView.class);
    target.layoutPlatform1 = Utils.findRequiredViewAsType(source, R.id.layout_platform1, "field 'layoutPlatform1'", LinearLayout.class);
    target.layoutPlatform2 = Utils.findRequiredViewAsType(source, R.id.layout_platform2, "field 'layoutPlatform2'", LinearLayout.class);
    target.layoutPlatform3 = Utils.findRequiredViewAsType(source, R.id.layout_platform3, "field 'layoutPlatform3'", LinearLayout.class);
    target.layoutPlatform4 = Utils.findRequiredViewAsType(source, R.id.layout_platform4, "field 'layoutPlatform4'", LinearLayout.class);
    target.layoutPlatform5 = Utils.findRequiredViewAsType(source, R.id.layout_platform5, "field 'layoutPlatform5'", LinearLayout.class);
    target.layoutPlatform6 = Utils.findRequiredViewAsType(source, R.id.layout_platform6, "field 'layoutPlatform6'", LinearLayout.class);
    target.laySetting = Utils.findRequiredViewAsType(source, R.id.lay_setting, "field 'laySetting'", ConstraintLayout.class);
    target.layCollect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layCollect'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.laySizeSet = Utils.findRequiredViewAsType(source, R.id.layout_size_set, "field 'laySizeSet'", LinearLayout.class);
    target.layModelSet = Utils.findRequiredViewAsType(source, R.id.layout_model_set, "field 'layModelSet'", LinearLayout.class);
    target.imgModelSet = Utils.findRequiredViewAsType(source, R.id.img_model_set, "field 'imgModelSet'", ImageView.class);
    target.tvModelSet = Utils.findRequiredViewAsType(source, R.id.tv_model_set, "field 'tvModelSet'", TextView.class);
    target.layLineSet = Utils.findRequiredViewAsType(source, R.id.layout_line_set, "field 'layLineSet'", LinearLayout.class);
    target.imgLineSet = Utils.findRequiredViewAsType(source, R.id.img_line_set, "field 'imgLineSet'", ImageView.class);
    target.tvLineSet = Utils.findRequiredViewAsType(source, R.id.tv_line_set, "field 'tvLineSet'", TextView.class);
  }

  /**
   * Overriders must call this. Target is read and cleared before the fields are nulled, so a
   * second call throws IllegalStateException instead of passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3207, new Class[0], Void.TYPE).isSupported) return;
    SharePlatformChoseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the fragment holds no views after unbinding.
    target.tvCancel = null;
    target.layShare = null;
    target.layoutPlatform1 = null;
    target.layoutPlatform2 = null;
    target.layoutPlatform3 = null;
    target.layoutPlatform4 = null;
    target.layoutPlatform5 = null;
    target.layoutPlatform6 = null;
    target.laySetting = null;
    target.layCollect = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.laySizeSet = null;
    target.layModelSet = null;
    target.imgModelSet = null;
    target.tvModelSet = null;
    target.layLineSet = null;
    target.imgLineSet = null;
    target.tvLineSet = null;
  }
}
