/*
 * Binds the address screen's status view and top bar (back image, title and bar layout) to
 * PersonAddressActivity fields, and clears them in unbind. Lookups search the window's decor view
 * unless a root is given. The RecyclerView, refresh layout and add buttons are not bound here,
 * because they live inside the status view's layouts and the activity finds them at run time. A
 * second unbind throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonAddressActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PersonAddressActivity target;

    @UiThread
    public PersonAddressActivity_ViewBinding(PersonAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonAddressActivity_ViewBinding(PersonAddressActivity target, View source) {
        this.target = target;

        // Required lookup: the layout must contain multiple_status_view as a MultipleStatusView,
        // or binding throws.
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.top_Linear = Utils.findRequiredViewAsType(source, R.id.top_Linear, "field 'top_Linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result returns before anything is cleared, so target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind fail at the null check above.
        this.target = null;

        target.mStatusView = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.top_Linear = null;
    }
}
