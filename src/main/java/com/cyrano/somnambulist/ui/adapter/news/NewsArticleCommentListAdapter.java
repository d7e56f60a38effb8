/*
 * Feeds comment rows to an AdapterView from a list that the adapter mutates in place. getView
 * reuses rows through a ViewHolder stored in the view tag and loads the avatar, or a default image
 * when none is set. It shows either a reply count or a reply prompt, then fills an ExpandTextView
 * whose open or closed state is read from each item's expanded flag. Tapping the text flips that
 * flag and redraws the whole list. Tapping the reply count passes the item to the optional
 * ReplyClickListener. setData replaces the contents and addData appends to them.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.view.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsArticleCommentListAdapter extends BaseAdapter {
    //添加评论数据
    private List<CommentListItem> list;
    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * receives clicks.
     */
    private ReplyClickListener replyClickListener;

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * Gives the same result as getCount: 0 for a null or empty list.
     */
    public int getDataSize() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    public NewsArticleCommentListAdapter(List<CommentListItem> list) {
        // The list is kept by reference, so setData and addData change the caller's list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when data is replaced or added.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_article_comment_list_item, parent, false);
            holder = new ViewHolder();
            holder.mCommentHeadImg = (CircleImageView) convertView.findViewById(R.id.comment_headImg);
            holder.mCommentUserName = (TextView) convertView.findViewById(R.id.comment_userName);
            holder.mCommentText = (ExpandTextView) convertView.findViewById(R.id.comment_Text);
            holder.mCommentTime = (TextView) convertView.findViewById(R.id.comment_Time);
            holder.mCommentReplyNum = (TextView) convertView.findViewById(R.id.comment_replyNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //赋值
        final CommentListItem item = list.get(position);
        // Both branches are cast to Object so the conditional can yield either a resource id or a
        // URL string for Glide.
        Glide.with(parent.getContext()).load(TextUtils.isEmpty(item.getUser_avatar()) ? (Object) R.drawable.ic_default_avatar : (Object) item.getUser_avatar()).into(holder.mCommentHeadImg);
        // A null or empty reply list counts as 0.
        int replyNum = item.getReply() != null && item.getReply().size() > 0 ? item.getReply().size() : 0;
        if (replyNum == 0) {
            holder.mCommentReplyNum.setText(parent.getContext().getString(R.string.comment_reply_str));
            // Resource 0 removes the grey background that a recycled row may still carry from a
            // comment with replies.
            holder.mCommentReplyNum.setBackgroundResource(0);
        } else {
            // Three replies show as "3回复".
            holder.mCommentReplyNum.setText(String.format("%s回复", replyNum));
            holder.mCommentReplyNum.setBackgroundResource(R.drawable.article_comment_ashen_background);
        }
        // The text width is the screen width minus 90dp. On a 1080px screen at density 3, that
        // gives 1080 - 270 = 810px.
        holder.mCommentText.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90));
        holder.mCommentText.setMaxLines(5);
        //注意 在使用之前先setText
        holder.mCommentText.setCloseText(item.getContent());
        //判断这写的布局状态，需要点击一下才使用expandTextView的方法
        if (item.isExpanded()) {
            holder.mCommentText.expand();
        } else {
            holder.mCommentText.retract();
        }
        // The position is stored on the view so the click handler can find the item the row shows
        // at the moment of the click.
        holder.mCommentText.setTag(R.id.position, position);
        //这里非常重要设置单独的item里面的view可以响应那个事件，因为只有这样你点击的时候展开才有效。
        if (holder.mCommentText.isClickable()) {
            holder.mCommentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //重新赋值
                        CommentListItem item = list.get((int) v.getTag(R.id.position));
                        item.setExpanded(!item.isExpanded());
                        // A full refresh rebinds the row so the new expanded flag takes effect
                        // through the branch above.
                        notifyDataSetChanged();
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        } else {
            // Clears a listener left by an earlier bind of this recycled row.
            holder.mCommentText.setOnClickListener(null);
        }
        holder.mCommentUserName.setText(item.getNick_name());
        holder.mCommentTime.setText(item.getOperate_time());
        holder.mCommentReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyClickListener != null) {
                    // The item captured here is the one bound in this call.
                    replyClickListener.replyClick(item);
                }
            }
        });
        return convertView;
    }

    public void setData(List<CommentListItem> list) {
        // With no list yet, the given one is adopted by reference and no copy is made.
        if (this.list == null) {
            this.list = list;
        } else if (this.list != list) {
            this.list.clear();
            if (list != null) this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<CommentListItem> list) {
        // A null list is ignored and triggers no refresh.
        if (list != null) {
            if (this.list == null) {
                this.list = list;
            } else {
                this.list.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a row's child views in its tag so a recycled row skips findViewById.
     */
    private class ViewHolder {
        CircleImageView mCommentHeadImg;
        TextView mCommentUserName;
        ExpandTextView mCommentText;
        TextView mCommentTime;
        TextView mCommentReplyNum;
    }

    /**
     *  评论回复的点击接口
     */
    public interface ReplyClickListener {
        /**
         * Receives the comment bound to the row whose reply count was tapped.
         */
        void replyClick(CommentListItem commentBean);
    }
}
