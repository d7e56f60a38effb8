/*
 * Binds recommended groups with a name, a description and a follow toggle, and registers the
 * toggle and the name for the adapter's child click listener. The toggle's selected state comes
 * from the follow flag, and its text and colour are then read back from that state so the three
 * always agree.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;

import java.util.List;

public class CppccRecommendTopListAdapter extends BaseQuickAdapter<CPPCCNumberListResult.GroupListBean,BaseViewHolder> {

    /**
     * Static hook read by PatchProxy for Robust patching.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CppccRecommendTopListAdapter(@Nullable List<CPPCCNumberListResult.GroupListBean> datas) {
        super(R.layout.item_cppcc_top_recommend, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, CPPCCNumberListResult.GroupListBean item) {
        // When a loaded patch supports the call, it has already bound the row.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2617,new Class[]{BaseViewHolder.class,CPPCCNumberListResult.GroupListBean.class},Void.TYPE).isSupported){
            return;
        }

        // The chained calls set both texts and register the attention and name views for child
        // clicks in a single pass over the holder.
        helper.setText(R.id.name,item.getGroup_name())
                .addOnClickListener(R.id.attention)
                .addOnClickListener(R.id.name)
                .setText(R.id.description,item.getGroup_description());

        TextView attentionView = helper.getView(R.id.attention);
        // Only the value 1 counts as followed; 0 or any other value shows "关注" in white, while
        // followed shows "已关注" in #999999.
        attentionView.setSelected(1 == item.getIs_follow_group());
        attentionView.setText(attentionView.isSelected() ? "已关注" : "关注");
        attentionView.setTextColor(Color.parseColor(attentionView.isSelected() ? "#999999" : "#FFFFFF"));
    }

}
