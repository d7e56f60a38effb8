/*
 * Binds a list of NewsAudio entries to RecyclerView rows showing title, duration, publish time and
 * a select control. A tap on the title reaches a VoiceItemClickListener, but only while the bean's
 * isVisible flag is false. That flag also decides whether the select control is shown. Tapping the
 * select control flips the bean's checked flag and adds or removes its id through
 * UserEditSelectUtils. setData, addData and clearData edit the held list and then call
 * notifyDataSetChanged.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class BookRackVoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing list, possibly null. getItemCount reports 0 for null, and setData refills an
     * existing list in place.
     */
    private List<NewsAudio> data;
    private Context mContext;

    private VoiceItemClickListener itemClickListener;

    public void setItemClickListener(VoiceItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public BookRackVoiceItemAdapter(List<NewsAudio> data){
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookrack_voice_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NewsAudio bean = data.get(position);
        // The cast is safe because onCreateViewHolder creates only ItemHolder.
        final ItemHolder itemHolder = (ItemHolder) holder;

        //音频标题
        if(bean.getTitle() != null){
            // Null fields are shown as empty text, so a recycled row drops the previous item's text.
            itemHolder.item_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
        }else{
            itemHolder.item_title.setText("");
        }
        //时长
        if (bean.getFileLength() != null) {
            itemHolder.item_duration.setText(bean.getFileLength());
        }else{
            itemHolder.item_duration.setText("");
        }
        //发布时间
        if(bean.getPublishTime() != null){
            itemHolder.item_time.setText(bean.getPublishTime());
        }else{
            itemHolder.item_time.setText("");
        }

        // The title, not a cover, is the tap target here. Its arguments run position, title, an
        // empty string, then module id before class id.
        itemHolder.item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isVisible()){
                    if(itemClickListener != null){
                        itemClickListener.VoiceItemClick(position,bean.getTitle(),"",bean.getModuleId(),bean.getClassId(),bean.getArticleId());
                    }
                }
            }
        });

        // Shows the select control under the same flag that blocks title taps above, so a row is
        // either selectable or openable.
        if(bean.isVisible()){
            itemHolder.selectView.setVisibility(View.VISIBLE);
        }else{
            itemHolder.selectView.setVisibility(View.GONE);
        }
        // The check state comes from isChecked. Taps change it together with the view and the
        // selection store, so a rebind keeps what the user chose.
        if(bean.isChecked()){
            itemHolder.selectView.setSelected(true);
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
        }else{
            itemHolder.selectView.setSelected(false);
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
        }
        itemHolder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected flag, set from isChecked at bind time, picks the direction.
                // Example: an audio entry with id 3 that is unchecked sends "3" to
                // addNewspaperItem and becomes checked.
                if(itemHolder.selectView.isSelected()){
                    UserEditSelectUtils.notNewspaperItem(bean.getId()+"");
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
                    itemHolder.selectView.setSelected(false);
                    bean.setChecked(false);
                }else{
                    UserEditSelectUtils.addNewspaperItem(bean.getId()+"");
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
                    itemHolder.selectView.setSelected(true);
                    bean.setChecked(true);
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
     * 设置数据
     *
     * @param data
     */
    public void setData(List<NewsAudio> data) {
        // With no list held, the argument is adopted as is. Otherwise the held list is cleared and
        // refilled, and a null argument leaves it empty.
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
    public void addData(List<NewsAudio> list) {
        // Creates the list on first use. A null argument throws NullPointerException from addAll.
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
        // Empties the held list in place and then refreshes every row.
        if (data != null){
            data.clear();
        }
        notifyDataSetChanged();
    }



    /**
     * Looks up the four row views once per inflated layout.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView item_title;
        private TextView item_duration;
        private TextView item_time;

        private TextView selectView;

        public ItemHolder(View view) {
            super(view);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_time = (TextView)view.findViewById(R.id.item_time);
            item_duration = (TextView)view.findViewById(R.id.item_duration);
            selectView = (TextView) view.findViewById(R.id.selectView);
        }
    }
}
