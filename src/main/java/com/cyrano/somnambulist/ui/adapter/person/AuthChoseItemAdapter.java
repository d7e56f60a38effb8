/*
 * Shows the options of one auth field as a list of tappable names. Each row's TextView carries its
 * FieldValueBean as the view tag and the adapter itself as click listener, so a single onClick
 * serves every row and recovers the option from the tag before passing it to ItemChoseListener.
 * PatchProxy is asked first in convert and onClick, and they return at once if changeQuickRedirect
 * takes the call.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;

import java.util.List;

public class AuthChoseItemAdapter extends BaseQuickAdapter<AuthFieldBean.FieldValueBean, BaseViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ItemChoseListener itemChoseListener;

    public void setItemChoseListener(ItemChoseListener itemChoseListener) {
        this.itemChoseListener = itemChoseListener;
    }

    public AuthChoseItemAdapter(@Nullable List<AuthFieldBean.FieldValueBean> data) {
        super(R.layout.item_auth_chose, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AuthFieldBean.FieldValueBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2848, new Class[]{BaseViewHolder.class, AuthFieldBean.FieldValueBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView chose_name = helper.getView(R.id.tv_chose_name);
        chose_name.setText(item.getField_value());
        // The tag is set on every bind, so a recycled row always reports the option it currently
        // shows.
        chose_name.setTag(item);
        chose_name.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2849, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Object tag = view.getTag();
        // A view without a FieldValueBean tag, or a missing listener, makes the tap do nothing.
        if (tag != null && (tag instanceof AuthFieldBean.FieldValueBean) && this.itemChoseListener != null) {
            AuthFieldBean.FieldValueBean fieldValueBean = (AuthFieldBean.FieldValueBean) tag;
            this.itemChoseListener.onItemChose(fieldValueBean);
        }
    }

    public interface ItemChoseListener {
        /**
         * Called once per tap with the option bound to the tapped row.
         */
        void onItemChose(AuthFieldBean.FieldValueBean fieldValueBean);
    }
}
