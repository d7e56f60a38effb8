/*
 * Looks up each view of the article-detail screen by resource id under one root view. It casts
 * each view to its expected widget type and stores it in a field of a
 * MemberArticleReadDetailsActivity. unbind later sets every one of those fields to null and drops
 * the binding's own reference to the activity. The two constructors differ only in the root: the
 * one-argument form searches the activity window's decor view. No listeners are attached, so
 * unbinding only clears references. A binding serves one unbind; a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.member;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ObservableScrollView;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bound views with one unbind call;
 * target is the only instance state, set in the constructor and cleared on unbind.
 */
public class MemberArticleReadDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MemberArticleReadDetailsActivity target;

    @UiThread
    public MemberArticleReadDetailsActivity_ViewBinding(MemberArticleReadDetailsActivity activity) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found, not only those inside the content layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MemberArticleReadDetailsActivity_ViewBinding(MemberArticleReadDetailsActivity target,
                                                        View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent under
        // source or the view is not of the given class. The quoted text names the field in that
        // message, so the layout must contain every id listed here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'",
                LinearLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id
                .collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout
                .class);
        target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field " +
                        "'mAppbarlay'",
                AppBarLayout.class);
        target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field " +
                        "'mNeScrollView'",
                ObservableScrollView.class);
        target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field " +
                        "'mArticleBack'",
                LinearLayout.class);
        target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting,
                "field 'mArticleSetting'", LinearLayout.class);
        target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field" +
                " 'redTitleTopText'", TextView.class);
        target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field" +
                " 'synopsisTopText'", TextView.class);
        target.bottom_menu_relative = Utils.findRequiredViewAsType(source, R.id
                        .bottom_menu_relative,
                "field 'bottom_menu_relative'", RelativeLayout.class);
        target.bottom_menu_relative1 = Utils.findRequiredViewAsType(source, R.id
                        .bottom_menu_relative1,
                "field 'bottom_menu_relative1'", RelativeLayout.class);
        target.mCommentLinear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field" +
                        " 'mCommentLinear'",
                LinearLayout.class);
        // Resource ids and field names do not always match, as like_linear_centre feeding
        // mLikeLinear here or bodyTextLinearBgs feeding mBodyTextLinearBg below. The pairing
        // exists only in these calls, so a renamed field or layout id must be changed here as
        // well.
        target.mLikeLinear = Utils.findRequiredViewAsType(source, R.id.like_linear_centre, "field" +
                        " 'mLikeLinear'",
                LinearLayout.class);
        target.mCollectLinear = Utils.findRequiredViewAsType(source, R.id.collect_linear, "field " +
                        "'mCollectLinear'",
                LinearLayout.class);
        target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field " +
                        "'mShareLinear'",
                LinearLayout.class);
        target.mCommentListview = Utils.findRequiredViewAsType(source, R.id.comment_listview,
                "field 'mCommentListview'", CustomListView.class);
        target.mComment_location = Utils.findRequiredViewAsType(source, R.id.comment_location,
                "field 'mComment_location'", LinearLayout.class);
        target.mCommentState = Utils.findRequiredViewAsType(source, R.id.comment_state, "field" +
                        " 'mCommentState'",
                ImageView.class);
        target.mLikeState = Utils.findRequiredViewAsType(source, R.id.like_state, "field " +
                        "'mLikeState'",
                ImageView.class);
        target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'",
                TextView.class);
        target.mCollectState = Utils.findRequiredViewAsType(source, R.id.collect_state, "field " +
                        "'mCollectState'",
                ImageView.class);
        target.mCommentIssueFrame = Utils.findRequiredViewAsType(source, R.id.commentIssueFrame,
                "field 'mCommentIssueFrame'", LinearLayout.class);
        target.mBodyTextLinearBg = Utils.findRequiredViewAsType(source, R.id.bodyTextLinearBgs,
                "field 'mBodyTextLinearBg'", RelativeLayout.class);
        target.mInformationSourceRelative = Utils.findRequiredViewAsType(source, R.id
                        .informationSourceRelative,
                "field 'mInformationSourceRelative'", RelativeLayout.class);
        target.mDetailsTextBgColor = Utils.findRequiredViewAsType(source, R.id.detailsTextBgColor,
                "field 'mDetailsTextBgColor'", LinearLayout.class);
        target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field " +
                        "'textTitleStr'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // PatchProxy.proxy consults changeQuickRedirect first; when the returned result reports
        // isSupported, the redirect has handled the call and the clearing below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1915, new
                Class[0], Void.TYPE).isSupported) {
            // Copies target into a local so the fields can still be cleared through it after
            // this.target has been set to null.
            MemberArticleReadDetailsActivity target = this.target;
            if (target != null) {
                // Clearing this.target before the fields makes any later unbind on this object
                // take the else branch.
                this.target = null;
                target.mToolbar = null;
                target.mHeaders = null;
                target.mCollapsingToolbarLayout = null;
                target.mAppbarlay = null;
                target.mNeScrollView = null;
                target.mArticleBack = null;
                target.mArticleSetting = null;
                target.redTitleTopText = null;
                target.synopsisTopText = null;
                target.bottom_menu_relative = null;
                target.bottom_menu_relative1 = null;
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
                target.mBodyTextLinearBg = null;
                target.mInformationSourceRelative = null;
                target.mDetailsTextBgColor = null;
                target.textTitleStr = null;
            } else {
                // Reached on a second unbind of the same binding, so a double release fails loudly
                // instead of passing silently.
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
