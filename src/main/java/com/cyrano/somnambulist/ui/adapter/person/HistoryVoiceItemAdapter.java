/*
 * Shows audio items grouped by day: each row holds a day label and a nested vertical list of that
 * day's GMInfoBean items, drawn by a HistoryVoiceItemListAdapter that is built anew on every bind.
 * The outer adapter registers itself as the click listener of each inner adapter, so a tap on an
 * inner item comes back to VoiceItemClick, which opens NewsAudioDetailActivity with the item's
 * name and identifiers as extras. The context used for layout managers and for starting that
 * activity is taken from the first parent passed to onCreateViewHolder, so it is set before any
 * bind or click.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryVoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VoiceItemClickListener {
    private Context mContext;
    private List<HistoryItemListByDay<GMInfoBean>> data;

    public HistoryVoiceItemAdapter(List<HistoryItemListByDay<GMInfoBean>> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent only; every later bind and every click reuses this one
        // context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view, parent, false);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TimeHolder is ever created, so the instanceof check below holds for every holder
        // made here.
        HistoryItemListByDay<GMInfoBean> bean = data.get(position);
        if (holder instanceof TimeHolder) {
            TimeHolder timeHolder = (TimeHolder) holder;
            timeHolder.item_time_view.setText(bean.getDay());
            // A fresh inner adapter per bind; because it starts with null, its setData adopts the
            // day's list by reference instead of copying it, so it works on the same bean list
            // this day holds.
            HistoryVoiceItemListAdapter historyVoiceItemListAdapter = new HistoryVoiceItemListAdapter(null);
            timeHolder.itemList.setLayoutManager(new LinearLayoutManager(mContext));
            // Turning off nested scrolling leaves drags to the outer list rather than the inner
            // one.
            timeHolder.itemList.setNestedScrollingEnabled(false);
            timeHolder.itemList.setAdapter(historyVoiceItemListAdapter);
            historyVoiceItemListAdapter.setItemClickListener(this);
            historyVoiceItemListAdapter.setData(bean.getList());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    /**
     * With no list yet, the given list is kept by reference; otherwise its items are copied into
     * the existing list. Either way every row is redrawn.
     */
    public void setData(List<HistoryItemListByDay<GMInfoBean>> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current days, creating the list when none exists, then redraws every row.
     */
    public void addData(List<HistoryItemListByDay<GMInfoBean>> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (this.data != null) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void VoiceItemClick(int position, String name, String coverUrl, String module_id, String class_id, String article_id) {
        // The name and IDs arrive from the inner adapter, which always passes an empty cover URL;
        // the position is not forwarded.
        mContext.startActivity(new Intent(mContext, NewsAudioDetailActivity.class)
                .putExtra("theItemName", name)
                .putExtra("theCoverUrl", coverUrl)
                .putExtra("theItemModuleId", module_id)
                .putExtra("theItemClassId", class_id)
                .putExtra("theItemAudioId", article_id));
    }

    class TimeHolder extends RecyclerView.ViewHolder {
        private TextView item_time_view; // 标题
        private RecyclerView itemList; // 元素列表

        public TimeHolder(View view) {
            super(view);
            this.item_time_view = (TextView) view.findViewById(R.id.item_time_view);
            this.itemList = (RecyclerView) view.findViewById(R.id.itemList);
        }
    }

}
