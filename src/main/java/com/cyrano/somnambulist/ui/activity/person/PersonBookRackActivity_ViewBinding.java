/*
 * Connects PersonBookRackActivity's indicator, header views and pager to their fields from its
 * layout, and clears them in unbind. findRequiredViewAsType throws with the quoted field name when
 * a view is missing or has the wrong type. unbind nulls the target and each field, and throws
 * IllegalStateException if called a second time.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonBookRackActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PersonBookRackActivity target;

    @UiThread
    public PersonBookRackActivity_ViewBinding(PersonBookRackActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonBookRackActivity_ViewBinding(PersonBookRackActivity target, View source) {
        this.target = target;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.top_sharing = Utils.findRequiredViewAsType(source, R.id.top_sharing, "field 'top_sharing'", TextView.class);
        // The pager is bound last, but no field here depends on another, so the order of lookups
        // does not matter.
        target.BookRackViewPager = Utils.findRequiredViewAsType(source, R.id.BookRackViewPager, "field 'BookRackViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonBookRackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind fails at the
        // check above.
        this.target = null;
        target.magicIndicator = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.top_sharing = null;
        target.BookRackViewPager = null;
    }
}
