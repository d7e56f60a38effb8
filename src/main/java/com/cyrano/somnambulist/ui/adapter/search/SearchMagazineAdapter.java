/*
 * Binds magazine search results to item_search_magazine rows: a rounded cover from the latest
 * image, the name passed with the keyword and accent color to TextChangeUtils.changeKeywordColor,
 * the latest volume and the description. setKeyword must run before binding for its keyword to
 * reach convert.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

public class SearchMagazineAdapter extends BaseQuickAdapter<SearchMagazineResultBean.MagazineListBean, BaseViewHolder> {
    private String keyword;

    /**
     * Null, empty or unchanged keywords are skipped, and no refresh follows.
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

    public SearchMagazineAdapter(@Nullable List<SearchMagazineResultBean.MagazineListBean> data) {
        super(R.layout.item_search_magazine, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchMagazineResultBean.MagazineListBean item) {
        ImageView cover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDescribe = helper.getView(R.id.tv_describe);

        // Loaded with 5 as the rounding argument, as in the audio book rows.
        ImageLoadUtil.loadRound(item.getLastest_image(), cover, 5);
        tvTitle.setText(TextChangeUtils.changeKeywordColor(item.getMagazine_name(), keyword, R.color.colorAccent));
        // The latest volume text goes into the time view unchanged.
        tvTime.setText(item.getLastest_volume());
        tvDescribe.setText(item.getDescription());
    }
}
