/*
 * Fills a list whose rows come in two kinds: a row whose type is "1" becomes a header showing the
 * points total, and every other row becomes a coupon card with a title, hint, time, whole-number
 * value, use state and rounded image. getItemViewType maps each bean to VIEW_ONE or VIEW_TWO,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder chooses what to
 * fill by the holder's class. All clicks go to one ScoreCardClickListener with a label and a
 * position. Cards report their own position only while unused, and the header reports position 0
 * only when a nonzero points value exists. The first create call caches the context for the Glide
 * loads in later binds.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.TabScoreCardBean;
import com.cyrano.somnambulist.ui.activity.person.connector.ScoreCardClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemScoreCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept by reference from the constructor or setData; it may be null, and the adapter then
     * shows no rows.
     */
    private List<TabScoreCardBean> data; //数据源
    /**
     * These are the view-type codes that getItemViewType returns and onCreateViewHolder compares;
     * they only need to differ from each other.
     */
    private final int VIEW_ONE = 1;
    private final int VIEW_TWO = 2;
    private Context mContext; //上下文

    private ScoreCardClickListener itemClickListener;//子项的点击事件实例

    public void setItemClickListener(ScoreCardClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemScoreCardAdapter(List<TabScoreCardBean> data) {
        this.data = data;
    }

    @Override//值为int，告知position位置的itemView类型，传递给createXXX做条件判断
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2989, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only an exact "1" gives the header type; any other string gives a coupon card.
        if (data.get(position).getType().equals("1")) {
            return VIEW_ONE;
        } else {
            return VIEW_TWO;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2990, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        //viewType是getItemViewType（）方法返回值，不可以额外增加参数
        if (mContext == null) {
            // Cached once, because binds use it to start Glide loads.
            mContext = parent.getContext();
        }
        RecyclerView.ViewHolder viewHolder;
        // For example, a bean with type "1" arrives here as VIEW_ONE and gets the head layout,
        // while type "2" or "" gets the card layout.
        if (viewType == VIEW_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_card_head, parent, false);
            viewHolder = new ItemHeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_card, parent, false);
            viewHolder = new ItemHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 2991, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final TabScoreCardBean bean = data.get(position);
        // Branching on the holder class follows the choice made in onCreateViewHolder, so each
        // bean is filled into the layout built for its type.
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.score_hint.setText(bean.getHint());
            itemHolder.score_time.setText(bean.getTime());
            itemHolder.score_title.setText(FhfxUtil.getWithOutHtmlTag(bean.getTitle()));
            //只显示整数部分
            int dotIndex = bean.getValue().indexOf(".");
            // Cuts at the first dot. For example, "12.50" gives dotIndex 2 and shows "12", "30"
            // has no dot (index -1) and shows unchanged, and ".5" shows an empty string.
            itemHolder.score_value.setText(dotIndex >= 0 ? bean.getValue().substring(0, dotIndex) : bean.getValue());
            // A used card drops both click listeners, because a recycled holder may still carry
            // the ones set while it showed an unused card.
            if (bean.getState().equals("1")) {
                // The newlines stack the three characters vertically, one per line.
                itemHolder.score_state.setText("已\n使\n用");
                itemHolder.score_state.setOnClickListener(null);
                itemHolder.imageView3.setOnClickListener(null);
            } else {
                itemHolder.score_state.setText("去\n使\n用");
                // The state label and the image beside it both send the same coupon-details label
                // with this row's position, captured at bind time.
                itemHolder.score_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2996, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //通过接口回调点击事件
                        if (itemClickListener != null) {
                            itemClickListener.ScoreCarditemClick("卡券详情", position);
                        }
                    }
                });
                itemHolder.imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2997, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //通过接口回调点击事件
                        if (itemClickListener != null) {
                            itemClickListener.ScoreCarditemClick("卡券详情", position);
                        }
                    }
                });
            }
            // The placeholder shows while the image loads and the fallback shows when the image
            // address is null; the center crop runs before the 10 pixel rounded corners are
            // applied.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_logo)
                    .fallback(R.drawable.ic_logo)
                    .centerCrop()
                    .transform(new RoundedCorners(10));
            // Started through the application context, so the load is tied to the application's
            // lifecycle and not to an activity's.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCoupon_image())
                    .apply(options)
                    .into(itemHolder.score_icon);
        } else if (holder instanceof ItemHeadHolder) {
            ItemHeadHolder itemHeadHolder = (ItemHeadHolder) holder;
            // Shown exactly as given, with no decimals cut off, unlike the card value.
            itemHeadHolder.integral_num.setText(bean.getIntegral());
            itemHeadHolder.head_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2998, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A points value of "0" or an empty string shows a short "no points record"
                    // toast and skips the callback.
                    if (bean.getIntegral().equals("0") || bean.getIntegral().equals("")) {
                        ToastStaticUtils.showShortMessage("暂无积分记录");
                        return;
                    }
                    if (itemClickListener != null) {
                        // Always passes 0 as the position, whichever row holds the header.
                        itemClickListener.ScoreCarditemClick("积分记录", 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2992, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();

    }

    public void setData(List<TabScoreCardBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2993, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list given when none is held is kept by reference. A different list is copied into the
        // held one, so the caller's first list changes too. Passing the held list itself skips the
        // copy, which would otherwise clear the list before reading it.
        if (this.data == null) {
            this.data = data;
        } else if (this.data != data) {
            this.data.clear();
            this.data.addAll(data);
        }
        // All rows are redrawn, so RecyclerView asks for the view type of every position again.
        notifyDataSetChanged();
    }

    public void addData(List<TabScoreCardBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2994, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appending to a null list first creates a new ArrayList, which from then on is not shared
        // with any caller.
        if (data == null) {
            data = new ArrayList<TabScoreCardBean>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Emptied in place, so a caller still holding the list also sees it emptied.
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView score_value;//积分值
        private TextView score_title;//标题
        private TextView score_hint;//提示
        private TextView score_time;//时间
        private TextView score_state;//使用状态
        private ImageView score_icon; //图标
        /**
         * A second clickable image that opens the same details as the state label, but only on an
         * unused card.
         */
        private ImageView imageView3; //图标

        public ItemHolder(View itemView) {
            super(itemView);
            score_value = itemView.findViewById(R.id.score_value);
            score_title = itemView.findViewById(R.id.score_title);
            score_hint = itemView.findViewById(R.id.score_hint);
            score_time = itemView.findViewById(R.id.score_time);
            score_state = itemView.findViewById(R.id.score_state);
            score_icon = itemView.findViewById(R.id.score_icon);
            imageView3 = itemView.findViewById(R.id.imageView3);
        }
    }

    /**
     * Holds the header's points text and the clickable area that opens the points record.
     */
    class ItemHeadHolder extends RecyclerView.ViewHolder {
        private TextView integral_num;//积分值
        RelativeLayout head_view;//头部

        public ItemHeadHolder(View itemView) {
            super(itemView);
            integral_num = itemView.findViewById(R.id.integral_num);
            head_view = itemView.findViewById(R.id.head_view);
        }
    }
}
