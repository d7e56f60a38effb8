/*
 * Binds PersonEditAddressActivity's back button and title fields by id and clears them in unbind.
 * The one-argument constructor searches from the activity window's decor view. unbind first lets
 * PatchProxy take over when a replacement is registered on changeQuickRedirect. Otherwise it drops
 * the target and nulls both fields, and a repeated call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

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

public class PersonEditAddressActivity_ViewBinding implements Unbinder {
    /**
     * A static hook shared by all instances, consulted by unbind through PatchProxy before it runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;  // change quick redirect flag.
    private PersonEditAddressActivity target;

    @UiThread
    public PersonEditAddressActivity_ViewBinding(PersonEditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonEditAddressActivity_ViewBinding(PersonEditAddressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type.
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports support, unbind dispatches to the replacement and returns without
        // clearing either field.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2339, new Class[0], Void.TYPE);
            return;
        }
        PersonEditAddressActivity target = this.target;
        // The null target marks an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBack = null;
        target.mTopTitle = null;
    }
}
