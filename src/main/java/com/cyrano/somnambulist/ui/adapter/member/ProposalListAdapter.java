/*
 * Fills a proposal row, stripping HTML tags from each text and collapsing the summary, name and
 * description when they are empty. Taps on the row body and on the name are registered as child
 * clicks for the hosting screen to handle. The like icon and the like count reflect is_support.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

/**
 * 提案界面adapter
 */

public class ProposalListAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public ProposalListAdapter(@Nullable List<ClassListEntity> data) {
        super(R.layout.item_proposal, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassListEntity item) {
        TextView mTxtName = helper.getView(R.id.name);
        TextView mTxtSummary = helper.getView(R.id.summary);
        TextView mTxtTitle = helper.getView(R.id.title);
        TextView mTxtDescription = helper.getView(R.id.description);
        TextView mTxtTime = helper.getView(R.id.time);
        TextView mTxtZan = helper.getView(R.id.tv_zan_number);
        mTxtZan.setText(FhfxUtil.getWithOutHtmlTag(item.support_count));
        mTxtTime.setText(FhfxUtil.getWithOutHtmlTag(item.publish_time));
        mTxtTitle.setText(FhfxUtil.createSongTypeText(item.title, false));
        // The committee name is shown when it is non-empty after stripping; otherwise the author
        // is shown, and the chosen value is stripped again.
        mTxtName.setText(FhfxUtil.getWithOutHtmlTag(TextUtils.isEmpty(
                FhfxUtil.getWithOutHtmlTag(item.com_name))
                ? item.author : item.com_name));
        mTxtSummary.setText(FhfxUtil.getWithOutHtmlTag(item.summary));
        mTxtDescription.setText(FhfxUtil.getWithOutHtmlTag(item.com_description));
        // These child clicks reach the adapter's item-child-click listener rather than being
        // handled in this class.
        helper.addOnClickListener(R.id.relativeLayout2)
                .addOnClickListener(R.id.name)
                .setGone(R.id.summary, !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.summary)));
        // The name is hidden only when both the committee name and the author strip to empty; a
        // single non-empty value keeps it visible.
        if (TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.com_name))
                && TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.author))){
            mTxtName.setVisibility(View.GONE);
        }else{
            mTxtName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.com_description))){
            mTxtDescription.setVisibility(View.GONE);
        }else {
            mTxtDescription.setVisibility(View.VISIBLE);
        }

        // is_support equal to 1 marks a liked proposal, which selects the icon and turns the count
        // red. Any other value leaves the icon unselected and the count grey.
        helper.getView(R.id.img_zan).setSelected(item.is_support == 1);
        mTxtZan.setTextColor(Color.parseColor(item.is_support == 1 ? "#FC5555" : "#666666"));
    }

}
