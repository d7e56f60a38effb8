/*
 * Backs a RecyclerView of collected picture items and uses one row layout for every entry.
 * onCreateViewHolder inflates that layout into an ItemHolder, and onBindViewHolder writes the
 * bean's title into it through FhfxUtil.createSongTypeText. The backing list is replaced, extended
 * or emptied by setData, addData and clearData, and each call is followed by a full refresh.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectPictureItemAdapter extends RecyclerView.Adapter<CollectPictureItemAdapter.ItemHolder> {

    private Context mContext;
    /**
     * The list may be null, and getItemCount then reports zero rows.
     */
    private List<CollectBean> data;

    public CollectPictureItemAdapter(List<CollectBean> data) {
        this.data = data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no getItemViewType override, so viewType is ignored and every row uses the same
        // picture layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_picture,parent,false);
        if(mContext == null){
            mContext = parent.getContext();
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CollectBean bean = data.get(position);

        // Only the title is bound. When the title is null, the text view is left as it was.
        if(bean.getTitle() != null){
            holder.tv_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(),false));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    //设置数据
    public void setData(List<CollectBean> data){
        // A null list is replaced by the argument itself, while an existing list is cleared and
        // refilled so that its identity is kept.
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
        if(data == null){
            // The list is created lazily so that appending works after the adapter was constructed
            // with null.
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData(){
        // The view is refreshed even when there was no list to clear.
        if(data!=null){
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the picture row's views once per inflation so that binding does not search the
     * layout again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        ImageView img_cover;
        private TextView tv_title;
        private TextView tv_news_time;

        private TextView tv_comment_number;
        private TextView tv_zan_number;

        public ItemHolder(View view) {
            super(view);

            img_cover = view.findViewById(R.id.img_cover);
            tv_title = view.findViewById(R.id.tv_title);
            tv_news_time = view.findViewById(R.id.tv_news_time);
            tv_comment_number = view.findViewById(R.id.tv_comment_number);
            tv_zan_number = view.findViewById(R.id.tv_zan_number);
        }
    }
}
