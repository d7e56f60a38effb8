/*
 * Shows a bottom dialog listing the values of one AuthFieldBean and reports the value the user
 * taps. newInstance packs the bean into the arguments, and initView reads it back, fills the
 * RecyclerView through AuthChoseItemAdapter and keeps the field id. When the adapter calls
 * onItemChose, the id and the chosen value go to the AuthItemChoseListener the caller set, and
 * then the dialog closes.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;
import com.cyrano.somnambulist.ui.adapter.person.AuthChoseItemAdapter;

public class AuthChoseItemDialogFragment extends BaseDialogFragment implements AuthChoseItemAdapter.ItemChoseListener {

    private static final String EXTRA_BEAN = "extraBean";
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private AuthItemChoseListener authItemChoseListener;
    /**
     * Id of the bean being shown, kept from initView so the callback can say which field the
     * choice belongs to; it stays null if the argument was missing or not an AuthFieldBean.
     */
    private String fieldId;
    private AuthChoseItemAdapter itemAdapter;

    public static AuthChoseItemDialogFragment newInstance(AuthFieldBean bean) {
        AuthChoseItemDialogFragment fragment = new AuthChoseItemDialogFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(EXTRA_BEAN, bean);
        fragment.setArguments(arg);
        return fragment;
    }

    public AuthChoseItemDialogFragment setAuthItemChoseListener(AuthItemChoseListener authItemChoseListener) {
        this.authItemChoseListener = authItemChoseListener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_auth_item_list;
    }

    @Override
    public void initView(View view) {
        // Without arguments no adapter or listener is wired, so taps never reach onItemChose.
        if (getArguments() == null) return;

        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Parcelable extra = getArguments().getParcelable(EXTRA_BEAN);
        if (extra instanceof AuthFieldBean) {
            rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
            AuthFieldBean bean = (AuthFieldBean) extra;

            itemAdapter = new AuthChoseItemAdapter(bean.getField_value());
            rcvList.setAdapter(itemAdapter);

            fieldId = bean.getField_id();

            itemAdapter.setItemChoseListener(this);
        }
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Fixes the window to full width and 40% of the screen height; for example, a 1920 px tall
        // screen gives (int)(1920 * 0.4) = 768 px.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.4));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing any fragment already registered under the same tag keeps repeated show calls
        // from stacking two copies of the dialog.
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().remove(manager.findFragmentByTag(tag)).commit();
        }

        super.show(manager, tag);
    }

    @Override
    public void onItemChose(AuthFieldBean.FieldValueBean fieldValueBean) {

        // The listener is optional; without one the choice is dropped, but the dialog still
        // closes.
        if (authItemChoseListener != null) {
            authItemChoseListener.choseAuthInfo(fieldId, fieldValueBean);
        }

        dismiss();

    }

    /**
     * Receives the field id from the shown bean together with the value the user picked.
     */
    public interface AuthItemChoseListener {
        void choseAuthInfo(String fieldId, AuthFieldBean.FieldValueBean value);
    }
}
