/*
 * Binds hot-column items into cover-card rows. Glide loads the cover image, and the class type is
 * styled as the title with HTML tags stripped. The item's own title becomes the info line, shown
 * as plain text with tags removed, followed by the view count and publish time.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.HotColumnBean;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class HotColumnListAdapter extends BaseQuickAdapter<HotColumnBean, BaseViewHolder> {
    public HotColumnListAdapter(@Nullable List<HotColumnBean> data) {
        super(R.layout.item_hot_column_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotColumnBean item) {
        ImageView img_cover = helper.getView(R.id.img_cover);
        TextView tv_play_number = helper.getView(R.id.tv_play_number);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_time = helper.getView(R.id.tv_time);

        Glide.with(mContext).load(item.getClass_img()).into(img_cover);
        tv_play_number.setText(item.getView_count());
        // The class type, not the item title, is what gets the styled treatment in this row.
        tv_title.setText(FhfxUtil.createSongTypeText(FhfxUtil.getWithOutHtmlTag(item.getClass_type()), false));
        // The title is stripped of tags but not styled, unlike the class type above.
        tv_info.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        tv_time.setText(item.getPublish_time());
    }
}
