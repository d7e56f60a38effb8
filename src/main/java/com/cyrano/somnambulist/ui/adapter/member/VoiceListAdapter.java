/*
 * Binds each entity to one voice-item row: an HTML-stripped title, time, publisher name, intro and
 * vice titles, the first cover image, and a follow button whose look depends on is_follow_com.
 * Taps on the follow button and the name go to the adapter's item child click listener, and the
 * adapter never changes follow state itself.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class VoiceListAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public VoiceListAdapter(@Nullable List<ClassListEntity> data) {
        super(R.layout.item_member_voice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassListEntity item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(FhfxUtil.createSongTypeText(item.title, false));//标题

        ((TextView) helper.getView(R.id.tv_time)).setText(FhfxUtil.getWithOutHtmlTag(item.publish_time));//时间
        TextView tv_name = ((TextView) helper.getView(R.id.name));
        // A null publisher name shows as an empty string, so a recycled row does not keep the
        // previous name.
        if (item.com_name != null) {
            tv_name.setText(FhfxUtil.getWithOutHtmlTag(item.com_name));
        } else {
            tv_name.setText("");
        }
        TextView tv_view_count = (TextView) helper.getView(R.id.tv_view_count);

        ((TextView) helper.getView(R.id.tv_intro_title)).setText(FhfxUtil.getWithOutHtmlTag(item.introtitle));//短标题

        ((TextView) helper.getView(R.id.tv_vice_title)).setText(FhfxUtil.getWithOutHtmlTag(item.vice_title));//副标题
        // The whole top block, holding the name and the follow button, is hidden when the stripped
        // publisher name is empty.
        helper.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.name)
                .setGone(R.id.layout_item_voice_top, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.com_name)));
        helper.setGone(R.id.tv_intro_title, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.introtitle)));
        helper.setGone(R.id.tv_vice_title, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.vice_title)));

        ImageView imgView = helper.getView(R.id.img_cover);
        // The first image entry's path is passed as it is whenever the list is non-empty, and the
        // cover is hidden only for an empty or null list.
        if (item.article_image_list != null && item.article_image_list.size() > 0) {
            ImageLoadUtil.loadJustUrl(item.article_image_list.get(0).article_image_path, imgView);
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
        }

        TextView tv_attention = helper.getView(R.id.tv_attention);
        // Only is_follow_com equal to 1 gives the selected, grey "followed" style. Any other value
        // shows the red "+follow" label.
        tv_attention.setSelected(item.is_follow_com == 1);
        tv_attention.setTextColor(Color.parseColor(item.is_follow_com == 1 ? "#666666" : "#F23838"));
        tv_attention.setText(FhfxUtil.getWithOutHtmlTag(item.is_follow_com == 1 ? "已关注" : "+关注"));
    }
}
