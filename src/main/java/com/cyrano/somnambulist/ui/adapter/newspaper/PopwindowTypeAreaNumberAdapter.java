/*
 * Binds each page entry in the edition selection popup to a text label showing its page number
 * followed by "版". The row whose adapter position equals the currentPosition given at construction
 * is marked selected and drawn in red, and every other row is drawn in dark grey.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;

import java.util.List;

/**
 * 分区版次泡泡界面适配器
 */

public class PopwindowTypeAreaNumberAdapter extends BaseQuickAdapter<PageListInfoBean, BaseViewHolder>{
    public static ChangeQuickRedirect changeQuickRedirect;
    private int currentPosition;
    public PopwindowTypeAreaNumberAdapter(@Nullable List<PageListInfoBean> data, int currentPosition) {
        super(R.layout.item_popwindow_typeare, data);
        this.currentPosition = currentPosition;
    }

    /**
     * The lint warning covers the String.format call below, which uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder helper, PageListInfoBean item) {
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2836,new Class[]{BaseViewHolder.class,PageListInfoBean.class},Void.TYPE).isSupported){
            return;
        }
        TextView nameTv = helper.getView(R.id.name);
        // currentPosition is fixed in the constructor, so a different selection needs a new
        // adapter.
        nameTv.setSelected(helper.getAdapterPosition() == currentPosition);
        // The colour follows the selected state set on the line above, so the two always agree.
        nameTv.setTextColor(Color.parseColor(nameTv.isSelected()?"#FC5555":"#333333"));
        nameTv.setText(String.format("%s版", item.getPage_number()));
    }
}
