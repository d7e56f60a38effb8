/*
 * Binds a comment list that mixes comment rows with blank spacer rows, picking the layout for each
 * row from the item's type. Each comment row shows avatar, nick name, time, a reply button and
 * collapsible content. The row's adapter position decides its background, so the first and last
 * comment rows form one card with rounded top and bottom corners. The reply button is tagged with
 * its position and registered for child clicks, so the hosting screen finds the tapped comment
 * through the adapter's child click listener. Every method first checks the Robust patch proxy and
 * returns early when a patch has handled the call.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.List;

public class ArticleCommentListAdapter extends BaseMultiItemQuickAdapter<CommentListItem, BaseViewHolder> {

    /**
     * 评论
     */
    public static final int CATEGORY_COMMENT_CONTENT = 1;
    /**
     * 空白View
     */
    public static final int CATEGORY_EMPTY_VIEW = 2;

    /**
     * Static hook read by PatchProxy; when a Robust patch is loaded it redirects the methods
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * 9dp
     */
    private int mDp9Px;
    /***
     * 4dp
     */
    private int mDp4Px;

    /**
     * Converts the reply padding to pixels once, instead of on every bind, and maps each item type
     * to its row layout.
     */
    public ArticleCommentListAdapter(List<CommentListItem> data) {
        super(data);
        mDp9Px = DimenUtils.dp2px(9f);
        mDp4Px = DimenUtils.dp2px(4f);
        addItemType(CATEGORY_COMMENT_CONTENT, R.layout.item_article_comment_list);
        addItemType(CATEGORY_EMPTY_VIEW, R.layout.item_article_read_details_empty_view);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentListItem item) {
        // When the Robust proxy reports the call as supported, the patch has already bound the
        // row, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2590, new Class[]{BaseViewHolder.class, CommentListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only comment rows carry data; spacer rows need no binding beyond their layout.
        switch (item.getItemType()) {
            case CATEGORY_COMMENT_CONTENT:
                convertComment(helper, item);
                break;
        }
    }

    private void convertComment(BaseViewHolder helper, CommentListItem item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2591, new Class[]{BaseViewHolder.class, CommentListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoadUtil.loadCircle(item.getUser_avatar(), ((ImageView) helper.getView(R.id.img_avatar)));
        ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getNick_name()));
        ((TextView) helper.getView(R.id.tv_create_time)).setText(StringUtils.securityStr(item.getOperate_time()));
        // Position 1 is the first comment row, so it gets the rounded top corners. With only one
        // comment and a count of 3, position 1 also equals count - 2, but this branch is tested
        // first, so that row gets only top corners.
        if (1 == helper.getAdapterPosition()) {
            helper.getView(R.id.container).setBackgroundResource(R.drawable.background_white_top_corner);
            helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
            helper.getView(R.id.view_bottom).setVisibility(View.GONE);
        } else if (getItemCount() - 2 == helper.getAdapterPosition()) {
            helper.getView(R.id.container).setBackgroundResource(R.drawable.background_white_bottom_corner);
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
        } else {
            // Middle rows must reset both the background and the spacer views, because recycled
            // holders may still carry corner settings from another position.
            helper.getView(R.id.container).setBackgroundColor(Color.WHITE);
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.view_bottom).setVisibility(View.GONE);
        }
        TextView mTvReply = helper.getView(R.id.tv_reply);
        // The shared child click handler reads this tag to find which comment's reply button was
        // tapped.
        mTvReply.setTag(R.id.position, helper.getAdapterPosition());
        // With no replies the button is plain text with no padding; with 3 replies it reads "3回复"
        // inside a grey border padded 9dp by 4dp.
        if (null == item.getReply() || 0 == item.getReply().size()) {
            mTvReply.setBackgroundResource(android.R.color.transparent);
            mTvReply.setPadding(0, 0, 0, 0);
            mTvReply.setText("回复");
        } else {
            mTvReply.setBackgroundResource(R.drawable.background_grey_border_transparent);
            mTvReply.setPadding(mDp9Px, mDp4Px, mDp9Px, mDp4Px);
            mTvReply.setText(item.getReply().size() + "回复");
        }
        // Routes taps on the reply button to the adapter's child click listener, not to a listener
        // on the view.
        helper.addOnClickListener(R.id.tv_reply);

        // Passes the same adapter position used for the tag, though the content binding here does
        // not read it.
        convertExpandTextView(((ExpandTextView) helper.getView(R.id.tv_content)), item, helper.getAdapterPosition());
    }

    /**
     * Sets up the collapsible content text: width, line limit and the full text it starts from.
     */
    private void convertExpandTextView(ExpandTextView mTvExpandTextView, CommentListItem item, int position) {
        if (PatchProxy.proxy(new Object[]{mTvExpandTextView, item, new Integer(position)}, this, changeQuickRedirect, false, 2592, new Class[]{ExpandTextView.class, CommentListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //设置显示宽度
        mTvExpandTextView.initWidth(DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(79));
        //设置最大显示行数
        mTvExpandTextView.setMaxLines(4);
        mTvExpandTextView.setCloseText(StringUtils.securityStr(item.getContent()));
    }
}
