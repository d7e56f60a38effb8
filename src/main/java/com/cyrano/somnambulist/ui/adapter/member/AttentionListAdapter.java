/*
 * Binds followed-column articles to item_member_voice rows. Each row shows the source name, title,
 * optional intro and vice titles, publish time, an optional cover, and a follow button whose look
 * follows is_follow_com. Taps on tv_attention and name are registered as child clicks, so whoever
 * sets the adapter's item-child-click listener handles following and opening the source.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 描述：用户关注列表适配器
 */
public class AttentionListAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The list may be null; BaseQuickAdapter then uses an empty one.
     */
    public AttentionListAdapter(@Nullable List<ClassListEntity> data) {
        super(R.layout.item_member_voice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassListEntity item) {
        // If a redirect handles convert, the rest of the binding is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2642, new Class[]{BaseViewHolder.class, ClassListEntity.class}, void.class).isSupported) {
            return;
        }
        TextView mTitle = helper.getView(R.id.tv_title);
        // The raw title is passed to createSongTypeText, unlike the other fields, which are
        // stripped of HTML tags.
        mTitle.setText(FhfxUtil.createSongTypeText(item.title, false));
        TextView mAuthorTime = helper.getView(R.id.tv_time);
        // com_name wins when its tag-stripped text is non-empty. A com_name of only tags, such as
        // "<b></b>", falls back to author.
        String mAuthor = TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.com_name)) ? item.author : item.com_name;
        TextView mAuthorName = helper.getView(R.id.name);
        mAuthorName.setText(FhfxUtil.getWithOutHtmlTag(mAuthor));
        TextView mIntroTile = helper.getView(R.id.tv_intro_title);
        mIntroTile.setText(FhfxUtil.getWithOutHtmlTag(item.introtitle));
        TextView mViceTitle = helper.getView(R.id.tv_vice_title);
        mViceTitle.setText(FhfxUtil.getWithOutHtmlTag(item.vice_title));
        // A publish time that is non-empty after stripping gets two trailing spaces, and an empty
        // one shows "".
        mAuthorTime.setText(String.format("%s", TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.publish_time)) ? "" : FhfxUtil.getWithOutHtmlTag(item.publish_time) + "  "));
        // BaseQuickAdapter's setGone shows the view when the flag is true and hides it with GONE
        // otherwise. The top block with the name and follow button therefore appears only when
        // author or com_name has text after stripping.
        helper.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.name).setGone(R.id.layout_item_voice_top, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.author)) || !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.com_name)));
        ImageView mCover = helper.getView(R.id.img_cover);
        /** 简介 **/
        helper.setGone(R.id.tv_intro_title, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.introtitle)));
        /** 副标题 **/
        helper.setGone(R.id.tv_vice_title, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.vice_title)));

        // A cover is shown whenever the image list has at least one entry, and the first entry's
        // path is loaded. With no list or an empty list the view is GONE and takes no space.
        if (item.article_image_list != null && item.article_image_list.size() > 0) {
            ImageLoadUtil.loadJustUrl(item.article_image_list.get(0).article_image_path, mCover);
            mCover.setVisibility(View.VISIBLE);
        } else {
            mCover.setVisibility(View.GONE);
        }
        /** 设置是否是关注*/
        TextView mAttention = helper.getView(R.id.tv_attention);
        // Only the value 1 counts as followed; any other value gives the unselected state, the
        // second color and the "+关注" label.
        mAttention.setSelected(item.is_follow_com == 1);
        mAttention.setTextColor(Color.parseColor(item.is_follow_com == 1 ? "#666666" : "#F23838"));
        mAttention.setText(FhfxUtil.getWithOutHtmlTag(item.is_follow_com == 1 ? "已关注" : "+关注"));
    }
}
