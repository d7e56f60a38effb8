/*
 * Feeds a RecyclerView of collected items that mixes two row kinds: a bean whose type is "1"
 * becomes a date header row, and any other bean, a null type included, becomes a voice row.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the CollectBean at the same position in data. The list
 * in data is the shared state. setData, addData and clearData change it and then call
 * notifyDataSetChanged, so every row is rebuilt. Most methods first offer the call to PatchProxy
 * and run their own body only when PatchProxy does not take it.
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收藏 音频列表 adapter <p>
 */

public class CollectVoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static field that every PatchProxy check in this class is given. PatchProxy decides from it
     * whether a guarded method's body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list for all rows, and it may be null until setData or addData runs. getItemCount
     * counts null as zero rows, and the other methods index data directly by position.
     */
    private List<CollectBean> data;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder compares against. The
     * two values only need to differ.
     */
    private final int VIEW_TIME = 1;
    private final int VIEW_Voice = 2;
    /**
     * Taken from the first parent seen in onCreateViewHolder and then kept.
     */
    private Context mContext;
    /**
     * Optional listener. While it is null, a tap on a title does nothing.
     */
    private VoiceItemClickListener itemClickListener;

    public CollectVoiceItemAdapter(List<CollectBean> data) {
        this.data = data;
    }

    public void setItemClickListener(VoiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns VIEW_TIME only when the type equals the string "1". A null type, "2" or "01" all
        // give VIEW_Voice. The null check runs first so that equals is never called on null.
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2911, new Class[]{int.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2911, new Class[]{int.class}, Integer.TYPE);
        } else {
            if(data.get(position).getType()==null){
                return VIEW_Voice;
            }

            if (data.get(position).getType().equals("1")) {
                return VIEW_TIME;
            } else {
                return VIEW_Voice;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2912, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2912, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else {
            if (mContext == null) {
                mContext = parent.getContext();
            }
            // Any viewType other than VIEW_TIME gets the voice layout, so an unexpected code still
            // produces an ItemHolder.
            if (viewType == VIEW_TIME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view, parent, false);
                TimeHolder holder = new TimeHolder(view);
                return holder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_voice_view, parent, false);
                ItemHolder holder = new ItemHolder(view);
                return holder;
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 2913, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 2913, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            final CollectBean bean = data.get(position);
            // The branch is chosen by holder class, which matches the class that
            // onCreateViewHolder built from getItemViewType.
            if (holder instanceof TimeHolder) {
                TimeHolder timeHolder = (TimeHolder) holder;
                // A header at position 0 shows a fixed label and ignores the bean's operate time.
                // A header at any later position, for example 3, shows getOperate_time() as it is.
                if(position == 0){
                    timeHolder.item_time_view.setText("今天");
                }else {
                    timeHolder.item_time_view.setText(bean.getOperate_time());
                }
            } else {
                ItemHolder itemHolder = (ItemHolder) holder;
                // A null field is shown as empty text. The title goes through
                // FhfxUtil.createSongTypeText with false.
                if (bean.getTitle() != null) {
                    itemHolder.item_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(),false));
                } else {
                    itemHolder.item_title.setText("");
                }
                if (bean.getSource_from() != null) {
                    itemHolder.item_duration.setText(bean.getSource_from());
                } else {
                    itemHolder.item_duration.setText("");
                }
                if (bean.getPublish_time() != null) {
                    itemHolder.item_time.setText(bean.getPublish_time());
                } else {
                    itemHolder.item_time.setText("");
                }
                // Each bind sets a new listener that replaces the one left from the holder's
                // previous row. The listener captures this bind's bean and position, and a click
                // reports those values.
                itemHolder.item_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2918, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2918, new Class[]{View.class}, Void.TYPE);
                        } else {
                            if (itemClickListener != null) {
                                // Passes an empty string in the third argument. The module, class
                                // and article ids come from the bean without null checks.
                                itemClickListener.VoiceItemClick(position, bean.getTitle(), "", bean.getModule_id(), bean.getClass_id(), bean.getArticle_id());
                            }
                        }
                    }
                });
                // Hidden on every bind, so a recycled holder never shows it.
                itemHolder.selectView.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2914, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2914, new Class[0], Integer.TYPE);
        } else {
            if (data == null) {
                return 0;
            }
            return data.size();
        }
    }

    /**
     * The constructor and this method can both take over the caller's list object. After that,
     * addData and clearData change that same object.
     */
    public void setData(List<CollectBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2915, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2915, new Class[]{List.class}, Void.TYPE);
        } else {
            // With no list yet, or when given the list already held, the given list is adopted as
            // is. Otherwise the existing list is emptied and refilled in place, and a null argument
            // then throws NullPointerException from addAll.
            if (this.data == null || this.data == data) {
                this.data = data;
            } else {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Appends after the current rows, and a null data list is first replaced by a new ArrayList.
     * The argument must not be null, because addAll would throw. The whole list is refreshed, not
     * only the added range.
     */
    public void addData(List<CollectBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2916, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2916, new Class[]{List.class}, Void.TYPE);
        } else {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place and keeps the same object, so a later setData takes its
     * clear-and-refill branch. With no list at all, the call only triggers a refresh.
     */
    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE);
        } else {
            if (data != null) {
                data.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a voice row's views, looked up once when the holder is created. In onBindViewHolder,
     * item_duration receives source_from and item_time receives publish_time.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView item_title;
        private TextView item_time;
        private TextView item_duration;
        private TextView selectView;

        public ItemHolder(View view) {
            super(view);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_time = (TextView) view.findViewById(R.id.item_time);
            item_duration = (TextView) view.findViewById(R.id.item_duration);
            selectView = (TextView)view.findViewById(R.id.selectView);
        }

    }

    /**
     * Header row holder that carries only the date text view.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        private TextView item_time_view;

        public TimeHolder(View view) {
            super(view);
            item_time_view = (TextView) view.findViewById(R.id.item_time_view);
        }
    }
}
