/*
 * Binds address records into rows of item_person_address and hands taps on each row's default,
 * edit and delete buttons to a caller-supplied listener. convert fills in the name, phone and
 * joined address and stores the row's adapter position as a tag on each button. It also registers
 * the adapter itself as the click listener of all three buttons. onClick picks setDefault, edit or
 * delete by view id, and each reads the tag back, looks up the bean in the adapter's data and
 * passes both to ChildItemViewClickListener if one is set. A row whose status is "1" shows the
 * checked icon and a non-clickable default button, and every other row shows the unchecked icon.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.AddressBean;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 收货地址管理的列表适配器
 */
public class PersonAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * the adapter was redirected, should it to call super method or not?
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 已经选中的默认地址
     */
    private int mLastChecked;
    /**
     * 一个Item中子控件的点击接口
     */
    private ChildItemViewClickListener childItemViewClickListener;

    /**
     * mLastChecked stays -1 until convert binds a row whose status is "1"; from then on it holds
     * that row's adapter position.
     */
    public PersonAddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_person_address, data);
        mLastChecked = -1;
    }

    /**
     * The listener may stay null, and then setDefault, edit and delete look up the bean but report
     * nothing.
     */
    public void setChildItemViewClickListener(ChildItemViewClickListener childItemViewClickListener) {
        this.childItemViewClickListener = childItemViewClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBean item) {
        // When changeQuickRedirect is set and the proxy reports the call as supported, the
        // redirected code handles the binding and this method returns without touching the row;
        // every other method here opens with the same check under its own id.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 3006, new Class[]{BaseViewHolder.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getReceiver()));
        ((TextView) helper.getView(R.id.tv_mobile)).setText(StringUtils.securityStr(item.getReceiver_phone()));
        ((TextView) helper.getView(R.id.tv_address))
                .setText(StringUtils.securityStr(item.getProvince_name() + item.getCity_name() + item.getArea_name() + item.getAddress()).replaceAll(" ", ""));

        TextView defaultView = helper.getView(R.id.tv_default);
        TextView editView = helper.getView(R.id.tv_edit);
        TextView deleteView = helper.getView(R.id.tv_delete);

        // The position tag is rewritten on every bind because rows are recycled, so a tap looks up
        // the bean the row shows now rather than one it showed earlier; one listener serves all
        // three buttons and onClick tells them apart by id.
        defaultView.setTag(R.id.position, helper.getAdapterPosition());
        defaultView.setOnClickListener(this);

        editView.setTag(R.id.position, helper.getAdapterPosition());
        editView.setOnClickListener(this);

        deleteView.setTag(R.id.position, helper.getAdapterPosition());
        deleteView.setOnClickListener(this);

        // Status "1" marks the default address; calling equals on the literal keeps a null status
        // from throwing. setClickable(false) has to come after setOnClickListener above, because
        // setting a listener makes the view clickable again.
        if ("1".equals(item.getStatus())) {
            defaultView.setClickable(false);
            mLastChecked = helper.getAdapterPosition();
            defaultView.setText(R.string.default_address);
            try {
                Drawable drawable = ContextCompat.getDrawable(App.getmContext(), R.drawable.ic_checked_address);
                // The new icon takes the bounds of the existing left compound drawable so its size
                // matches the layout; if there is no left drawable, or getDrawable returns null, a
                // NullPointerException is caught and the old icon stays.
                drawable.setBounds(defaultView.getCompoundDrawables()[0].getBounds());
                defaultView.setCompoundDrawables(drawable, null, null, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            // A recycled row may have been the default row before, so its button is made clickable
            // again here.
            defaultView.setClickable(true);
            defaultView.setText(R.string.set_default);
            try {
                Drawable drawable = ContextCompat.getDrawable(App.getmContext(), R.drawable.ic_check_address);
                drawable.setBounds(defaultView.getCompoundDrawables()[0].getBounds());
                defaultView.setCompoundDrawables(drawable, null, null, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three button ids are handled; a click from any other view falls through the
        // switch and does nothing.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3007, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_default:
                setDefault(v);
                break;
            case R.id.tv_edit:
                edit(v);
                break;
            case R.id.tv_delete:
                delete(v);
                break;
        }
    }

    private void setDefault(View v) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3008, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag holds the Integer stored by convert, and the cast unboxes it into an index into
        // getData().
        int position = (int) v.getTag(R.id.position);
        AddressBean addressBean = getData().get(position);
        if (childItemViewClickListener != null) {
            childItemViewClickListener.defaultViewClick(v, addressBean);
        }
    }

    private void edit(View v) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3009, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = (int) v.getTag(R.id.position);
        AddressBean addressBean = getData().get(position);
        if (childItemViewClickListener != null) {
            childItemViewClickListener.editViewClick(v, addressBean);
        }
    }

    private void delete(View v) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3010, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = (int) v.getTag(R.id.position);
        AddressBean addressBean = getData().get(position);
        if (childItemViewClickListener != null) {
            childItemViewClickListener.deleteViewClick(v, addressBean);
        }
    }

    /**
     * 接口，实现调用方传入点击事件的监听
     */
    public interface ChildItemViewClickListener {
        /**
         * 设置默认地址界面Item子控件的点击
         *
         * @param v           子控件
         * @param addressBean 地址实体类
         */
        void defaultViewClick(View v, AddressBean addressBean);

        /**
         * 设置地址界面编辑按钮的Item子控件的点击
         *
         * @param v           子控件
         * @param addressBean 地址实体类
         */
        void editViewClick(View v, AddressBean addressBean);

        /**
         * 设置地址界面删除按钮的Item子控件的点击
         *
         * @param v           子控件
         * @param addressBean 地址实体类
         */
        void deleteViewClick(View v, AddressBean addressBean);
    }
}
