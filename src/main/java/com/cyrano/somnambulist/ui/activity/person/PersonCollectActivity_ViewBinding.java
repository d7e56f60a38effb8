/*
 * Connects PersonCollectActivity's four @BindView fields to their views by id and clears them
 * again. The one-argument constructor searches from the activity window's decor view, so the
 * content view must already be set. unbind first asks PatchProxy whether a replacement is
 * registered on changeQuickRedirect. If one is, unbind hands off to it and returns without
 * clearing anything. Otherwise it drops the activity reference and nulls every field, and a second
 * call throws.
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

public class PersonCollectActivity_ViewBinding implements Unbinder {
    /**
     * A static hook shared by all instances, which unbind checks through PatchProxy before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;  // change quick redirect flag.
    private PersonCollectActivity target;

    @UiThread
    public PersonCollectActivity_ViewBinding(PersonCollectActivity target) {
        // Using the decor view as the root lets the lookups search the whole window rather than a
        // single subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCollectActivity_ViewBinding(PersonCollectActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error message.
        target.mCollectViewPager = Utils.findRequiredViewAsType(source, R.id.CollectViewPager, "field 'mCollectViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The same argument list and numeric constant are passed to both the check and the
        // dispatch, so a registered replacement fully takes over unbind.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2320, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2320, new Class[0], Void.TYPE);
            return;
        }
        PersonCollectActivity target = this.target;
        // Clearing twice is treated as a programming error rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectViewPager = null;
        target.magicIndicator = null;
        target.mTopBack = null;
        target.mTopTitle = null;
    }
}
