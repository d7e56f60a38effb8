/*
 * Binds committee entries to item_member_attention rows with name, description and a follow
 * button. The button's selected state, text color and label all come from is_follow_com == 1. Taps
 * on the button reach the adapter's item-child-click listener.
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
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse;

import java.util.List;

/**
 * 描述：用户关注分类适配器
 */
public class AttentionMemberAdapter extends BaseQuickAdapter<MemberClassMoreResponse.ResultEntity.CommitteeListEntity, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The list may be null; BaseQuickAdapter then uses an empty list.
     */
    public AttentionMemberAdapter(@Nullable List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> data) {
        super(R.layout.item_member_attention, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberClassMoreResponse.ResultEntity.CommitteeListEntity item) {
        // A redirect can replace the whole binding, so the early return must come before any view
        // is touched.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2643, new Class[]{BaseViewHolder.class, MemberClassMoreResponse.ResultEntity.CommitteeListEntity.class}, void.class).isSupported) {
            return;
        }
        // Name and description are set as received, without HTML tag stripping.
        helper.setText(R.id.name, item.com_name)
                .setText(R.id.description,  item.com_description)
                .addOnClickListener(R.id.attention);

        TextView mAttention = helper.getView(R.id.attention);
        // Selected state, color and label are all set on every bind, so a recycled row never keeps
        // another committee's follow state.
        mAttention.setSelected(item.is_follow_com == 1);
        mAttention.setTextColor(Color.parseColor(item.is_follow_com == 1 ? "#999999" : "#FFFFFF"));
        mAttention.setText(item.is_follow_com == 1 ? "已关注" : "关注");
    }
}
