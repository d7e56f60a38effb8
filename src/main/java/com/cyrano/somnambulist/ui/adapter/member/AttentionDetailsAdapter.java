/*
 * Binds one followed article per row of item_member_details. It shows the title, the date part of
 * publish_time and the first cover image, and a row tap opens NewsArticleReadDetailsActivity.
 * BaseQuickAdapter calls convert for each row it binds, and rows are recycled, so every view this
 * adapter touches is set again on each call, including the cleared cover. The intro and vice title
 * views in the layout are always hidden here.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.content.Intent;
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
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 描述：用户关注类列表适配器
 */
public class AttentionDetailsAdapter extends BaseQuickAdapter<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity, BaseViewHolder> {

    /**
     * Passed to each PatchProxy.proxy call in this class, so that a registered Robust redirect can
     * take over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AttentionDetailsAdapter(@Nullable List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> data) {
        // A null list is allowed; BaseQuickAdapter then starts from an empty list.
        super(R.layout.item_member_details, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity item) {
        // When PatchProxy reports the call as supported, a redirect has already bound the row and
        // the normal body must not run as well.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2640, new Class[]{BaseViewHolder.class,
                MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity.class}, void.class).isSupported) {
            return;
        }
        TextView mTitle = helper.getView(R.id.tv_title);
        TextView mAuthorName = helper.getView(R.id.tv_number);
        ImageView mCover = helper.getView(R.id.img_cover);

        // The shared layout has these two title views, but this list never shows them.
        helper.setVisible(R.id.tv_intro_title, false);
        helper.setVisible(R.id.tv_vice_title, false);

        // Emptiness is judged on the tag-stripped title, so a title made only of HTML tags also
        // hides the view. INVISIBLE keeps the view's space, so rows stay the same height.
        if (TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.title))) {
            mTitle.setVisibility(View.INVISIBLE);
        } else {
            mTitle.setText(FhfxUtil.createSongTypeText(item.title, false));
            mTitle.setVisibility(View.VISIBLE);
        }


        //  获取时间
        String mPublishTime = "";
        // Only the text before the first space is kept, so a value like "<date> <time>" shows just
        // "<date>". An empty publish_time leaves the empty default.
        if (!TextUtils.isEmpty(item.publish_time) && TextUtils.split(item.publish_time, " ").length > 0) {
            mPublishTime = TextUtils.split(item.publish_time, " ")[0];
        }
        // The tv_number view holds the date here. A non-empty date gets two trailing spaces, and
        // an empty one becomes "".
        mAuthorName.setText(String.format("%s", TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(mPublishTime)) ? "" : FhfxUtil.getWithOutHtmlTag(mPublishTime) + "  "));

        // The cover is loaded only when the first image exists and has a non-empty path. Otherwise
        // the cover view is cleared.
        if (item.article_image_list == null || item.article_image_list.size() == 0 || item.article_image_list.get(0) == null || TextUtils.isEmpty(item.article_image_list.get(0).article_image_path)) {
            // Clearing is needed because a recycled row would otherwise keep the previous
            // article's image.
            mCover.setImageDrawable(null);
        } else {
            ImageLoadUtil.loadJustUrl(item.article_image_list.get(0).article_image_path, mCover);
        }

        // The divider is shown for every row, with no special case for the last one.
        helper.setVisible(R.id.line, true);

        /** 点击事件 */
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Same redirect check as in convert, done separately for the click handler.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2641, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The listener captures the item bound by this convert call and is replaced on
                // each bind, so a recycled row opens the current article. Only article_id comes
                // from the item; the class and module extras are the fixed strings "0" and "1".
                mContext.startActivity(new Intent(mContext, NewsArticleReadDetailsActivity.class).putExtra("articleId", item.article_id).putExtra("articleClassId", "0").putExtra("articleModuleId", "1"));
            }
        });

    }
}
