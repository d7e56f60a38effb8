/*
 * Feeds a list of ArticleBean settings entries into a list or grid widget, one row per entry, each
 * drawn from the share-list item layout as an icon plus a label. getView picks the icon by
 * matching each entry's share text against five fixed labels. updateStatus swaps in a new list and
 * asks the widget to redraw. getCount, getItem, getView and updateStatus first let PatchProxy
 * handle the call when a hot-fix patch is registered in changeQuickRedirect, and return early if
 * it does.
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
 * @desc 文章设置的adapter
 */
public class ArticleSettingsAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    LayoutInflater inflater;
    /**
     * Assigned by reference in the constructor and in updateStatus, so whatever the caller later
     * puts in that same list is what getCount and getView read.
     */
    List<ArticleBean> list;// 文章设置的日间夜间&字体设置等

    Context context;

    public ArticleSettingsAdapter(Context context, List<ArticleBean> objects) {
        inflater = LayoutInflater.from(context);
        list = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Only when isSupported is true is the patch's value used; otherwise the count is the list
        // size, so a null list from the constructor throws NullPointerException here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2816, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2817, new Class[]{Integer.TYPE}, Object.class);
        // Without a patch, a position outside 0 to size minus 1 throws IndexOutOfBoundsException
        // from list.get.
        return result.isSupported ? result.result : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular entry
        // once updateStatus changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2818, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // Children are looked up once per inflated view; a recycled view hands back its ViewHolder
        // through the tag, so findViewById is not repeated on every scroll.
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            convertView = inflater.inflate(R.layout.layout_article_details_share_list_item, parent, false);
            holder = new ViewHolder();
            holder.shareImg = (ImageView) convertView.findViewById(R.id.shareImg);
            holder.shareText = (TextView) convertView.findViewById(R.id.shareText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null share text throws NullPointerException at the switch, because a Java switch on a
        // String dereferences it.
        String stext = list.get(position).getShareText();
        //根据文字 设置对应的icon
        switch (stext) {
            // Icon and text are set only for these five labels; any other label leaves both views
            // as they were inflated or last set on a recycled row.
            case "字号设置":
                holder.shareImg.setBackgroundResource(R.mipmap.article_settings_zhsz_icon);
                holder.shareText.setText("字号设置");// 设置文字
                break;
            case "日间模式":
                holder.shareImg.setBackgroundResource(R.mipmap.article_settings_rjms_icon);
                holder.shareText.setText("日间模式");// 设置文字
                break;
            case "夜间模式":
                holder.shareImg.setBackgroundResource(R.mipmap.article_settings_yjms_icon);
                holder.shareText.setText("夜间模式");// 设置文字
                break;
            case "首行对齐":
                holder.shareImg.setBackgroundResource(R.mipmap.article_settings_shdq_icon);
                holder.shareText.setText("首行对齐");// 设置文字
                break;
            case "首行缩进":
                holder.shareImg.setBackgroundResource(R.mipmap.article_settings_shsj_icon);
                holder.shareText.setText("首行缩进");// 设置文字
                break;
        }
        return convertView;
    }

    /**
     * Holds the two child views of one row and is stored as that row's tag.
     */
    public class ViewHolder {
        ImageView shareImg;
        TextView shareText;
    }

    //动态刷新list列表
    public void updateStatus(List<ArticleBean> list) {
        // When a patch handles the call, the list is not replaced and no redraw is requested.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2819, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // notifyDataSetChanged makes the widget call getCount and getView again against the new
        // list; without it the rows keep showing the old entries.
        this.list = list;
        this.notifyDataSetChanged();
    }
}
