/*
 * Binds video search results to item_search_video rows: a cover from the first image, a title
 * passed through the keyword step, then length, source, comment count and support count.
 * BaseQuickAdapter calls convert for each visible item with a reused holder, so every view is set
 * on every bind. The keyword comes from setKeyword and is read only at bind time. Each of the four
 * counter texts passes through StringUtils.securityStr before display.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchVideoResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideoResultBean.VideoListBean, BaseViewHolder> {
    /**
     * Null until the first accepted setKeyword call.
     */
    private String keyword;

    /**
     * Null, empty or unchanged keywords are ignored, and no refresh is triggered.
     */
    public void setKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (keyword.equals(this.keyword)) {
            return;
        }
        this.keyword = keyword;
    }

    public SearchVideoAdapter(@Nullable List<SearchVideoResultBean.VideoListBean> data) {
        super(R.layout.item_search_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchVideoResultBean.VideoListBean item) {
        // The checks run in order, each guarding the next: a null list, an empty list, a null
        // first entry or an empty path all fall to the else branch. That branch sets grey_light as
        // the image, so a reused holder does not keep an earlier cover.
        if (item.getArticle_image_list() != null && !item.getArticle_image_list().isEmpty() && item.getArticle_image_list().get(0) != null &&
                !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
            ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
        } else {
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(TextChangeUtils.changeKeywordColor(FhfxUtil.createSongTypeText(item.getTitle(), false).toString(), keyword, R.color.colorAccent));

        ((TextView) helper.getView(R.id.tv_total_time)).setText(StringUtils.securityStr(item.getFile_length()));
        ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(item.getSource_from()));
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getComment_count()));
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupport_count()));
    }
}
