/*
 * Backs a RecyclerView of collected video items with date header rows between them.
 * getItemViewType reads each CollectBean's type to choose a header row or a video row,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the title, duration,
 * source, counts and cover from the bean. The cover is loaded with Glide through the context
 * cached in onCreateViewHolder, which RecyclerView always calls before it binds a holder. Taps on
 * the cover go to the VideoItemClickListener given to setItemClickListener. setData, addData and
 * clearData change the list and refresh the whole view.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list may be null, in which case the adapter reports zero rows.
     */
    private List<CollectBean> data;

    //不同布局类型默认值
    private final int VIEW_TIME = 1;
    /**
     * Rows whose type is null or anything other than "1" use this video layout.
     */
    private final int VIEW_Voice = 2;

    private VideoItemClickListener itemClickListener;

    public void setItemClickListener(VideoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CollectVideoItemAdapter(List<CollectBean> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Null is checked first so equals is never called on null, and only "1" produces a header.
        if (data.get(position).getType() == null){
            return VIEW_Voice;
        }
        if (data.get(position).getType().equals("1")){
            return VIEW_TIME;
        }
        return VIEW_Voice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is kept from the first parent because onBindViewHolder needs it for Glide.
        if(mContext == null){
            mContext = parent.getContext();
        }
        if (viewType == VIEW_TIME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view,parent,false);
            return new TimeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_video,parent,false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final CollectBean bean = data.get(position);

        if (holder instanceof TimeHolder) {
            TimeHolder timeHolder = (TimeHolder) holder;
            // Only the header at position 0 shows the fixed label, and later headers show
            // operate_time.
            if(position == 0){
                timeHolder.item_time_view.setText("今天");
            }else{
                timeHolder.item_time_view.setText(bean.getOperate_time());
            }
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // HTML tags are stripped from the title. A null title clears the text so that a reused
            // holder shows no stale title.
            if(bean.getTitle() != null){
                itemHolder.tv_title.setText(FhfxUtil.getWithOutHtmlTag(bean.getTitle()));
            }else{
                itemHolder.tv_title.setText("");
            }
            itemHolder.tv_total_time.setText(StringUtils.securityStr(bean.getFile_length()));

            // A null or empty source hides the field with INVISIBLE, which keeps its layout space
            // so that the row does not shift. The old text is not cleared but cannot be seen.
            if(bean.getSource_from() != null && !TextUtils.isEmpty(bean.getSource_from())){
                itemHolder.tv_news_time.setText(bean.getSource_from());
                itemHolder.tv_news_time.setVisibility(View.VISIBLE);
            }else{
                itemHolder.tv_news_time.setVisibility(View.INVISIBLE);
            }
            // The tag view is hidden for every video row.
            itemHolder.tv_tag.setVisibility(View.GONE);
            // The counts are shown as the strings the bean holds, and a null count becomes empty
            // text.
            if(bean.getSupport_count() != null){
                itemHolder.tv_zan_number.setText(bean.getSupport_count());
            }else{
                itemHolder.tv_zan_number.setText("");
            }
            if(bean.getComment_count() != null){
                itemHolder.tv_comment_number.setText(bean.getComment_count());
            }else{
                itemHolder.tv_comment_number.setText("");
            }
            // A missing or empty article_image_list leaves the cover empty. Only the
            // first image is used as the cover.
            if(bean.getArticle_image_list() != null && !bean.getArticle_image_list().isEmpty()
                    && bean.getArticle_image_list().get(0) != null
                    && bean.getArticle_image_list().get(0).getArticle_image_path() != null){
                // The application context is used so that the Glide request is not tied to an
                // activity's lifecycle.
                Glide.with(mContext.getApplicationContext())
                        .load(bean.getArticle_image_list().get(0).getArticle_image_path())
                        .into(itemHolder.img_cover);
            }else{
                // Null still goes through Glide so that any request left on this reused ImageView
                // is replaced and the old cover does not stay.
                Glide.with(mContext.getApplicationContext())
                        .load((String) null)
                        .into(itemHolder.img_cover);
            }
            // A new listener is set on every bind so that the click reports the bean of the
            // current position.
            itemHolder.img_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener!=null){
                        // module_id is parsed with Integer.parseInt for the first argument, and
                        // the call happens only when a listener is set.
                        itemClickListener.VideoItemClick(Integer.parseInt(bean.getModule_id()),bean.getClass_id(),
                                bean.getModule_id(),bean.getArticle_id());
                    }
                }
            });
            // The selection view is hidden for every video row.
            itemHolder.selectView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    //设置数据
    public void setData(List<CollectBean> data){
        // With no list yet, the argument itself becomes the backing list. Otherwise the existing
        // list is cleared and refilled in place.
        if (this.data == null){
            this.data = data;
        }else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<CollectBean> list){
        // The list is created on first use so that appending works after the adapter was
        // constructed with null.
        if(data == null){
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData(){
        if(data!=null){
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the video row's views, which are looked up once per inflation.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_total_time;
        private TextView tv_news_time;
        private TextView tv_tag;
        private TextView tv_zan_number;
        private TextView tv_comment_number;

        RoundImageView img_cover;
        ImageView img_play;
        ImageView img_share;
        ImageView img_comment;
        ImageView img_zan;
        private TextView selectView;

        public ItemHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_total_time = view.findViewById(R.id.tv_total_time);
            tv_news_time = view.findViewById(R.id.tv_news_time);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_zan_number = view.findViewById(R.id.tv_zan_number);
            tv_comment_number = view.findViewById(R.id.tv_comment_number);
            img_cover = view.findViewById(R.id.img_cover);
            img_play = view.findViewById(R.id.img_play);
            img_share = view.findViewById(R.id.img_share);
            img_comment = view.findViewById(R.id.img_comment);
            img_zan = view.findViewById(R.id.img_zan);
            selectView = view.findViewById(R.id.selectView);
        }
    }

    /**
     * Header holder with a single text view for the date label.
     */
    class TimeHolder extends RecyclerView.ViewHolder {

        private TextView item_time_view;

        public TimeHolder(View view) {
            super(view);

            item_time_view = view.findViewById(R.id.item_time_view);
        }
    }
}
