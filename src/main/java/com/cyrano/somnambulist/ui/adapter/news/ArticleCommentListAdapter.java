/*
 * Binds each comment item to a list row: the avatar (a default drawable when the avatar string is
 * empty), the reply-count label, name, time and a collapsible text body. Whether the text is
 * expanded is stored on the item itself. A tap flips that flag and calls notifyDataSetChanged, and
 * the next convert applies expand or retract from it. Taps on the reply label go to the
 * ReplyClickListener given to setReplyClickListener, and do nothing while none is set.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.view.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleCommentListAdapter extends BaseQuickAdapter<CommentListItem, BaseViewHolder> {
    public ArticleCommentListAdapter(@Nullable List<CommentListItem> data) {
        super(R.layout.layout_news_article_comment_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CommentListItem item) {
        CircleImageView mCircleImageView = (CircleImageView) helper.getView(R.id.comment_headImg);
        TextView mNameView = (TextView) helper.getView(R.id.comment_userName);
        ExpandTextView mExpandTextView = (ExpandTextView) helper.getView(R.id.comment_Text);
        TextView mTimeView = (TextView) helper.getView(R.id.comment_Time);
        TextView mReplyTextView = helper.getView(R.id.comment_replyNum);

        Glide.with(mContext).load(TextUtils.isEmpty(item.getUser_avatar()) ? R.drawable.ic_default_avatar : item.getUser_avatar()).into(mCircleImageView);

        // Counts replies, with null and empty both giving 0. For example, 3 replies shows "3回复" on
        // the ashen background, while 0 shows the string resource and clears the background with
        // resource id 0.
        int replyNum = item.getReply() != null && item.getReply().size() > 0 ? item.getReply().size() : 0;
        if (replyNum == 0) {
            mReplyTextView.setText(mContext.getString(R.string.comment_reply_str));
            mReplyTextView.setBackgroundResource(0);
        } else {
            mReplyTextView.setText(String.format("%s回复", replyNum));
            mReplyTextView.setBackgroundResource(R.drawable.article_comment_ashen_background);
        }

        //设置总宽度,显示内容,初始状态显示的行数
        mExpandTextView.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90));
        // The collapsed body is capped at five lines, measured against the screen width minus 90dp
        // that was passed above.
        mExpandTextView.setMaxLines(5);
        mExpandTextView.setCloseText(item.getContent());
        //开关控制文字展开收起
        if (item.isExpanded()){
            mExpandTextView.expand();
        }else {
            mExpandTextView.retract();
        }
        // When the view is not clickable, the listener is cleared so that a recycled view does not
        // keep a toggle bound to an earlier item.
        if (mExpandTextView.isClickable()) {
            mExpandTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        item.setExpanded(!item.isExpanded());
                        // Rebinding every row is what applies the flipped flag, through the
                        // expand/retract branch above; a null-pointer or index failure here is
                        // only logged.
                        notifyDataSetChanged();
                    }catch (NullPointerException | IndexOutOfBoundsException e){
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        } else {
            mExpandTextView.setOnClickListener(null);
        }

        mNameView.setText(item.getNick_name());
        mTimeView.setText(item.getOperate_time());

        // Set again on each bind so that the tap reports the item currently shown in this row.
        mReplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    replyClickListener.replyClick(item);
                }
            }
        });
    }

    /**
     * Null until setReplyClickListener is called; the reply tap checks it at click time.
     */
    private ReplyClickListener replyClickListener;

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public interface ReplyClickListener {
        void replyClick(CommentListItem item);
    }
}
