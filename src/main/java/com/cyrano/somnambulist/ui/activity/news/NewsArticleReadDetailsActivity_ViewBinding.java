/*
 * Looks up every view the article details screen uses, by id, from the source view and stores each
 * one in a field of NewsArticleReadDetailsActivity; unbind drops the target reference and nulls
 * the same fields. Most lookups use findRequiredViewAsType, which throws if the id is missing or
 * the view is not of the given class. Three fields (bottomBg, imgLikeBg, mCommentIssueFrame) use
 * findRequiredView, which checks only that the view exists. The constructor and unbind cover the
 * same 36 fields, so a new binding needs a matching line in each.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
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

public class NewsArticleReadDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewsArticleReadDetailsActivity target;

    @UiThread
    public NewsArticleReadDetailsActivity_ViewBinding(NewsArticleReadDetailsActivity target) {
        // The single-argument form searches the window's decor view, so it must be called after
        // the activity's layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsArticleReadDetailsActivity_ViewBinding(NewsArticleReadDetailsActivity target, View source) {
        this.target = target;
        // Header controls: back and settings images, the header row, the app bar and the scroll
        // view that wraps the article.
        target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'mArticleBack'", ImageView.class);
        target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
        target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", LinearLayout.class);
        target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
        target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
        // Title, summary, play icon, time and source texts shown above the article body.
        target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
        target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
        target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.bofangIcon, "field 'iconPlay'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_timeText, "field 'tvTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        // Plain lookups with no class check; the assignments compile only because these fields are
        // declared as View.
        target.bottomBg = Utils.findRequiredView(source, R.id.view_bg, "field 'bottomBg'");
        target.imgLikeBg = Utils.findRequiredView(source, R.id.img_bg, "field 'imgLikeBg'");
        // Like state image and like count.
        target.mLikeState = Utils.findRequiredViewAsType(source, R.id.like_state, "field 'mLikeState'", ImageView.class);
        target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
        // Comment section: its container, the list and, further down, the text shown when there
        // are no comments.
        target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment_list, "field 'layComment'", LinearLayout.class);
        target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentList'", CustomListView.class);
        // Bottom menu with the comment, collect and share controls.
        target.layBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative, "field 'layBottomMenu'", RelativeLayout.class);
        target.mCommentIssueFrame = Utils.findRequiredView(source, R.id.view_comment, "field 'mCommentIssueFrame'");
        target.mCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'mCommentState'", ImageView.class);
        target.mCollectState = Utils.findRequiredViewAsType(source, R.id.img_collect_state, "field 'mCollectState'", ImageView.class);
        target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mShareLinear'", ImageView.class);
        // Container that the article's web content is placed into.
        target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mWebViewLayout'", FrameLayout.class);
        target.emptyCommentView = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'emptyCommentView'", TextView.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", FrameLayout.class);
        target.detailsBgLayout = Utils.findRequiredViewAsType(source, R.id.detailsTextBgColor, "field 'detailsBgLayout'", LinearLayout.class);
        // Proposal block: decorative image, number, reason, member and content texts, plus the
        // layouts that group them.
        target.decorativeImageView = Utils.findRequiredViewAsType(source, R.id.proposal_decorative, "field 'decorativeImageView'", ImageView.class);
        target.proposalNumber = Utils.findRequiredViewAsType(source, R.id.proposal_number, "field 'proposalNumber'", TextView.class);
        target.proposalReason = Utils.findRequiredViewAsType(source, R.id.proposal_reason, "field 'proposalReason'", TextView.class);
        target.proposalMember = Utils.findRequiredViewAsType(source, R.id.proposal_member, "field 'proposalMember'", TextView.class);
        target.proposalContent = Utils.findRequiredViewAsType(source, R.id.proposal_content, "field 'proposalContent'", TextView.class);
        target.layoutProposal = Utils.findRequiredViewAsType(source, R.id.layout_proposal, "field 'layoutProposal'", LinearLayout.class);
        target.layoutProposalNumber = Utils.findRequiredViewAsType(source, R.id.layout_proposal_number, "field 'layoutProposalNumber'", LinearLayout.class);
        target.layoutProposalReason = Utils.findRequiredViewAsType(source, R.id.layout_proposal_reason, "field 'layoutProposalReason'", LinearLayout.class);
        target.layoutProposalMember = Utils.findRequiredViewAsType(source, R.id.layout_proposal_member, "field 'layoutProposalMember'", LinearLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        // Returns early when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewsArticleReadDetailsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so any later call reaches the exception above; nulling every
            // field below leaves the activity holding no views after unbinding.
            this.target = null;
            target.mArticleBack = null;
            target.mArticleSetting = null;
            target.mHeaders = null;
            target.mAppbarlay = null;
            target.mNeScrollView = null;
            target.redTitleTopText = null;
            target.textTitleStr = null;
            target.synopsisTopText = null;
            target.iconPlay = null;
            target.tvTime = null;
            target.tvFrom = null;
            target.bottomBg = null;
            target.imgLikeBg = null;
            target.mLikeState = null;
            target.mLikeNum = null;
            target.layComment = null;
            target.mCommentList = null;
            target.layBottomMenu = null;
            target.mCommentIssueFrame = null;
            target.mCommentState = null;
            target.mCollectState = null;
            target.mShareLinear = null;
            target.mWebViewLayout = null;
            target.emptyCommentView = null;
            target.backgroundLayout = null;
            target.detailsBgLayout = null;
            target.decorativeImageView = null;
            target.proposalNumber = null;
            target.proposalReason = null;
            target.proposalMember = null;
            target.proposalContent = null;
            target.layoutProposal = null;
            target.layoutProposalNumber = null;
            target.layoutProposalReason = null;
            target.layoutProposalMember = null;
            target.mFrameLayout = null;
        }
    }
}
