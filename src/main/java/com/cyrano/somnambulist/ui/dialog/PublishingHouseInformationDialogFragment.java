/*
 * Shows a dialog with a close button and a block of publisher information text, sized to 80% of
 * the screen width. The text comes from setContent. When that is empty, initView reads the company
 * description through AppConfigSharedPreferences instead, and if that is empty too, the dialog
 * dismisses itself. PublishingHouseInformationDialogFragment_ViewBinding fills the view fields.
 * initView, onStart and show each wrap their work in a try block that logs any Throwable instead
 * of passing it on.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.sharepreferences.AppConfigSharedPreferences;

/**
 * Describe:出版社信息弹窗
 */

public class PublishingHouseInformationDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_info)
    TextView tvContent;

    /**
     * Returns this for chaining, as in newInstance().setContent(text).show(manager, tag). The text
     * lives only in the field, not in the arguments Bundle, so a fragment recreated by the
     * framework falls back to the stored description.
     */
    public PublishingHouseInformationDialogFragment setContent(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    private String contentStr;
    AppConfigSharedPreferences appInfoManager;

    public static PublishingHouseInformationDialogFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 3179, new Class[]{}, PublishingHouseInformationDialogFragment.class);
        if (proxyResult.isSupported) {
            return (PublishingHouseInformationDialogFragment) proxyResult.result;
        }
        // The arguments Bundle is attached empty, so the text has to be supplied through
        // setContent.
        PublishingHouseInformationDialogFragment dialogFragment = new PublishingHouseInformationDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_publishing_house_information_dialog;
    }

    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3180, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        appInfoManager = new AppConfigSharedPreferences();
        // Text passed to setContent is kept; without it the text shown comes from the stored
        // company description.
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = appInfoManager.getAppCompanyInfo().getDescription();
        }
        // Any Throwable below, such as one from a null getDialog(), is logged and the remaining
        // setup is skipped. The dialog can then appear without its text or its close handler.
        try {
            if (getDialog().getWindow()!=null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3183, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismiss();
                }
            });

            // Still empty after the fallback means there is nothing to show, so the dialog closes
            // itself before any text is set.
            if (TextUtils.isEmpty(contentStr)) {
                dismiss();
                return;
            }

            // tvContent is null when the binding has not run or has already been cleared.
            if (!TextUtils.isEmpty(contentStr) && tvContent != null){
                tvContent.setText(contentStr);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    /**
     * 在onStart里面先拿到Dialog，然后重新定义它的长和宽
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3181, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        try {
            if (getDialog().getWindow()!=null) {
                int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度为屏幕宽度的80%
                int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                // On a 1080 px wide screen this gives 864 px, with the height wrapping the
                // content. If anything throws, the error is logged and the default size stays.
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3182, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Removes a fragment already added under this tag so repeated calls with one tag
            // replace rather than stack. Failures here or in super.show are logged rather than
            // thrown to the caller.
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commit();
            }
            super.show(manager, tag);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }


}
