/*
 * Looks up the five views that PersonHistoryActivity uses in its layout and stores them in its
 * fields; unbind clears those fields again.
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

import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonHistoryActivity_ViewBinding implements Unbinder {
    private PersonHistoryActivity target;

    @UiThread
    public PersonHistoryActivity_ViewBinding(PersonHistoryActivity target) {
        // When no root view is given, the search starts at the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHistoryActivity_ViewBinding(PersonHistoryActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to have the given type; otherwise it
        // throws, and the quoted field name appears in the error message.
        target.mHistoryViewPager = Utils.findRequiredViewAsType(source, R.id.HistoryViewPager, "field 'mHistoryViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.top_sharing = Utils.findRequiredViewAsType(source, R.id.top_sharing, "field 'top_sharing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHistoryActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryViewPager = null;
        target.magicIndicator = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.top_sharing = null;
    }
}
