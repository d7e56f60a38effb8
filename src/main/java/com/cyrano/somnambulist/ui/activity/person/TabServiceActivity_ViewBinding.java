/*
 * Binds four views of the service tab screen into the activity's fields, including the banner and
 * the grid list. Each lookup is required. unbind sets the fields and target to null, and a second
 * call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.youth.banner.Banner;

public class TabServiceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabServiceActivity target;

    @UiThread
    public TabServiceActivity_ViewBinding(TabServiceActivity target) {
        // Defaults the root to the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabServiceActivity_ViewBinding(TabServiceActivity target, View source) {
        this.target = target;

        target.mServiceTabRecycler = Utils.findRequiredViewAsType(source, R.id.ServiceTabRecycler, "field 'mServiceTabRecycler'", RecyclerView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        // The banner lookup also checks the view's type, so the layout's banner id must name a
        // Banner view.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, the fields stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TabServiceActivity target = this.target;
        if (target != null) {
            // Clearing target here makes any later unbind reach the else branch and throw.
            this.target = null;

            target.mServiceTabRecycler = null;
            target.mTopBack = null;
            target.mTopTitle = null;
            target.banner = null;
        }
        else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
