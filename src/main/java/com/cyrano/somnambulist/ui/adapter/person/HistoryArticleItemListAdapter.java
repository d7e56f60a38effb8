/*
 * Shows a flat list of article beans as rows with a title, a source line, a publish time and a
 * select box. Callers change the rows through setData, addData or clearData, and each one ends
 * with notifyDataSetChanged so the RecyclerView rebinds. While a bean's is_visible flag is set,
 * its row shows the select box and title taps do nothing. Otherwise a title tap is passed to the
 * ArticleItemClickListener. Toggling the box updates the view, the bean's checked flag and
 * UserEditSelectUtils, in that order. Each method first asks Robust's PatchProxy whether a patch
 * supports it, and if so returns the patch's result instead of running its own body.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryArticleItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Robust reads this field inside PatchProxy.proxy; when it holds a redirect that supports the
     * calling method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor and setData can adopt the caller's list itself, so clearing or filling it
     * here also changes the caller's list.
     */
    private List<GMInfoBean> data;
    /**
     * Set from the first parent seen in onCreateViewHolder and null before that.
     */
    private Context mContext;

    /**
     * Receives title taps; it may stay null, and then taps do nothing.
     */
    private ArticleItemClickListener itemClickListener;

    public void setItemClickListener(ArticleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public HistoryArticleItemListAdapter(List<GMInfoBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2933, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because the RecyclerView attaches the row itself. Every position
        // uses this one layout and ItemHolder, so viewType plays no part.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_article_view, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2934, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getItemCount returns 0 for a null list, so binding only happens once a list exists and
        // position is within it.
        final GMInfoBean bean = data.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // The title is passed through FhfxUtil.createSongTypeText before it is shown. A null title
        // leaves the view untouched.
        if (bean.getTitle() != null) {
            itemHolder.item_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
        }

        // The listener captures this bean, so it is set again on every bind to follow the item the
        // row now shows.
        itemHolder.item_title.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2939, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // While is_visible is set the row is in selection mode, and a title tap does
                // nothing.
                if (!bean.isIs_visible()) {
                    if (itemClickListener != null) {
                        // article_attr must be a decimal integer string, because Integer.parseInt
                        // throws NumberFormatException otherwise. The ids are turned into strings
                        // by concatenation, so a module id of 5 is sent as "5".
                        itemClickListener.ArticleItemClick(Integer.parseInt(bean.getArticle_attr()), "" + bean.getModule_id(), "" + bean.getClass_id(), bean.getArticle_id());
                    }
                }
            }
        });
        // All three fields write to item_source, so the last non-null one wins: source_from over
        // vice_title over introtitle. For example, vice_title "A" with source_from "B" shows "B".
        if (bean.getIntrotitle() != null) {
            itemHolder.item_source.setText(bean.getIntrotitle());
        }
        if (bean.getVice_title() != null) {
            itemHolder.item_source.setText(bean.getVice_title());
        }
        if (bean.getSource_from() != null) {
            itemHolder.item_source.setText(bean.getSource_from());
        }
        if (bean.getPublish_time() != null) {
            itemHolder.item_time.setText(bean.getPublish_time());
        }

        // Visibility is read from the bean only at bind time, so a change to is_visible shows only
        // after the adapter is notified.
        if (bean.isIs_visible()) {
            itemHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.selectView.setVisibility(View.GONE);
        }
        // The starting checked state comes from the bean. The click handler below changes the view,
        // the bean's flag and the shared selection, so a rebind redraws from the bean's flag.
        if (bean.getChecked()) {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
            itemHolder.selectView.setSelected(true);
        } else {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
            itemHolder.selectView.setSelected(false);
        }
        itemHolder.selectView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2940, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The view's selected state decides which way to toggle. The bean is updated next
                // to it, so the two stay in step and the next rebind draws the same state.
                if (itemHolder.selectView.isSelected()) {
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
                    itemHolder.selectView.setSelected(false);
                    bean.setChecked(false);
                    // The shared selection is keyed by the bean's title string, not by its article
                    // id.
                    UserEditSelectUtils.deselect(bean.getTitle());
                } else {
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
                    itemHolder.selectView.setSelected(true);
                    bean.setChecked(true);
                    UserEditSelectUtils.addSelect(bean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2935, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * 绑定数据
     */
    public void setData(List<GMInfoBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2936, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no list yet, the argument is adopted by reference. Otherwise its items are copied
        // into the held list, and then the argument must be non-null for addAll.
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void addData(List<GMInfoBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2937, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list is created when needed, so addData works even after the adapter was built with
        // null. New items are added after the existing rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The held list object is kept and emptied, so a list adopted from a caller is emptied as
        // well.
        if (data != null) {
            data.clear();
        }
        this.notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once per inflated row, so binding does not need to search the view
     * tree again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView item_title;//标题
        private TextView item_time;//发布时间
        private TextView item_source;//来源

        private TextView subheadingStr;//副标题
        private TextView eyebrowheadStr;//眉题
        private TextView selectView;

        public ItemHolder(View view) {
            super(view);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_time = (TextView) view.findViewById(R.id.item_time);
            item_source = (TextView) view.findViewById(R.id.item_source);
            subheadingStr = (TextView) view.findViewById(R.id.subheadingStr);
            eyebrowheadStr = (TextView) view.findViewById(R.id.eyebrowheadStr);
            selectView = (TextView) view.findViewById(R.id.selectView);
        }
    }
}
