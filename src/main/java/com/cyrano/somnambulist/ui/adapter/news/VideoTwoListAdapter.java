/*
 * Binds each NewsVideoItemBean to the single wide-screen layout: a cover from the first image
 * entry, a title with HTML tags stripped, a play count and a like count. Taps on the delete icon
 * reach the host through the BaseQuickAdapter child-click listener.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

/**
 * 宽屏视频列表布局
 */
public class VideoTwoListAdapter extends BaseQuickAdapter<NewsVideoItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoTwoListAdapter(@Nullable List<NewsVideoItemBean> data) {
        super(R.layout.item_video_two_list, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, NewsVideoItemBean item) {
        // A registered redirect may handle the bind instead, in which case nothing below runs.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2796,
                new Class[]{BaseViewHolder.class, NewsVideoItemBean.class}, void.class).isSupported ){
            return ;
        }
        ImageView img_cover = (ImageView) helper.getView(R.id.img_cover);
        ImageView img_delete = (ImageView) helper.getView(R.id.item_delete);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_play_number = (TextView) helper.getView(R.id.tv_play_number);
        TextView tv_zan_number = (TextView) helper.getView(R.id.tv_zan_number);
        helper.addOnClickListener(R.id.item_delete);
        //设置视频的标题和要显示图片
        if (item.getArticle_image_list() != null&&!item.getArticle_image_list().isEmpty()&&item.getArticle_image_list().get(0)!=null && !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
            Glide.with(mContext).load(item.getArticle_image_list().get(0).getArticle_image_path()).into(img_cover);
        } else {
            // Loading a null model replaces any earlier Glide request on the recycled ImageView,
            // so it does not keep the previous row's cover.
            Glide.with(mContext).load((String) null).into(img_cover);
        }
        tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        //设置播放次数
        tv_play_number.setText(String.format("%s次播放", item.getView_count()));
        //设置点赞次数
        tv_zan_number.setText(String.format("%s赞", item.getSupport_count()));
    }
}
