/*
 * Draggable adapter for news class entries. Each row shows the class type with a "+ " prefix, and
 * its edit icon is hidden.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public class LocalClassAdapter extends BaseItemDraggableAdapter<NewsClassInfo, BaseViewHolder> {
    public LocalClassAdapter(List<NewsClassInfo> data) {
        super(R.layout.item_news_other_class, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsClassInfo item) {
        // INVISIBLE rather than GONE keeps the icon's space, so the name lines up with rows that
        // show the icon.
        helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        // A class type of "Tech" shows as "+ Tech".
        helper.setText(R.id.class_name,"+ "+item.getClass_type());
    }
}
