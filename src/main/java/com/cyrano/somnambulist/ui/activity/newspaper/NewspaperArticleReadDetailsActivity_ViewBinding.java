/*
 * Fills the article reading screen's fields with its views, each looked up by id under one root
 * view and written straight into the activity. These are the header, scroll view, title and
 * summary texts, bottom menus, comment list, like, collect and share controls, background
 * containers and source details. The activity's layout must be set before the one-argument
 * constructor runs. unbind reverses the binding by nulling every field the constructor set and
 * dropping target, and it throws on a second call.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class NewspaperArticleReadDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Left null, the proxy check in unbind does not take over, and the fields are cleared as
     * usual.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity between construction and unbind; a null value marks the bindings as
     * already cleared.
     */
    private NewspaperArticleReadDetailsActivity target;

    @UiThread
    public NewspaperArticleReadDetailsActivity_ViewBinding(NewspaperArticleReadDetailsActivity newspaperArticleReadDetailsActivity) {
        // The decor view covers the whole window, so every id in the content layout is reachable
        // from it; if the content has not been set yet, the lookups below fail.
        this(newspaperArticleReadDetailsActivity, newspaperArticleReadDetailsActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewspaperArticleReadDetailsActivity_ViewBinding(NewspaperArticleReadDetailsActivity newspaperArticleReadDetailsActivity, View view) {
        this.target = newspaperArticleReadDetailsActivity;
        // Each call finds the view with the given id under view and casts it to the given class.
        // When the id is absent, it throws IllegalStateException with a message naming the quoted
        // field, so keep the quoted name in step with the field if either is renamed.
        newspaperArticleReadDetailsActivity.mHeaders = Utils.findRequiredViewAsType(view, R.id.headers, "field 'mHeaders'", LinearLayout.class);
        // ObservableScrollView here and CustomListView below are the app's own widget classes, so
        // the layout must hold views of those classes, or their subclasses, at these ids, or the
        // cast fails.
        newspaperArticleReadDetailsActivity.mNeScrollView = Utils.findRequiredViewAsType(view, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
        newspaperArticleReadDetailsActivity.mArticleBack = Utils.findRequiredViewAsType(view, R.id.article_back, "field 'mArticleBack'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mArticleSetting = Utils.findRequiredViewAsType(view, R.id.article_setting, "field 'mArticleSetting'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.redTitleTopText = Utils.findRequiredViewAsType(view, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
        newspaperArticleReadDetailsActivity.synopsisTopText = Utils.findRequiredViewAsType(view, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
        // Two bottom menu containers are bound under separate ids, and both ids must exist in the
        // layout for binding to succeed.
        newspaperArticleReadDetailsActivity.bottom_menu_relative = Utils.findRequiredViewAsType(view, R.id.bottom_menu_relative, "field 'bottom_menu_relative'", RelativeLayout.class);
        newspaperArticleReadDetailsActivity.bottom_menu_relative1 = Utils.findRequiredViewAsType(view, R.id.bottom_menu_relative1, "field 'bottom_menu_relative1'", RelativeLayout.class);
        newspaperArticleReadDetailsActivity.mCommentLinear = Utils.findRequiredViewAsType(view, R.id.comment_linear, "field 'mCommentLinear'", LinearLayout.class);
        // Field names and ids do not always match: mLikeLinear reads like_linear_centre,
        // mBodyTextLinearBg reads bodyTextLinearBgs and tvNewspaperFrom reads tv_newspaper_name.
        // Search by the id when tracing a layout change.
        newspaperArticleReadDetailsActivity.mLikeLinear = Utils.findRequiredViewAsType(view, R.id.like_linear_centre, "field 'mLikeLinear'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mCollectLinear = Utils.findRequiredViewAsType(view, R.id.collect_linear, "field 'mCollectLinear'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mShareLinear = Utils.findRequiredViewAsType(view, R.id.share_linear, "field 'mShareLinear'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mCommentListview = Utils.findRequiredViewAsType(view, R.id.comment_listview, "field 'mCommentListview'", CustomListView.class);
        newspaperArticleReadDetailsActivity.mComment_location = Utils.findRequiredViewAsType(view, R.id.comment_location, "field 'mComment_location'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mCommentState = Utils.findRequiredViewAsType(view, R.id.comment_state, "field 'mCommentState'", ImageView.class);
        newspaperArticleReadDetailsActivity.mLikeState = Utils.findRequiredViewAsType(view, R.id.like_state, "field 'mLikeState'", ImageView.class);
        newspaperArticleReadDetailsActivity.mLikeNum = Utils.findRequiredViewAsType(view, R.id.like_num, "field 'mLikeNum'", TextView.class);
        newspaperArticleReadDetailsActivity.mCollectState = Utils.findRequiredViewAsType(view, R.id.collect_state, "field 'mCollectState'", ImageView.class);
        newspaperArticleReadDetailsActivity.mCommentIssueFrame = Utils.findRequiredViewAsType(view, R.id.commentIssueFrame, "field 'mCommentIssueFrame'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.mBodyTextLinearBg = Utils.findRequiredViewAsType(view, R.id.bodyTextLinearBgs, "field 'mBodyTextLinearBg'", RelativeLayout.class);
        // This one is a ConstraintLayout from the support library, unlike the LinearLayout and
        // RelativeLayout containers around it, so swapping it for another container type in the
        // layout breaks the cast.
        newspaperArticleReadDetailsActivity.mInformationSourceRelative = Utils.findRequiredViewAsType(view, R.id.informationSourceRelative, "field 'mInformationSourceRelative'", ConstraintLayout.class);
        newspaperArticleReadDetailsActivity.mDetailsTextBgColor = Utils.findRequiredViewAsType(view, R.id.detailsTextBgColor, "field 'mDetailsTextBgColor'", LinearLayout.class);
        newspaperArticleReadDetailsActivity.textTitleStr = Utils.findRequiredViewAsType(view, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
        newspaperArticleReadDetailsActivity.tvNewspaperFrom = Utils.findRequiredViewAsType(view, R.id.tv_newspaper_name, "field 'tvNewspaperFrom'", TextView.class);
        newspaperArticleReadDetailsActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        newspaperArticleReadDetailsActivity.tvViewCount = Utils.findRequiredViewAsType(view, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        // bgSupport is the last lookup. Because each lookup can throw, a failure partway leaves
        // the earlier fields set on the activity, with target already assigned.
        newspaperArticleReadDetailsActivity.bgSupport = Utils.findRequiredViewAsType(view, R.id.support_bg, "field 'bgSupport'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a supporting patch redirect is present, the patched method replaces this body, and
        // none of the fields below are cleared by it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewspaperArticleReadDetailsActivity newspaperArticleReadDetailsActivity = this.target;
        // Reached on a second unbind, since the first one sets target to null below.
        if (newspaperArticleReadDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above trips on any repeated call; only
        // the 27 fields bound in the constructor are reset.
        this.target = null;
        newspaperArticleReadDetailsActivity.mHeaders = null;
        newspaperArticleReadDetailsActivity.mNeScrollView = null;
        newspaperArticleReadDetailsActivity.mArticleBack = null;
        newspaperArticleReadDetailsActivity.mArticleSetting = null;
        newspaperArticleReadDetailsActivity.redTitleTopText = null;
        newspaperArticleReadDetailsActivity.synopsisTopText = null;
        newspaperArticleReadDetailsActivity.bottom_menu_relative = null;
        newspaperArticleReadDetailsActivity.bottom_menu_relative1 = null;
        newspaperArticleReadDetailsActivity.mCommentLinear = null;
        newspaperArticleReadDetailsActivity.mLikeLinear = null;
        newspaperArticleReadDetailsActivity.mCollectLinear = null;
        newspaperArticleReadDetailsActivity.mShareLinear = null;
        newspaperArticleReadDetailsActivity.mCommentListview = null;
        newspaperArticleReadDetailsActivity.mComment_location = null;
        newspaperArticleReadDetailsActivity.mCommentState = null;
        newspaperArticleReadDetailsActivity.mLikeState = null;
        newspaperArticleReadDetailsActivity.mLikeNum = null;
        newspaperArticleReadDetailsActivity.mCollectState = null;
        newspaperArticleReadDetailsActivity.mCommentIssueFrame = null;
        newspaperArticleReadDetailsActivity.mBodyTextLinearBg = null;
        newspaperArticleReadDetailsActivity.mInformationSourceRelative = null;
        newspaperArticleReadDetailsActivity.mDetailsTextBgColor = null;
        newspaperArticleReadDetailsActivity.textTitleStr = null;
        newspaperArticleReadDetailsActivity.tvNewspaperFrom = null;
        newspaperArticleReadDetailsActivity.tvTime = null;
        newspaperArticleReadDetailsActivity.tvViewCount = null;
        // After this, each of these fields reads null, so the activity must not use them again.
        newspaperArticleReadDetailsActivity.bgSupport = null;
    }
}
