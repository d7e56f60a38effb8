/*
 * Binds five view fields of PersonInterestActivity to views found by resource id, and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks each id up in the given source. A required view that is missing or of another class makes
 * the lookup fail. unbind nulls the target and the five fields, and throws IllegalStateException
 * if called again.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonInterestActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set until unbind, which uses null to detect a second call.
     */
    private PersonInterestActivity target;

    @UiThread
    public PersonInterestActivity_ViewBinding(PersonInterestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInterestActivity_ViewBinding(PersonInterestActivity target, View source) {
        this.target = target;

        target.InterestRecycler = Utils.findRequiredViewAsType(source, R.id.InterestRecycler, "field 'InterestRecycler'", RecyclerView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source,R.id.empty_view,"field 'empty_view'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source,R.id.cardView,"field 'cardView'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2462, new Class[0], void.class).isSupported) {
            return;
        }

        // Kept in a local so the fields can still be cleared after this.target is nulled.
        PersonInterestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this, the activity's null checks on empty_view and cardView in userFollowList skip
        // those views.
        target.InterestRecycler = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.empty_view = null;
       target.cardView = null;
    }
}
