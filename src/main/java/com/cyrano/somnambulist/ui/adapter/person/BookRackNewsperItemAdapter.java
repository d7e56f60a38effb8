/*
 * Binds a list of ItemInfoBean newspaper entries to RecyclerView rows, each showing a title, a
 * Glide-loaded cover, a publication date, an issue value and a select control. A tap on the cover
 * reaches an OptionItemClickListener with the label "报纸" and the row position, but only while the
 * bean's isVisible flag is false. That same flag shows or hides cardView2. A tap on the select
 * control flips the row's check state and adds or removes the entry's id through
 * UserEditSelectUtils. setData, addData and clearData each change the held list and then call
 * notifyDataSetChanged so every row rebinds.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.ui.activity.person.connector.OptionItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架 报纸 下的 item
 */

public class BookRackNewsperItemAdapter extends RecyclerView.Adapter<BookRackNewsperItemAdapter.ItemHolder>{

    /**
     * Backing list, possibly null. When the constructor or setData adopts a caller's list, the
     * adapter and the caller share that one object, and later setData or clearData calls empty and
     * refill it in place.
     */
    private List<ItemInfoBean> data;
    /**
     * Taken from the first parent seen in onCreateViewHolder, which RecyclerView runs before any
     * bind, so it is set by the time onBindViewHolder passes it to Glide.
     */
    private Context mContext;
    /**
     * Optional: while it is null, cover taps do nothing.
     */
    private OptionItemClickListener itemClickListener;
    public void setItemClickListener(OptionItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public BookRackNewsperItemAdapter(List<ItemInfoBean> data){
        this.data = data;
    }

    @Override
    public BookRackNewsperItemAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookrack_newsper_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final ItemInfoBean bean = data.get(position);
        //报纸标题
        if(bean.getItem_name() != null){
            holder.newspapertitle.setText(FhfxUtil.createSongTypeText(bean.getItem_name(), false));
        }
        //报纸图标
        if(bean.getCoverImg() != null){
            // Glide is given the application context, so the image load is tied to the application
            // rather than to one screen's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCoverImg())
                    .into(holder.newsperIcon);
        }
        //刊出时间
        if(bean.getPub_date() != null){
            holder.newspaperTime.setText(bean.getPub_date());
        }
        // 期数
        if(bean.getItem_number_volume() != null){
            holder.newspaperPeriods.setText(bean.getItem_number_volume());
        }
        //图标点击事件
        holder.newsperIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover taps are forwarded only while isVisible is false, the same flag that shows
                // cardView2 below.
                if (!bean.isVisible()){
                   if(itemClickListener != null){
                       itemClickListener.OptionItemClick("报纸",position);
                   }
                }
            }
        });

        // 根据数据设置卡片显示与隐藏
        if(bean.isVisible()){
            holder.cardView.setVisibility(View.VISIBLE);
        }else{
            holder.cardView.setVisibility(View.GONE);
        }
        //根据原始数据
        if(bean.isShow()){
            // The check state comes from isShow. The click handler below changes it together with
            // the view and the selection store, so a rebind keeps what the user chose.
            holder.selectView.setSelected(true);
            holder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
        }else{
            holder.selectView.setSelected(false);
            holder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
        }

        //单选item 选择删除项
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected flag, set from isShow at bind time, decides the direction. A
                // selected row is unchecked and its id removed, and an unselected row is checked
                // and its id added. Example: id 7 sends the key "7" to addNewspaperItem, and a
                // second tap sends "7" to notNewspaperItem.
                if (holder.selectView.isSelected()){
                    UserEditSelectUtils.notNewspaperItem(bean.getId()+"");
                    holder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
                    holder.selectView.setSelected(false);
                    bean.setIsShow(false);
                }else{
                    UserEditSelectUtils.addNewspaperItem(bean.getId()+"");
                    holder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
                    holder.selectView.setSelected(true);
                    bean.setIsShow(true);
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data != null ? data.size() : 0;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<ItemInfoBean> data) {
        // With no list held, the argument is adopted as is, even if it is null. Otherwise the held
        // list is cleared and the new items are copied into it, and a null argument leaves it
        // empty.
        if (this.data == null){
            this.data = data;
        }else {
            this.data.clear();
            if (data != null){
                this.data.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<ItemInfoBean> list) {
        // A list is created on first use, so items can be appended before any setData. The list
        // argument must be non-null, because addAll throws NullPointerException on null.
        if (data == null){
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (data != null){
            data.clear();
        }
        notifyDataSetChanged();
    }



    /**
     * Looks up the row's views once per inflated layout, so binds reuse them instead of repeating
     * findViewById.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView selectView;
        private ImageView newsperIcon;
        private TextView newspapertitle;
        private TextView newspaperTime;
        private TextView newspaperPeriods;



        public ItemHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView2);
            selectView = (TextView) view.findViewById(R.id.selectView);
            newsperIcon = (ImageView)view.findViewById(R.id.newsperIcon);
            newspapertitle = (TextView) view.findViewById(R.id.newspapertitle);
            newspaperTime = (TextView)view.findViewById(R.id.newspaperTime);
            newspaperPeriods = (TextView)view.findViewById(R.id.newspaperPeriods);



        }
    }
}
