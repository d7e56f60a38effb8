/*
 * Shows a two-button confirmation dialog, sized to 70% of the screen width. Cancel dismisses it.
 * Sure only calls the registered SureStateListener and leaves dismissing to that caller. show
 * first removes any fragment already registered under the same tag, so repeated calls leave a
 * single dialog.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

/**
 * 添加和关闭推荐
 */

public class AddSuggestCloseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private SureStateListener sureStateListener;
    /**
     * Returns this so the listener can be chained after newInstance.
     */
    public AddSuggestCloseDialogFragment setSureStateListener(SureStateListener sureStateListener) {
        this.sureStateListener = sureStateListener;
        return this;
    }

    public static AddSuggestCloseDialogFragment newInstance() {
        AddSuggestCloseDialogFragment fragment = new AddSuggestCloseDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // A transparent window background lets the layout's own background define the dialog's
        // visible shape.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Set in onStart, after super.onStart has created the window; with a 1080 px wide
            // screen the width is (int)(1080 × 0.7) = 756 px.
            window.setLayout((int) (dm.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null)
            manager.beginTransaction().remove(fragment).commit();
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog is not dismissed here; with no listener set, tapping sure has no
                // effect.
                if (sureStateListener!=null)sureStateListener.sureClick();
                break;
        }
    }

    public interface SureStateListener {
        void sureClick();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_add_suggest_close_dialog;
    }

    @Override
    public boolean setBottom() {
        return false;
    }
}
