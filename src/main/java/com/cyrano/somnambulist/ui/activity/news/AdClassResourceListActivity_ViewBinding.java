/*
 * Binds the back image and title text of AdClassResourceListActivity to its fields by view id, and
 * clears them again in unbind. findRequiredViewAsType throws if the id is missing from the layout
 * or the view has the wrong class, so the layout and these ids must match.
 */
package com.cyrano.somnambulist.ui.activity.news;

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

public class AdClassResourceListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdClassResourceListActivity target;

    @UiThread
    public AdClassResourceListActivity_ViewBinding(AdClassResourceListActivity target) {
        // Uses the window's decor view as the lookup root, so this must run after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdClassResourceListActivity_ViewBinding(AdClassResourceListActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AdClassResourceListActivity target = this.target;
        // unbind works once; target is nulled below, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgBack = null;
            target.tvTitle = null;
        }
    }
}
