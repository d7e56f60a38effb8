/*
 * Binds article search results to item_search_article rows. BaseQuickAdapter calls convert once
 * per item with a reused holder. The keyword from setKeyword is read at bind time, so it must be
 * set before rows bind.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

public class SearchArticleAdapter extends BaseQuickAdapter<SearchArticleResultBean.SearchArticleListBean, BaseViewHolder> {
    /**
     * Null until the first accepted setKeyword call; convert passes it through as is.
     */
    private String keyword;

    /**
     * Null, empty or repeated input leaves the field unchanged, so a keyword cannot be cleared
     * here. No refresh follows, so rows already bound keep their old text.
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

    public SearchArticleAdapter(@Nullable List<SearchArticleResultBean.SearchArticleListBean> data) {
        super(R.layout.item_search_article, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchArticleResultBean.SearchArticleListBean item) {
        // An article id that is empty once HTML tags are stripped marks the item as a paper.
        // Papers take item_name and pub_date; other items take source_from and publish_time.
        boolean isPaper = TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getArticle_id()));
        helper.getView(R.id.img_state).setVisibility(View.GONE);
        CardView card = helper.getView(R.id.lay_card);
        ImageView cover = helper.getView(R.id.img_cover);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tvInfo = helper.getView(R.id.tv_info);
        // Both fallbacks hide the card explicitly because holders are reused, and a row without a
        // usable first image path must not keep an earlier card visible.
        if (item.getArticle_image_list() != null && item.getArticle_image_list().size() != 0) {
            if (!TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
                ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), cover);
                card.setVisibility(View.VISIBLE);
            } else {
                card.setVisibility(View.GONE);
            }
        } else {
            card.setVisibility(View.GONE);
        }
        tv_title.setText(TextChangeUtils.changeKeywordColor(FhfxUtil.createSongTypeText(item.getTitle(), false).toString(), keyword, R.color.colorAccent));
        tv_title.setTypeface(App.getTypeface());
        // Two optional parts are joined, and each is dropped when empty or followed by two spaces:
        // the source text shortened by StringUtils.getSourceFromStr with the view's paint and 9,
        // then the tag-stripped date. For example, an empty source and a date "d" give "d  ".
        tvInfo.setText(String.format("%s%s",
                TextUtils.isEmpty(isPaper ? item.getItem_name() : item.getSource_from()) ? "" : StringUtils.getSourceFromStr(tvInfo.getPaint(), isPaper ? item.getItem_name() : item.getSource_from(), 9) + "  ",
                TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(isPaper ? item.getPub_date() : item.getPublish_time())) ? "" : FhfxUtil.getWithOutHtmlTag(isPaper ? item.getPub_date() : item.getPublish_time()) + "  "));
    }
}
