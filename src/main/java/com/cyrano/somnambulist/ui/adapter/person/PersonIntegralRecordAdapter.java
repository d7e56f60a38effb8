/*
 * Fills each row of the points record list with the task name, its time and the points earned. The
 * points are inserted into the record_integral string resource and rendered as HTML.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class PersonIntegralRecordAdapter extends BaseQuickAdapter<PersonIntegralListBean, BaseViewHolder> {
    public PersonIntegralRecordAdapter(@Nullable List<PersonIntegralListBean> data) {
        // Every row uses the single record layout.
        super(R.layout.item_perfecture_integral_record,data);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonIntegralListBean item) {
        ((TextView)helper.getView(R.id.tv_name)).setText(FhfxUtil.createSongTypeText(item.getTask_name(),false));
        ((TextView)helper.getView(R.id.tv_time)).setText(item.getCreate_times());
        // A value containing .00 has it removed before display, so "20.00" shows as "20" while
        // "20.50" is shown unchanged.
        if (StringUtils.securityStr(item.getTask_credits_value()).contains(".00")){
            ((TextView)helper.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(mContext.getString(R.string.record_integral),FhfxUtil.createSongTypeText(item.getTask_credits_value().replace(".00",""),false)));
        }else{
            ((TextView)helper.getView(R.id.tv_integral)).setText(StringUtils.formatHtml(mContext.getString(R.string.record_integral), FhfxUtil.createSongTypeText(item.getTask_credits_value(),false)));
        }
    }
}
