/*
 * Shows reading history grouped by day. Each outer row is a day header with its own nested
 * RecyclerView, which lists that day's GMInfoBean items through a HistoryArticleItemListAdapter.
 * Each bind attaches a new inner adapter and LinearLayoutManager, fills them with the day's list,
 * and registers this outer adapter as their click listener. ArticleItemClick then opens
 * NewsArticleReadDetailsActivity, with extras chosen from the class id and the type. The list of
 * days in data changes through setData, addData and clearData, and each one ends with a full
 * refresh.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：历史 Article列表 adapter <p>
 */

public class HistoryArticleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ArticleItemClickListener {
    /**
     * Static field passed to each PatchProxy check here, including the one in ArticleItemClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry is one day, pairing a label from getDay() with the list that getList() returns. A
     * null list counts as zero rows.
     */
    private List<HistoryItemListByDay<GMInfoBean>> data;
    /**
     * Taken from the first parent in onCreateViewHolder. The inner layout managers and the
     * activity launches in ArticleItemClick both use it.
     */
    private Context mContext;


    public HistoryArticleItemAdapter(List<HistoryItemListByDay<GMInfoBean>> data) {
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2926, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2926, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else {
            if (mContext == null) {
                mContext = parent.getContext();
            }
            // getItemViewType is not overridden, so every row gets this layout and a TimeHolder.
            // In this adapter, TimeHolder also looks up the nested itemList.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view, parent, false);
            TimeHolder holder = new TimeHolder(view);
            return holder;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 2927, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 2927, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            final HistoryItemListByDay<GMInfoBean> bean = data.get(position);
            // Always true here, because onCreateViewHolder builds only TimeHolder.
            if (holder instanceof TimeHolder) {
                TimeHolder timeHolder = (TimeHolder) holder;
                timeHolder.item_time_view.setText(bean.getDay());
                // A new inner adapter and layout manager are built on every bind, so a recycled
                // holder keeps nothing from the day it showed before.
                HistoryArticleItemListAdapter adapter = new HistoryArticleItemListAdapter(null);
                timeHolder.itemList.setLayoutManager(new LinearLayoutManager(mContext));
                timeHolder.itemList.setItemAnimator(new DefaultItemAnimator());
                timeHolder.itemList.setAdapter(adapter);
                // Routes every click in the inner list back to this adapter's ArticleItemClick.
                adapter.setItemClickListener(this);
                adapter.setData(bean.getList());

            }


        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2928, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2928, new Class[0], Integer.TYPE);
        } else {
            if (data == null) {
                return 0;
            }
            return data.size();
        }
    }

    /**
     * Adopts the argument when no list is held. Otherwise the held list is cleared and the
     * argument's entries are copied in, so later changes the caller makes to its own list are not
     * seen here.
     */
    public void setData(List<HistoryItemListByDay<GMInfoBean>> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2929, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2929, new Class[]{List.class}, Void.TYPE);
        } else {
            if (this.data == null) {
                this.data = data;
            } else {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Creates an empty ArrayList when no list is held, then appends the days. A null argument
     * throws from addAll.
     */
    public void addData(List<HistoryItemListByDay<GMInfoBean>> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2930, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2930, new Class[]{List.class}, Void.TYPE);
        } else {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the day list and keeps the same object. With no list, the call just refreshes.
     */
    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2931, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2931, new Class[0], Void.TYPE);
        } else {
            if (data != null) {
                data.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the day label and the nested list that onBindViewHolder gives an adapter on every
     * bind.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        private TextView item_time_view;
        private RecyclerView itemList;
        public TimeHolder(View view) {
            super(view);
            item_time_view = (TextView) view.findViewById(R.id.item_time_view);
            itemList = (RecyclerView) view.findViewById(R.id.itemList);
        }
    }

    /**
     * A class id of "98" is checked first and wins over type: it opens the detail screen with the
     * module, class and article ids and extraFromMember set to true. Otherwise, type 1 opens the
     * screen with the same three ids and no member flag. Type 5 passes only the article id, as
     * newspaper_id. Any other type does nothing, so type 5 with class id "98" still takes the
     * first branch.
     */
    @Override
    public void ArticleItemClick(int type, String moduleId, String classId, String articleId) {
        if (PatchProxy.isSupport(new Object[]{type, moduleId, classId, articleId}, this, changeQuickRedirect, false, 2932, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, moduleId, classId, articleId}, this, changeQuickRedirect, false, 2932, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            // This method has no else branch, so this return is what skips the body after
            // PatchProxy has handled the call.
            return;
        }
        // The literal sits on the left, so a null classId fails the test and falls through to the
        // type switch.
        if ("98".equals(classId)) {
            mContext.startActivity(new Intent(mContext, NewsArticleReadDetailsActivity.class).putExtra("articleModuleId"
                    , moduleId).putExtra("articleClassId", classId).putExtra("extraFromMember", true)
                    .putExtra("articleId", articleId));
            return;
        }
        switch (type) {
            case 1:
                //文章
                mContext.startActivity(new Intent(mContext, NewsArticleReadDetailsActivity.class).putExtra("articleModuleId"
                        , moduleId).putExtra("articleClassId", classId)
                        .putExtra("articleId", articleId));
                break;
            case 5:
                mContext.startActivity(new Intent(mContext, NewsArticleReadDetailsActivity.class).putExtra("newspaper_id", articleId));
                break;
        }
    }
}
