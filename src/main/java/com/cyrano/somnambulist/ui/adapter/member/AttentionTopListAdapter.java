/*
 * Binds recommended committee entries to item_top_attention rows: name, description and a follow
 * button. Both the button and the name are registered as child clicks for the adapter's
 * item-child-click listener. The button's label and color are read back from its selected state
 * after that state is set from is_follow_com.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;

import java.util.List;

/**
 * 描述：用户关注列表适配器
 */
public class AttentionTopListAdapter extends BaseQuickAdapter<MemberClassArticleResponse.ResultEntity.ReCommendListEntity, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AttentionTopListAdapter(@Nullable List<MemberClassArticleResponse.ResultEntity.ReCommendListEntity> data) {
        // The list may be null; BaseQuickAdapter then uses an empty one.
        super(R.layout.item_top_attention, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberClassArticleResponse.ResultEntity.ReCommendListEntity item) {
        // When a redirect handles convert, the body returns at once.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2644, new Class[]{BaseViewHolder.class, MemberClassArticleResponse.ResultEntity.ReCommendListEntity.class}, void.class).isSupported) {
            return;
        }
        // The name is clickable here as well as the follow button, and the caller tells them apart
        // by view id.
        helper.setText(R.id.name, item.com_name)
                .addOnClickListener(R.id.attention)
                .addOnClickListener(R.id.name)
                .setText(R.id.description,  item.com_description);
        TextView mAttention = helper.getView(R.id.attention);
        // This must run before the next two lines, which read isSelected; set afterwards, they
        // would show a recycled row's old state.
        mAttention.setSelected(item.is_follow_com == 1);
        mAttention.setText(mAttention.isSelected() ? "已关注" : "关注");
        mAttention.setTextColor(Color.parseColor(mAttention.isSelected() ? "#999999" : "#FFFFFF"));
    }
}
