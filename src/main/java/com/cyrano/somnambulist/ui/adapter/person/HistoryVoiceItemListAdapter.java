/*
 * Binds one day's GMInfoBean items, each row showing a title, source text and publish time plus a
 * select toggle. Each bean's is_visible flag switches a row between two modes: when set, the
 * toggle is shown and title taps are ignored; when clear, the toggle is hidden and a title tap is
 * forwarded to the VoiceItemClickListener. The bean's checked flag carries the toggle state across
 * rebinds, while UserEditSelectUtils is told of each title added to or removed from the selection.
 * setData, addData and clearData replace, append to or empty the backing list and redraw every
 * row.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryVoiceItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GMInfoBean> data;
    /**
     * May be null; title taps do nothing until a listener is set.
     */
    private VoiceItemClickListener itemClickListener;

    public void setItemClickListener(VoiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HistoryVoiceItemListAdapter(List<GMInfoBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent only.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_voice_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ItemHolder, so this cast holds for holders made here.
        final GMInfoBean bean = data.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // A null title is written as empty text so a recycled row does not keep the previous
        // item's title.
        if (bean.getTitle() != null) {
            itemHolder.item_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
        } else {
            itemHolder.item_title.setText("");
        }
        if (bean.getSource_from() != null) {
            itemHolder.item_duration.setText(bean.getSource_from());
        }
        if (bean.getPublish_time() != null) {
            itemHolder.item_time.setText(bean.getPublish_time());
        }

        itemHolder.item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps are forwarded only while the select toggle is hidden and a listener
                // exists.
                if (!bean.isIs_visible() && itemClickListener != null) {
                    // Appending "" turns each ID into its string form, for example 12 becomes
                    // "12"; the cover URL is always passed as an empty string.
                    itemClickListener.VoiceItemClick(position, bean.getTitle(), "", bean.getModule_id() + "", bean.getClass_id() + "", bean.getArticle_id());
                }
            }
        });
        if (bean.isIs_visible()) {
            itemHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.selectView.setVisibility(View.GONE);
        }
        // The view's selected flag is primed from the bean here because the click handler below
        // reads isSelected, not the bean, to decide which way to flip.
        if (bean.isChecked()) {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
            itemHolder.selectView.setSelected(true);
        } else {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
            itemHolder.selectView.setSelected(false);
        }
        // A tap flips the view and the bean's checked state, and records or removes the title
        // through UserEditSelectUtils, so a rebind shows the current checked state.
        itemHolder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.selectView.isSelected()) {
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
                    itemHolder.selectView.setSelected(false);
                    bean.setChecked(false);
                    // The selection is recorded by title alone, not by article id.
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
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    /**
     * With no list yet, the given list is adopted by reference; otherwise its items are copied
     * into the existing list. Either way every row is redrawn.
     */
    public void setData(List<GMInfoBean> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, creating the list when none exists.
     */
    public void addData(List<GMInfoBean> list) {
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

    class TimeHolder extends RecyclerView.ViewHolder {
        private TextView item_time_view; // 标题

        public TimeHolder(View view) {
            super(view);
            this.item_time_view = (TextView) view.findViewById(R.id.item_time_view);
        }
    }

    /**
     * item_duration receives the source text and item_time the publish time; selectView is the
     * toggle shown only when is_visible is set.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView item_title; // 标题
        private TextView item_time; // 时间
        private TextView item_duration; // 单位
        private TextView selectView;

        public ItemHolder(View view) {
            super(view);
            this.item_title = (TextView) view.findViewById(R.id.item_title);
            this.item_time = (TextView) view.findViewById(R.id.item_time);
            this.item_duration = (TextView) view.findViewById(R.id.item_duration);
            selectView = (TextView) view.findViewById(R.id.selectView);
        }
    }

}
