/*
 * Binds seven views of a PersonAccountActivity by id and clears them later: two switches, two row
 * layouts, a phone text view, and the top bar's back image and title. Binding searches the
 * window's decor view unless a root view is passed in. unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonAccountActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PersonAccountActivity target;

    @UiThread
    public PersonAccountActivity_ViewBinding(PersonAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonAccountActivity_ViewBinding(PersonAccountActivity target, View source) {
        this.target = target;

        target.Switch1 = Utils.findRequiredViewAsType(source, R.id.Switch1, "field 'Switch1'", Switch.class);
        target.Switch2 = Utils.findRequiredViewAsType(source, R.id.Switch2, "field 'Switch2'", Switch.class);
        target.bangdingshoujihao = Utils.findRequiredViewAsType(source, R.id.bangdingshoujihao, "field 'bangdingshoujihao'", RelativeLayout.class);
        target.xiugaimima = Utils.findRequiredViewAsType(source, R.id.xiugaimima, "field 'xiugaimima'", RelativeLayout.class);
        // The field tvPhone is filled from the id tv_phone. The quoted string names the field in
        // the exception thrown when the view is missing.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);

        // The top bar views are found by the ids top_back and top_title, the same ids the address
        // screen's binding uses for its back button and title.
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, the method returns early and leaves the
        // target and all its fields set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.Switch1 = null;
        target.Switch2 = null;
        target.bangdingshoujihao = null;
        target.xiugaimima = null;
        target.tvPhone = null;

        target.mTopBack = null;
        target.mTopTitle = null;
    }
}
