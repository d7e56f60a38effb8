/*
 * Groups history video beans by day. Each outer row shows a day label and a nested RecyclerView
 * that uses its own HistoryVideoItemListAdapter for that day's videos. This adapter registers
 * itself as the click listener of every nested adapter, so a tap on a video cover comes back to
 * VideoItemClick. VideoItemClick then opens one of two video activities, chosen by the class id.
 * The list of days is changed through setData, addData and clearData, and each one ends with
 * notifyDataSetChanged. Every method first consults Robust's PatchProxy and returns the patch's
 * result when one supports it.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.activity.news.VerticalScreenVideoActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each entry is one day with its own list of beans. This may be the very list the caller
     * handed in.
     */
    private List<HistoryItemListByDay<GMInfoBean>> data;
    /**
     * VideoItemClick needs this value. It is set in time because clicks only come from nested
     * adapters that onBindViewHolder creates, which happens after onCreateViewHolder has run.
     */
    private Context mContext;


    public HistoryVideoItemAdapter(List<HistoryItemListByDay<GMInfoBean>> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2941, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // One layout serves every day row, so viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view, parent, false);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2942, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HistoryItemListByDay<GMInfoBean> historyItemListByTime = data.get(position);
        // onCreateViewHolder only builds TimeHolder, so this check just guards the cast.
        if (holder instanceof TimeHolder) {
            TimeHolder timeHolder = (TimeHolder) holder;
            timeHolder.item_time_view.setText(historyItemListByTime.getDay());
            // A new nested adapter and layout manager are built on every bind, so a recycled day
            // row never keeps the previous day's items. Passing null makes setData below adopt the
            // day's own list instead of copying it.
            HistoryVideoItemListAdapter adapter = new HistoryVideoItemListAdapter(null);
            timeHolder.itemList.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling off, the inner list takes no part in the outer list's nested
            // scrolling.
            timeHolder.itemList.setNestedScrollingEnabled(false);
            timeHolder.itemList.setAdapter(adapter);
            adapter.setItemClickListener(this);
            // setData ends with notifyDataSetChanged, so the nested list fills only after its
            // adapter and listener are in place.
            adapter.setData(historyItemListByTime.getList());
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2943, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list counts as zero day rows.
        return data != null ? data.size() : 0;
    }

    /**
     * 绑定数据
     */
    public void setData(List<HistoryItemListByDay<GMInfoBean>> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2944, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no list yet, the argument is adopted by reference. Otherwise it is copied in and
        // must be non-null.
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void addData(List<HistoryItemListByDay<GMInfoBean>> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2945, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list is created when needed, so days can be added to an adapter built with null. They
        // go after the existing days.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the held list in place, so a list adopted from a caller is cleared too.
        if (data != null) {
            data.clear();
        }
        this.notifyDataSetChanged();
    }


    class TimeHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView item_time_view;//日期
        private RecyclerView itemList;//列表

        public TimeHolder(View view) {
            super(view);
            item_time_view = (TextView) view.findViewById(R.id.item_time_view);
            itemList = (RecyclerView) view.findViewById(R.id.itemList);
        }
    }

    @Override
    public void VideoItemClick(int position, String classId, String moduleId, String articleId) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), classId, moduleId, articleId}, this, changeQuickRedirect, false, 2947, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a class id of exactly "114" opens VerticalScreenVideoActivity. Any other value,
        // including null, opens NewspaperVideoDetailsActivity. Both get the same three extras.
        if ("114".equals(classId)) {
            mContext.startActivity(new Intent(mContext, VerticalScreenVideoActivity.class).putExtra("videoModuleId", moduleId).putExtra("videoClassId", classId).putExtra("videoId", articleId));
        } else {
            mContext.startActivity(new Intent(mContext, NewspaperVideoDetailsActivity.class).putExtra("videoModuleId", moduleId).putExtra("videoClassId", classId).putExtra("videoId", articleId));
        }
    }
}
