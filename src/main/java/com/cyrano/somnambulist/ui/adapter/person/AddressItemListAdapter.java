/*
 * Lists Region names for an address picker and colours the row whose name equals choseItemName
 * with a highlight colour, every other row grey. Name taps are registered as child clicks with
 * BaseQuickAdapter, so the host receives them through that adapter's child-click listener.
 * sourceType is only stored and read back.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;

import java.util.List;

public class AddressItemListAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String choseItemName;
    private int sourceType;

    public void setChoseItemName(String choseItemName) {
        if (PatchProxy.proxy(new Object[]{choseItemName}, this, changeQuickRedirect, false, 2846, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every row is redrawn so the old highlight clears and the new one appears; a null or
        // empty name highlights nothing.
        this.choseItemName = choseItemName;
        notifyDataSetChanged();
    }

    public int getSourceType() {
        return sourceType;
    }

    public AddressItemListAdapter(@Nullable List<Region> data, int sourceType) {
        super(R.layout.item_address, data);
        this.sourceType = sourceType;
    }

    @Override
    public void convert(BaseViewHolder helper, Region item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2847, new Class[]{BaseViewHolder.class, Region.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        helper.addOnClickListener(R.id.tv_name);

        // Matching is by exact name, so two regions with the same name are both highlighted.
        if (!TextUtils.isEmpty(choseItemName) && choseItemName.equals(item.getName())) {
            tv_name.setTextColor(Color.parseColor("#F4695B"));
        } else {
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }
}
