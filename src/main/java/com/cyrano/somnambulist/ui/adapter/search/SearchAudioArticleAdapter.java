/*
 * Binds audio article search results to item_search_audio_article rows, using a recycled holder
 * per item, and reads the keyword set through setKeyword at bind time alongside the title.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchAudioArticleResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

public class SearchAudioArticleAdapter extends BaseQuickAdapter<SearchAudioArticleResultBean.AudioArticleListBean, BaseViewHolder> {
    private String keyword;

    /**
     * Null, empty or unchanged input is ignored, and nothing is refreshed, so call it before rows
     * bind.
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

    public SearchAudioArticleAdapter(@Nullable List<SearchAudioArticleResultBean.AudioArticleListBean> data) {
        super(R.layout.item_search_audio_article, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchAudioArticleResultBean.AudioArticleListBean item) {
        // The builder is turned into a plain String before the keyword step, so spans it holds do
        // not reach the view.
        SpannableStringBuilder textSb = FhfxUtil.createSongTypeText(item.getTitle(), false);

        ((TextView) helper.getView(R.id.title)).setText(TextChangeUtils.changeKeywordColor(textSb.toString(), keyword, R.color.colorAccent));
        // Length and publish time are shown exactly as the item returns them;
        // BaseViewHolder.setText returns the holder, which lets the calls chain.
        helper.setText(R.id.tv_audio_length, item.getFileLength()).setText(R.id.tv_time, item.getPublishTime());
    }
}
