/*
 * Looks up each view field of the article detail screen by resource id, checks its type and stores
 * it on the activity; unbind later sets the same fields back to null. The constructor must run
 * after the activity's layout is set, because every lookup is required and throws if an id is
 * missing or holds another view type. The target reference is the only state, and the first unbind
 * clears it, so binding and unbinding pair one to one.
 */
package com.cyrano.somnambulist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ObservableScrollView;

public class ArticleReadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which marks this binding as spent.
   */
  private ArticleReadDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window, including the toolbar and app bar.
   */
  @UiThread
  public ArticleReadDetailsActivity_ViewBinding(ArticleReadDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in order; if a lookup throws, the fields before it stay assigned and the
   * ones after it are left untouched.
   */
  @UiThread
  public ArticleReadDetailsActivity_ViewBinding(ArticleReadDetailsActivity target, View source) {
    this.target = target;

    // The string passed with each lookup names the field in the error message when the id is
    // absent or the view is of the wrong class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", LinearLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
    // ObservableScrollView and CustomListView are app classes, so the layout must declare these
    // exact types at these ids, not plain framework views.
    target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
    target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'mArticleBack'", LinearLayout.class);
    target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'mArticleSetting'", LinearLayout.class);
    target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
    // collect_state_centre and collect_linear_centre are different ids from collect_state and
    // collect_linear bound further down, so the layout needs both sets.
    target.collect_state_centre = Utils.findRequiredViewAsType(source, R.id.collect_state_centre, "field 'collect_state_centre'", ImageView.class);
    target.collect_num_centre = Utils.findRequiredViewAsType(source, R.id.collect_num_centre, "field 'collect_num_centre'", TextView.class);
    target.collect_linear_centre = Utils.findRequiredViewAsType(source, R.id.collect_linear_centre, "field 'collect_linear_centre'", LinearLayout.class);
    target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
    target.bottom_menu_relative = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative, "field 'bottom_menu_relative'", RelativeLayout.class);
    target.bottom_menu_relative1 = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative1, "field 'bottom_menu_relative1'", RelativeLayout.class);
    target.bottom_layout_imgqrCode = Utils.findRequiredViewAsType(source, R.id.bottom_layout_imgqrCode, "field 'bottom_layout_imgqrCode'", LinearLayout.class);
    target.operating = Utils.findRequiredViewAsType(source, R.id.operating, "field 'operating'", LinearLayout.class);
    target.mCommentLinear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field 'mCommentLinear'", LinearLayout.class);
    // mLikeLinear is bound to the like_linear_centre id, so renaming either the field or the id
    // breaks this lookup.
    target.mLikeLinear = Utils.findRequiredViewAsType(source, R.id.like_linear_centre, "field 'mLikeLinear'", LinearLayout.class);
    target.mCollectLinear = Utils.findRequiredViewAsType(source, R.id.collect_linear, "field 'mCollectLinear'", LinearLayout.class);
    target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'mShareLinear'", LinearLayout.class);
    target.mCommentListview = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentListview'", CustomListView.class);
    target.mComment_location = Utils.findRequiredViewAsType(source, R.id.comment_location, "field 'mComment_location'", LinearLayout.class);
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.comment_state, "field 'mCommentState'", ImageView.class);
    target.mLikeState = Utils.findRequiredViewAsType(source, R.id.like_state, "field 'mLikeState'", ImageView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
    target.mCollectState = Utils.findRequiredViewAsType(source, R.id.collect_state, "field 'mCollectState'", ImageView.class);
    target.mCommentIssueFrame = Utils.findRequiredViewAsType(source, R.id.commentIssueFrame, "field 'mCommentIssueFrame'", LinearLayout.class);
    target.mContentBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_content_bottom, "field 'mContentBottomLayout'", RelativeLayout.class);
    // The id ends in an s that the field name lacks, and the layout must use the id
    // bodyTextLinearBgs, not the field name.
    target.mBodyTextLinearBg = Utils.findRequiredViewAsType(source, R.id.bodyTextLinearBgs, "field 'mBodyTextLinearBg'", RelativeLayout.class);
    target.mInformationSourceRelative = Utils.findRequiredViewAsType(source, R.id.informationSourceRelative, "field 'mInformationSourceRelative'", RelativeLayout.class);
    target.mInformationSourceTextView = Utils.findRequiredViewAsType(source, R.id.informationSourceTextView, "field 'mInformationSourceTextView'", TextView.class);
    target.mQrCodeImage = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCodeImage'", ImageView.class);
    target.mDetailsTextBgColor = Utils.findRequiredViewAsType(source, R.id.detailsTextBgColor, "field 'mDetailsTextBgColor'", LinearLayout.class);
    target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
    target.informationSourceRelative_timeText = Utils.findRequiredViewAsType(source, R.id.informationSourceRelative_timeText, "field 'informationSourceRelative_timeText'", TextView.class);
    // This is the last of thirty-six required lookups; the constructor finishes only if all of
    // them found their views.
    target.journalist = Utils.findRequiredViewAsType(source, R.id.journalist, "field 'journalist'", TextView.class);
  }

  /**
   * Throws if this binding was already cleared, so callers must unbind exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleReadDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the check above rejects any later call.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity holds no view
    // references after unbinding; code on the activity must not use these fields afterwards.
    target.mToolbar = null;
    target.mHeaders = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppbarlay = null;
    target.mNeScrollView = null;
    target.mArticleBack = null;
    target.mArticleSetting = null;
    target.redTitleTopText = null;
    target.collect_state_centre = null;
    target.collect_num_centre = null;
    target.collect_linear_centre = null;
    target.synopsisTopText = null;
    target.bottom_menu_relative = null;
    target.bottom_menu_relative1 = null;
    target.bottom_layout_imgqrCode = null;
    target.operating = null;
    target.mCommentLinear = null;
    target.mLikeLinear = null;
    target.mCollectLinear = null;
    target.mShareLinear = null;
    target.mCommentListview = null;
    target.mComment_location = null;
    target.mCommentState = null;
    target.mLikeState = null;
    target.mLikeNum = null;
    target.mCollectState = null;
    target.mCommentIssueFrame = null;
    target.mContentBottomLayout = null;
    target.mBodyTextLinearBg = null;
    target.mInformationSourceRelative = null;
    target.mInformationSourceTextView = null;
    target.mQrCodeImage = null;
    target.mDetailsTextBgColor = null;
    target.textTitleStr = null;
    target.informationSourceRelative_timeText = null;
    target.journalist = null;
  }
}
