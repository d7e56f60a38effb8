/*
 * Connects FontSizeSettingDialogFragment to its inflated layout. The constructor finds seven views
 * by id in source and writes them into the fragment's fields, and unbind sets those same fields to
 * null. unbind may run only once per binding, because it clears target before the fields and
 * throws when target is already null.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class FontSizeSettingDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FontSizeSettingDialogFragment target;

    @UiThread
    public FontSizeSettingDialogFragment_ViewBinding(FontSizeSettingDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.laySize1 = Utils.findRequiredViewAsType(source, R.id.lay_size1, "field 'laySize1'", RelativeLayout.class);
        target.laySize2 = Utils.findRequiredViewAsType(source, R.id.lay_size2, "field 'laySize2'", RelativeLayout.class);
        target.laySize3 = Utils.findRequiredViewAsType(source, R.id.lay_size3, "field 'laySize3'", RelativeLayout.class);
        target.laySize4 = Utils.findRequiredViewAsType(source, R.id.lay_size4, "field 'laySize4'", RelativeLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copied to a local and cleared before the fields are nulled, so a second unbind reaches
        // the null check and throws.
        FontSizeSettingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMinus = null;
        target.tvAdd = null;
        target.laySize1 = null;
        target.laySize2 = null;
        target.laySize3 = null;
        target.laySize4 = null;
        target.tvBack = null;
    }
}
