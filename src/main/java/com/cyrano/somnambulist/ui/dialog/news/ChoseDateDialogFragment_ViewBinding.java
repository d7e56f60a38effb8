/*
 * Connects the date dialog's four view fields to views found by id under a given root view, and
 * clears them again. The constructor fills imgBack, the two date labels and tvSure on the target.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets those fields
 * and the stored target to null, and a second unbind throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class ChoseDateDialogFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ChoseDateDialogFragment target;

    @UiThread
    public ChoseDateDialogFragment_ViewBinding(ChoseDateDialogFragment target, View source) {
        this.target = target;
        // The quoted field name is used in the error message raised when the id isn't found.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvChoseStartDate = Utils.findRequiredViewAsType(source, R.id.tv_chose_start_date, "field 'tvChoseStartDate'", TextView.class);
        target.tvChoseEndDate = Utils.findRequiredViewAsType(source, R.id.tv_chose_end_date, "field 'tvChoseEndDate'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3256, new Class[0], void.class).isSupported) {
            return;
        }
        ChoseDateDialogFragment target = this.target;
        // target is null only after an earlier unbind, so unbinding twice is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the dialog's views be released even while the fragment
        // object stays alive.
        target.imgBack = null;
        target.tvChoseStartDate = null;
        target.tvChoseEndDate = null;
        target.tvSure = null;
    }
}
