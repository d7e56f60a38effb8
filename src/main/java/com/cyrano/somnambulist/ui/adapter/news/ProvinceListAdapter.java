/*
 * Lists provinces with a head-letter label on each row. The letter of the first row is always
 * hidden. On later rows the letter shows only when it differs from the previous row's letter, so
 * each letter marks the start of its group.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.ProvinceListBean;

import java.util.List;

public class ProvinceListAdapter extends BaseQuickAdapter<ProvinceListBean.ListBean, BaseViewHolder> {

    public ProvinceListAdapter(@Nullable List<ProvinceListBean.ListBean> data) {
        super(R.layout.item_province_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceListBean.ListBean item) {
        TextView tvHeadLetter = helper.getView(R.id.tv_province_start);
        TextView tvProvinceName = helper.getView(R.id.tv_province_name);

        tvHeadLetter.setText(item.getHeadLetter());
        tvProvinceName.setText(item.getProvinceName());

        // Example: letters A, A, B give hidden (first row), hidden (same as previous), shown.
        // INVISIBLE keeps the label's space, so names stay aligned.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            tvHeadLetter.setVisibility(View.INVISIBLE);
        } else {
            String pre = getData().get(position - 1).getHeadLetter();
            // An empty letter on the previous row counts as different, so the current letter is
            // shown.
            if (!TextUtils.isEmpty(pre) && pre.equals(item.getHeadLetter())) {
                tvHeadLetter.setVisibility(View.INVISIBLE);
            } else {
                tvHeadLetter.setVisibility(View.VISIBLE);
            }
        }
    }
}
