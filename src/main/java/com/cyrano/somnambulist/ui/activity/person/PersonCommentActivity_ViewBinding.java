/*
 * Connects PersonCommentActivity's six @BindView fields to their views by id and clears them
 * again. The one-argument constructor searches from the activity window's decor view, so the
 * layout must be inflated first. unbind consults PatchProxy with changeQuickRedirect before its
 * own body. If a replacement is registered, unbind delegates to it and returns with the fields
 * untouched. Otherwise it drops the activity and nulls each field; after that the activity's null
 * check on mLineChart makes late chart results do nothing.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonCommentActivity_ViewBinding implements Unbinder {
    /**
     * A static hook shared by every instance, which unbind checks through PatchProxy before
     * clearing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;  // change quick redirect flag.
    private PersonCommentActivity target;

    @UiThread
    public PersonCommentActivity_ViewBinding(PersonCommentActivity target) {
        // The decor view is the widest root available, so every id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCommentActivity_ViewBinding(PersonCommentActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
        // quoted text, so layout changes show up at bind time.
        target.CommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.CommentRecyclerView, "field 'CommentRecyclerView'", RecyclerView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports support, the same arguments go to the dispatch and the normal
        // clearing is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2336, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2336, new Class[0], Void.TYPE);
            return;
        }
        PersonCommentActivity target = this.target;
        // A second unbind throws instead of doing nothing silently, which exposes double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields are nulled, so this binding no
        // longer holds on to the activity.
        this.target = null;

        target.CommentRecyclerView = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.mLinearLayout = null;
        target.mLineChart = null;
        target.empty_view = null;
    }
}
