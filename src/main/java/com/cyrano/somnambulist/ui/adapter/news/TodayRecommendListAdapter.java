/*
 * Binds a list of recommended column entries, each showing a cover image, a title, a total
 * duration and a publish time. The cover loads through Glide with the adapter's context.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class TodayRecommendListAdapter extends BaseQuickAdapter<ColumnDetailListBean, BaseViewHolder> {
    public TodayRecommendListAdapter(@Nullable List<ColumnDetailListBean> data) {
        super(R.layout.item_today_recommend_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ColumnDetailListBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTotalTime = helper.getView(R.id.tv_total_time);
        TextView tvTime = helper.getView(R.id.tv_time);

        // The cover loads only from a non-empty first image path. Otherwise the cover is cleared for
        // this row.
        if(item.getArticle_image_list() != null
        && !item.getArticle_image_list().isEmpty()
        && item.getArticle_image_list().get(0) != null
        && !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path()))
            Glide.with(mContext).load(item.getArticle_image_list().get(0).getArticle_image_path()).into(imgCover);
        else
            Glide.with(mContext).load((String) null).into(imgCover);
        // HTML tags are stripped from the title before it goes to createSongTypeText with false.
        tvTitle.setText(FhfxUtil.createSongTypeText(FhfxUtil.getWithOutHtmlTag(item.getTitle()), false));
        // The total time is formatted from file_length, and the publish time is shown unchanged.
        tvTotalTime.setText(StringUtils.formatTime2(item.getFile_length()));
        tvTime.setText(item.getPublish_time());
    }
}
