/*
 * Shows a guide layout over a transparent window background, with its content area set to the
 * height taken from the arguments. When the OK image is tapped, it records in the settings
 * preferences that the first guide has been seen, then dismisses itself. That record is written
 * only on this tap, so closing the dialog any other way leaves it unwritten.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

/**
 * The content height comes through the constructor and is kept in the argument bundle, so a
 * dialog that the system re-creates through the no-argument constructor keeps it.
 */
public class GuideDialog extends BaseDialogFragment{

    /**
     * Used by the PatchProxy.proxy calls in this class; when a call reports isSupported, the
     * method returns its proxied result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuideDialog() {
    }

    public GuideDialog(int height) {
        Bundle args = new Bundle();
        args.putInt("height", height);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3115, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Both the dialog and its window are checked because getDialog returns null when the
        // fragment is not hosted as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3116, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.findViewById(R.id.img_ok).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppInfoManager.getSettingsSharedPreferences().saveFirstGuide();
                dismiss();
            }
        });

        // The stored height replaces whatever height the layout file gives layout_content;
        // Bundle.getInt returns 0 when the arguments hold no "height" key.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_content);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params != null) {
            params.height = getArguments().getInt("height");
        }
        layout.setLayoutParams(params);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_newspaper_guide;
    }

    @Override
    public boolean setBottom() {
        return false;
    }


}
