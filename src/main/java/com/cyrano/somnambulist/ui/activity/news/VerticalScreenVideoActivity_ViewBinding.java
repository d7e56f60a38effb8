/*
 * Connects the vertical video screen's fields to views in its layout and releases them again. The
 * constructor looks up each id under the given root and stores the view in the activity's field.
 * unbind clears the stored target first and then every field, and it works only once per binding.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Binds the activity's view fields from its layout, and unbind() clears them again.
 */
public class VerticalScreenVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private VerticalScreenVideoActivity target;

  @UiThread
  public VerticalScreenVideoActivity_ViewBinding(VerticalScreenVideoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalScreenVideoActivity_ViewBinding(VerticalScreenVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.layoutVideoView = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideoView'", FrameLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgPlayControl = Utils.findRequiredViewAsType(source, R.id.img_play_control, "field 'imgPlayControl'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNum'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tvZanNum'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    // viewComment and lineTop are bound as plain View, so no class is checked for them.
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", ConstraintLayout.class);
    target.layZan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'layZan'", ConstraintLayout.class);
    target.lineTop = Utils.findRequiredView(source, R.id.lineTop, "field 'lineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalScreenVideoActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of these fields
    // after unbind sees null.
    target.imgClose = null;
    target.imgShare = null;
    target.imgMore = null;
    target.layoutVideoView = null;
    target.imgCover = null;
    target.imgPlayControl = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvCommentNum = null;
    target.tvZanNum = null;
    target.imgZan = null;
    target.viewComment = null;
    target.layComment = null;
    target.layZan = null;
    target.lineTop = null;
  }
}
