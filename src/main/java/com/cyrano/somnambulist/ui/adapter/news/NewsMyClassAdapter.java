/*
 * Lists the user's chosen news categories for drag reordering, keeping the first fixItemNumber
 * positions fixed: they never show the edit icon, never start a drag and never take part in a
 * move. convert reads the shared edit-mode, fixed-count and chosen-name fields at each bind, and
 * only setEditMode triggers a rebind itself.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public class NewsMyClassAdapter extends BaseItemDraggableAdapter<NewsClassInfo, BaseViewHolder> {

    /**
     * 是否为编辑模式
     */
    private boolean mIsEditMode;

    //选中item
    private String choseItem = null;

    //头部fix状态的number
    private int fixItemNumber = 1;

    public NewsMyClassAdapter(List<NewsClassInfo> data) {
        super(R.layout.item_news_my_class, data);
    }

    public void setFixItemNumber(int fixItemNumber) {
        this.fixItemNumber = fixItemNumber;
    }

    public void setChoseItem(String choseItem) {
        this.choseItem = choseItem;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setEditMode(boolean isEdit) {
        this.mIsEditMode = isEdit;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, NewsClassInfo item) {

        // The edit icon appears only in edit mode with at least two categories, so a single
        // remaining category never shows it.
        if (mIsEditMode && getData().size() > 1) {
            helper.getView(R.id.edit_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        }

        // Fixed header rows override the rule above: with fixItemNumber 2, positions 0 and 1 keep
        // the icon hidden even in edit mode.
        if (helper.getLayoutPosition() < fixItemNumber) {
            helper.getView(R.id.edit_icon).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.class_name, item.getClass_type());

        // With no chosen name, the text color and background are left untouched.
        if (TextUtils.isEmpty(choseItem)) {
            return;
        }

        if (TextUtils.equals(item.getClass_type(), choseItem)) {
            helper.setTextColor(R.id.class_name, Color.parseColor("#FC5555"));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_chose);
        } else {
            helper.setTextColor(R.id.class_name, Color.parseColor("#212121"));
            helper.getView(R.id.class_name).setBackgroundResource(R.drawable.shape_all_cnncc_text_bg_my);
        }

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        int pos = getViewHolderPosition(viewHolder);
        if (pos < fixItemNumber)
            return;
        super.onItemDragStart(viewHolder);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // A move happens only when both ends lie past the fixed rows. With fixItemNumber 1,
        // dragging position 3 onto 0 is ignored, while dragging 3 onto 1 passes the move to the
        // base adapter.
        if (from >= fixItemNumber && to >= fixItemNumber) {
            super.onItemDragMoving(source, target);
        }
    }

}
