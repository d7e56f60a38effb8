/*
 * Binds the score-card list screen's views. The constructor looks up five views by id under a root
 * view and writes each one into a field of the activity. unbind sets those fields and the held
 * target to null. A binding can be unbound only once, and a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class TabScoreCardActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabScoreCardActivity target;

    @UiThread
    public TabScoreCardActivity_ViewBinding(TabScoreCardActivity target) {
        // With no root given, lookups search the window's decor view, so the activity's content
        // view must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabScoreCardActivity_ViewBinding(TabScoreCardActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // quoted field name identifies which field could not be bound.
        target.ScoreCardTabRecycler = Utils.findRequiredViewAsType(source, R.id.ScoreCardTabRecycler, "field 'ScoreCardTabRecycler'", RecyclerView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TabScoreCardActivity target = this.target;
        if (target != null) {
            // Clearing target before nulling the fields makes any later unbind take the else
            // branch and throw.
            this.target = null;

            target.ScoreCardTabRecycler = null;
            target.mTopBack = null;
            target.mTopTitle = null;
            target.empty_view = null;
            target.NestedScroll = null;
        }
        else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
