/*
 * Connects a TypeAreaFragment to its layout views in the ButterKnife way. The constructor looks up
 * five required views in source and stores each one in the matching fragment field. unbind sets
 * those fields and the target reference back to null, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TypeAreaFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TypeAreaFragment target;

    @UiThread
    public TypeAreaFragment_ViewBinding(TypeAreaFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has another type; the quoted text
        // names the field in that message.
        target.mTypeAreaViewPager = Utils.findRequiredViewAsType(source, R.id.typeAreaViewPager, "field 'mTypeAreaViewPager'", VerticalViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.tvViewReminder = Utils.findRequiredViewAsType(source, R.id.tv_view_reminder, "field 'tvViewReminder'", TextView.class);
        target.imgViewReminder = Utils.findRequiredViewAsType(source, R.id.img_view_reminder, "field 'imgViewReminder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The same hot-patch check as in the fragment; when it is supported, the bindings are left
        // untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TypeAreaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any later unbind call reaches the
            // exception branch above.
            this.target = null;

            target.mTypeAreaViewPager = null;
            target.mRefreshLayout = null;
            target.mMultipleStatusView = null;
            target.tvViewReminder = null;
            target.imgViewReminder = null;
            return;
        }
    }
}
