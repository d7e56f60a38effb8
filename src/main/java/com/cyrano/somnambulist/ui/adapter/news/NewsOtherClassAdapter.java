/*
 * Lists categories not yet chosen on the item_news_other_class layout, showing each name with a
 * plus-sign prefix and the edit icon always hidden.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public class NewsOtherClassAdapter extends BaseItemDraggableAdapter<NewsClassInfo, BaseViewHolder> {

    public NewsOtherClassAdapter(List<NewsClassInfo> data) {
        super(R.layout.item_news_other_class, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsClassInfo item) {
        // The icon is hidden on every bind, so recycled rows never keep it visible.
        helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);

        helper.setText(R.id.class_name, "+ " + item.getClass_type());
    }
}
