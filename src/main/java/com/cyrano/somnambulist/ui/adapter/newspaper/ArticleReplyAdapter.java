/*
 * Binds a list of CommentReply objects into reply rows for the reply popup opened by
 * ArticleDetailsAdapter. Rows are inflated once and recycled through a ViewHolder tag, and each
 * bind loads the avatar with Glide and fills the name, text and time views. The list field is
 * visible within its package and holds the caller's list object itself. The caller can append to
 * that list or replace it, then call notifyDataSetChanged to redraw. getCount, getItem and getView
 * first ask PatchProxy.proxy and return its result when it reports support.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;

import java.util.List;

public class ArticleReplyAdapter extends BaseAdapter {
    /**
     * Static hook passed to each PatchProxy.proxy call in this adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    LayoutInflater inflater;
    /**
     * Rows to show; null is reported by getCount as 0. ArticleDetailsAdapter assigns it directly
     * when it creates a first reply list.
     */
    List<CommentReply> list;

    /**
     * Keeps the list reference without copying; the context is used only to get the inflater.
     */
    public ArticleReplyAdapter(Context context, List<CommentReply> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Counts replies, treating a null list as empty.
     */
    @Override
    public int getCount() {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2813, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
            /**----------原有代码内容----------*/
                return list!=null ? list.size() :0;
            }
    }

    /**
     * No null check here, so position must be inside the list.
     */
    @Override
    public Object getItem(int position) {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2814, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else {
            /**----------原有代码内容----------*/
                return list.get(position);
            }
    }

    /**
     * The position doubles as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 2815, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
            /**----------原有代码内容----------*/
                ViewHolder viewHolder = null;
                View view;
                // A new row is inflated without attaching it to parent, and its child views are
                // cached in a ViewHolder tag; a recycled row reuses that holder.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.layout_article_details_reply_list_item, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.mByReplyFrameLinear = (LinearLayout) view.findViewById(R.id.byReplyFrameLinear);
                    viewHolder.mReply_userName = (TextView) view.findViewById(R.id.reply_userName);
                    viewHolder.mByReply_userName = (TextView) view.findViewById(R.id.byReply_userName);
                    viewHolder.mComment_Time = (TextView) view.findViewById(R.id.comment_Time);
                    viewHolder.mReplyItem_like_Linear = (LinearLayout) view.findViewById(R.id.replyItem_like_Linear);
                    viewHolder.mReplyItem_likeState = (ImageView) view.findViewById(R.id.replyItem_likeState);
                    viewHolder.mReplyItem_likeNum = (TextView) view.findViewById(R.id.replyItem_likeNum);
                    viewHolder.mReplyItem_userName = (TextView) view.findViewById(R.id.replyItem_userName);
                    viewHolder.mReplyItem_Text = (TextView) view.findViewById(R.id.replyItem_Text);
                    viewHolder.mReplyItem_headImg = (ImageView) view.findViewById(R.id.replyItem_headImg);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                }
                CommentReply cmReply = list.get(position);
                // Glide gets the parent's context, since the adapter keeps no context of its own.
                Glide.with(parent.getContext()).load(cmReply.getUser_avatar()).into(viewHolder.mReplyItem_headImg);
                viewHolder.mReply_userName.setText(cmReply.getNick_name());
                // The same nickname fills the reply, replied-to and item name views.
                viewHolder.mByReply_userName.setText(cmReply.getNick_name());
                viewHolder.mReplyItem_userName.setText(cmReply.getNick_name());
                viewHolder.mReplyItem_Text.setText(cmReply.getContent());
                viewHolder.mComment_Time.setText(cmReply.getOperate_time());
                return view;
            }
    }

    /**
     * Child views looked up once per inflated row and kept while the row is recycled.
     */
    public class ViewHolder {
        LinearLayout mByReplyFrameLinear;
        LinearLayout mReplyItem_like_Linear;//点赞
        TextView mReply_userName;//回复用户名字
        TextView mByReply_userName;//被回复用户名字
        TextView mComment_Time;//评论时间
        ImageView mReplyItem_likeState;//点赞样式
        TextView mReplyItem_likeNum;//点赞数量
        TextView mReplyItem_userName;//用户名字
        TextView mReplyItem_Text;//评论内容
        ImageView mReplyItem_headImg;//头像
    }
}
