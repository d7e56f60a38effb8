/*
 * Binds a list of Video entries to RecyclerView rows showing title, duration, source, like and
 * comment counts and a Glide-loaded cover, with the tag label hidden on every bind. A tap on the
 * cover reaches a VideoItemClickListener with the position and the class, module and article ids,
 * but only while the bean's isVisible flag is false. That flag also shows the select control.
 * Tapping the select control flips the bean's checked flag and adds or removes its id through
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class BookRackVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing list, possibly null. getItemCount treats null as empty, and setData refills an
     * existing list in place rather than replacing it.
     */
    private List<Video> data;
    /**
     * Set from the first parent in onCreateViewHolder, before any bind, so the Glide call in
     * onBindViewHolder can rely on it.
     */
    private Context mContext;

    private VideoItemClickListener itemClickListener;

    public void setItemClickListener(VideoItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public BookRackVideoItemAdapter(List<Video> data){
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookrack_video_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Video bean = data.get(position);
        // The cast holds because onCreateViewHolder returns only ItemHolder instances.
        final ItemHolder itemHolder = (ItemHolder) holder;

        //视频标题
        if (bean.getTitle() != null) {
            itemHolder.tv_title.setText(FhfxUtil.getWithOutHtmlTag(bean.getTitle()));
        }
        //视频时长
        itemHolder.tv_total_time.setText(StringUtils.securityStr(bean.getFileLength()));
        //来源
        if(bean.getSourceFrom() != null){
            itemHolder.tv_news_time.setText(bean.getSourceFrom());
        }
        // The tag label is hidden on every bind, so no row of this adapter ever shows it.
        itemHolder.tv_tag.setVisibility(View.GONE);
        //点赞数
        if(bean.getSupportCount() != null){
            itemHolder.tv_zan_number.setText(bean.getSupportCount());
        }
        //评论数
        if(bean.getCommentCount() != null){
            itemHolder.tv_comment_number.setText(bean.getCommentCount());
        }
        //封面
        if(bean.getVideoCover() != null){
            // Uses the application context, so Glide ties the cover load to the application rather
            // than to a screen.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getVideoCover())
                    .into(itemHolder.img_cover);
        }

        itemHolder.img_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover taps are forwarded only when isVisible is false, so a row whose select
                // control is showing cannot be opened.
                if (!bean.isVisible()){
                    if(itemClickListener != null){
                        itemClickListener.VideoItemClick(position,bean.getClassId(),bean.getModuleId(),bean.getArticleId());
                    }
                }
            }
        });

        //播放
        itemHolder.img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //分享
        itemHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //评论
        itemHolder.img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //点赞
        itemHolder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // This is the same flag that blocks the cover tap above, so each row is either selectable
        // or openable, never both.
        if (bean.isVisible()){
            itemHolder.selectView.setVisibility(View.VISIBLE);
        } else {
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
                // The direction comes from the view's selected flag, which the bind above set from
                // isChecked. Example: an unchecked video with id 12 sends "12" to addNewspaperItem
                // and becomes checked, and a second tap sends "12" to notNewspaperItem.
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
        // A null list counts as empty, so nothing is bound before data arrives.
        return data != null ? data.size() : 0;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<Video> data) {
        // With no list held, the argument is adopted, even if null. Otherwise the held list is
        // cleared and refilled with copies of its items, and a null argument leaves it empty.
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
    public void addData(List<Video> list) {
        // Creates the list on first use. The argument must be non-null, because addAll throws
        // NullPointerException on null.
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
        // Clears in place, so any caller holding the same list object sees it emptied too.
        if (data != null){
            data.clear();
        }
        notifyDataSetChanged();
    }



    /**
     * Looks up every row view once per inflated layout, for reuse across binds.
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

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_total_time = (TextView) view.findViewById(R.id.tv_total_time);
            tv_news_time = (TextView) view.findViewById(R.id.tv_news_time);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_zan_number = (TextView) view.findViewById(R.id.tv_zan_number);
            tv_comment_number = (TextView) view.findViewById(R.id.tv_comment_number);

            img_cover = (RoundImageView) view.findViewById(R.id.img_cover);
            img_play = (ImageView) view.findViewById(R.id.img_play);
            img_share = (ImageView) view.findViewById(R.id.img_share);
            img_comment = (ImageView) view.findViewById(R.id.img_comment);
            img_zan = (ImageView) view.findViewById(R.id.img_zan);
            selectView = (TextView) view.findViewById(R.id.selectView);
        }
    }
}
