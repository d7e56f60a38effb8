/*
 * Feeds share targets, held as ArticleBean entries, into a list or grid widget, one row per entry
 * drawn from the share-list item layout as an icon plus a label. getView reads only each entry's
 * share text and maps it to one of six fixed icons and the same label. The list is set in the
 * constructor and no method here replaces it. getCount, getItem and getView first let PatchProxy
 * answer the call when a hot-fix patch is registered in changeQuickRedirect.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ArticleBean;

import java.util.List;

/**
 * @desc 文章分享的adapter
 */
public class ArticleShareAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    LayoutInflater inflater;
    /**
     * Kept as the caller's reference, so rows reflect the list's contents whenever the widget next
     * queries the adapter.
     */
    List<ArticleBean> list;// 文章分享的QQ 微信等

    Context context;

    public ArticleShareAdapter(Context context, List<ArticleBean> objects) {
        inflater = LayoutInflater.from(context);
        list = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no patch, the count is the list size; a null list passed to the constructor throws
        // NullPointerException here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2820, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2821, new Class[]{Integer.TYPE}, Object.class);
        // Without a patch, list.get throws IndexOutOfBoundsException for a position outside the
        // list.
        return result.isSupported ? result.result : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, not tied to a particular share target.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2822, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // Inflating and finding children happens only for a fresh view; a recycled view returns
        // its ViewHolder from the tag.
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            convertView = inflater.inflate(R.layout.layout_article_details_share_list_item, parent, false);
            holder = new ViewHolder();
            holder.shareImg = (ImageView) convertView.findViewById(R.id.shareImg);
            holder.shareText = (TextView) convertView.findViewById(R.id.shareText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null share text throws NullPointerException at the switch on it.
        String stext = list.get(position).getShareText();
        //根据分享文字 设置对应的分享icon
        switch (stext) {
            // Only these six labels set an icon and text; an unmatched label leaves the row's
            // views as inflated or as last bound when recycled.
            case "QQ":
                holder.shareImg.setBackgroundResource(R.mipmap.article_share_qq_icon);
                holder.shareText.setText("QQ");// 设置分享文字
                break;
            case "微信":
                holder.shareImg.setBackgroundResource(R.mipmap.article_share_wx_icon);
                holder.shareText.setText("微信");// 设置分享文字
                break;
            case "微博":
                holder.shareImg.setBackgroundResource(R.mipmap.article_share_wb_icon);
                holder.shareText.setText("微博");// 设置分享文字
                break;
            case "QQ空间":
                holder.shareImg.setBackgroundResource(R.mipmap.article_share_qqkj_icon);
                holder.shareText.setText("QQ空间");// 设置分享文字
                break;
            case "朋友圈":
                holder.shareImg.setBackgroundResource(R.mipmap.article_share_py_icon);
                holder.shareText.setText("朋友圈");// 设置分享文字
                break;
            case "邮件":
                holder.shareImg.setBackgroundResource(R.mipmap.share_email);
                holder.shareText.setText("邮件");// 设置分享文字
                break;
        }
        holder.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Caches one row's icon and label views, attached to the row as its tag.
     */
    public class ViewHolder {
        ImageView shareImg;
        TextView shareText;
    }
}
