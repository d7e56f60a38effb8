/*
 * Binds audio book search results to item_search_listen_book rows, filling the name, author line,
 * a formatted info line and a rounded cover per item. The keyword held by setKeyword is applied to
 * the item name each time convert runs.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

public class SearchListenBookAdapter extends BaseQuickAdapter<SearchAudioResultBean.AudioListBean, BaseViewHolder> {
    private String keyword;

    /**
     * Null, empty or repeated keywords are ignored, and no rows are refreshed.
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

    public SearchListenBookAdapter(@Nullable List<SearchAudioResultBean.AudioListBean> data) {
        super(R.layout.item_search_listen_book, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchAudioResultBean.AudioListBean item) {
        ImageView cover = helper.getView(R.id.img_cover);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvInfo = helper.getView(R.id.tv_info);

        tvName.setText(TextChangeUtils.changeKeywordColor(item.getItem_name(), keyword, R.color.colorAccent));
        // The author resource is always formatted with an empty argument, so every row gets the
        // same author text.
        tvAuthor.setText(String.format(mContext.getResources().getString(R.string.text_search_listen_author),""));
        String fileLength=item.getFile_length();
        // Both parts default to "0" so the info line is still filled when the length is null,
        // empty or has no colon; "45" splits into one part and shows 0 and 0.
        String s="0";
        String min="0";
        // "h:m:s" puts parts 0 and 1 into s and min. For example, "1:02:03" gives s="1", min="02".
        // "m:s" sets only min from part 0, so "02:03" gives s="0", min="02". Other shapes keep "0"
        // for both.
        if (!TextUtils.isEmpty(fileLength)){
            String[] split = fileLength.split(":");
            if (split.length==3){
                s=split[0];
                min=split[1];
            }
            if (split.length==2){
                min=split[0];
            }
        }

        // Arguments fill the info resource in the order s, min, click count, chapter count, so its
        // placeholders must match that order and number.
        tvInfo.setText(String.format(mContext.getResources().getString(R.string.text_search_listen_info),
                s, min,
                item.getClick_count(), item.getChapter_num()));
        // The cover loads last, through ImageLoadUtil.loadRound with 5 as its rounding argument.
        ImageLoadUtil.loadRound(item.getCover_image(), cover, 5);
    }
}
