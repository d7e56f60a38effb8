/*
 * Shows a popup advertisement whose cover image comes from the CostPerPopupBean passed to setData,
 * sized to 75% of the screen width. Tapping the image gives that bean to the AdClickListener and
 * then dismisses the dialog; the close icon only dismisses. setData and the listener setter return
 * this for chaining, and setData must run before the dialog's views are set up, since initView
 * reads the bean. show removes any fragment already under the same tag first.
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
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.main.CostPerPopupBean;
import com.cyrano.somnambulist.utils.GlideImageLoader;

/**
 * 广告
 */

public class AdvertisingDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.advertising)
    ImageView advertising;
    /**
     * Read in initView and passed back through AdClickListener; if it is still null there, the
     * resulting exception is caught and the cover stays empty.
     */
    private CostPerPopupBean adBean;
    private AdClickListener adClickListener;

    public AdvertisingDialogFragment setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
        return this;
    }

    private String content;
    public AdvertisingDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public static AdvertisingDialogFragment newInstance() {
        AdvertisingDialogFragment fragment = new AdvertisingDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public AdvertisingDialogFragment setData(CostPerPopupBean adBean){
        this.adBean = adBean;
        return this;
    }
    @Override
    public void initView(View view) {
        try {
            if (getDialog().getWindow() != null)
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The click listeners are set before the cover load, so a failing load still leaves
            // both buttons working.
            imgClose.setOnClickListener(this);
            advertising.setOnClickListener(this);
            // The cover is loaded with a rounded centre-crop transform and shows white on failure.
            // Any exception here is printed and swallowed.
            Glide.with(getContext()).load(adBean.getAd_cover()).apply(new RequestOptions().transform(new GlideImageLoader.GlideRoundTransformCenterCrop()).error(R.color.white)).into(advertising);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // With a 1080 px wide screen the dialog is (int)(1080 × 0.75) = 810 px wide and as
            // tall as its content.
            window.setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing an existing fragment with this tag keeps repeated show calls from stacking two
        // ad dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null)
            manager.beginTransaction().remove(fragment).commit();
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.advertising:
                // The listener runs before dismiss, so it gets the bean while the dialog is still
                // attached.
                if (adClickListener!=null)adClickListener.adClick(adBean);
                dismiss();
                break;
        }
    }



    public interface AdClickListener{
        void adClick(CostPerPopupBean adBean);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_advertising_dialog;
    }

    @Override
    public boolean setBottom() {
        return false;
    }
}
