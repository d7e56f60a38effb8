/*
 * List adapter for DemoBean rows, inflated from a two-column video item layout.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.DemoBean;

import java.util.List;

public class LikeListAdapter extends BaseQuickAdapter<DemoBean, BaseViewHolder> {
    public LikeListAdapter(@Nullable List<DemoBean> data) {
        super(R.layout.item_video_two_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DemoBean item) {
        ImageView img_cover = helper.getView(R.id.img_cover);
        ImageView item_delete = helper.getView(R.id.item_delete);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_play_number = helper.getView(R.id.tv_play_number);
        TextView tv_zan_number = helper.getView(R.id.tv_zan_number);
    }
}
