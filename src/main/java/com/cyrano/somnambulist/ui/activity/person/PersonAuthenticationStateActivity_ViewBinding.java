/*
 * Connects the layout views of PersonAuthenticationStateActivity to its fields and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up each id in the given source view. findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has another type. unbind drops the target and nulls each field,
 * and a second call throws IllegalStateException.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonAuthenticationStateActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null means the fields have already been
     * released.
     */
    private PersonAuthenticationStateActivity target;

    @UiThread
    public PersonAuthenticationStateActivity_ViewBinding(PersonAuthenticationStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonAuthenticationStateActivity_ViewBinding(PersonAuthenticationStateActivity target, View source) {
        this.target = target;
        // The quoted description is the text used in the error raised when the id is absent or the
        // view has the wrong class.
        target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
        target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.top_Linear = Utils.findRequiredViewAsType(source, R.id.top_Linear, "field 'top_Linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonAuthenticationStateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind fails at the
        // check above.
        this.target = null;
        target.imgState = null;
        target.tvState = null;
        target.tvStateInfo = null;
        target.tvChangeInfo = null;
        target.layoutInfo = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.top_Linear = null;
    }
}
