/*
 * Ties four view fields of a ColumnsHasHotFragment to views found by id under a root view, and
 * later releases them. The constructor runs first with the fragment's inflated view; unbind can
 * then succeed only once.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class ColumnsHasHotFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private ColumnsHasHotFragment target;

    @UiThread
    public ColumnsHasHotFragment_ViewBinding(ColumnsHasHotFragment target, View view) {
        this.target = target;

        target.columns_iv = Utils.findRequiredViewAsType(view, R.id.columns_iv, "field 'columns_iv'", ImageView.class);
        // The field name and layout id differ here (show_view comes from clickview), so the id
        // argument is what decides which view is bound.
        target.show_view = Utils.findRequiredViewAsType(view, R.id.clickview, "field 'show_view'", ImageView.class);
        target.tempClickShowView = Utils.findRequiredViewAsType(view, R.id.temp_click_view, "field 'tempClickShowView'", ImageView.class);
        target.layType = Utils.findRequiredViewAsType(view, R.id.layout_type, "field 'layType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch held in changeQuickRedirect reports isSupported, the patched code
        // replaces this method and nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ColumnsHasHotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.columns_iv = null;
        target.show_view = null;
        target.tempClickShowView = null;
        target.layType = null;
    }
}
