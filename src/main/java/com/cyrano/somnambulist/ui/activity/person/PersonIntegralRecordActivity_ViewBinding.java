/*
 * Binds six view fields of PersonIntegralRecordActivity to views found by resource id, and later
 * clears them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in the given source view and writes the match into the
 * activity field. unbind sets the target and each of those fields to null, and a second call
 * throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

/**
 * Description: 积分记录页面View注册器
 */
public class PersonIntegralRecordActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a repeat call.
     */
    private PersonIntegralRecordActivity target;

    @UiThread
    public PersonIntegralRecordActivity_ViewBinding(PersonIntegralRecordActivity target) {
        // The decor view holds the whole window, so any id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonIntegralRecordActivity_ViewBinding(PersonIntegralRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has a different class.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.top_Linear = Utils.findRequiredViewAsType(source, R.id.top_Linear, "field 'top_Linear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2454, new Class[0], void.class).isSupported) {
            return;
        }

        // A local copy keeps the activity reachable so its fields can be cleared after this.target
        // is set to null.
        PersonIntegralRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvIntegral = null;
        target.layoutRefresh = null;
        target.recyclerView = null;
        target.mTopBack = null;
        target.mTopTitle = null;
        target.top_Linear = null;
    }
}
