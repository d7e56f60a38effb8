/*
 * Binds eleven views of the coupon detail screen into the activity's fields and nulls them again
 * on unbind. Every lookup is required, so each of the eleven ids must exist in the layout with the
 * expected type. The binding holds the activity as target until unbind. unbind clears target
 * first, so a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class TabScoreCardDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabScoreCardDetailsActivity target;

    @UiThread
    public TabScoreCardDetailsActivity_ViewBinding(TabScoreCardDetailsActivity target) {
        // Defaults the root to the window's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabScoreCardDetailsActivity_ViewBinding(TabScoreCardDetailsActivity target, View source) {
        this.target = target;

        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        // tab_kj_img and duihuanmaStr are the two views the activity switches between the detail
        // state and the message state.
        target.tab_kj_img = Utils.findRequiredViewAsType(source, R.id.tab_kj_img, "field 'tab_kj_img'", ConstraintLayout.class);
        target.duihuanmaStr = Utils.findRequiredViewAsType(source, R.id.duihuanmaStr, "field 'duihuanmaStr'", TextView.class);
        target.score_value = Utils.findRequiredViewAsType(source, R.id.score_value, "field 'score_value'", TextView.class);
        target.score_title = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'score_title'", TextView.class);
        target.score_hint = Utils.findRequiredViewAsType(source, R.id.score_hint, "field 'score_hint'", TextView.class);
        target.score_time = Utils.findRequiredViewAsType(source, R.id.score_time, "field 'score_time'", TextView.class);
        target.score_icon = Utils.findRequiredViewAsType(source, R.id.score_icon, "field 'score_icon'", ImageView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, the fields are left bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TabScoreCardDetailsActivity target = this.target;
        if (target != null) {
            // target is cleared before the fields so any repeat unbind falls to the else branch.
            this.target = null;

            target.mTopBack = null;
            target.mTopTitle = null;
            target.tab_kj_img = null;
            target.duihuanmaStr = null;
            target.score_value = null;
            target.score_title = null;
            target.score_hint = null;
            target.score_time = null;
            target.score_icon = null;
            target.textView4 = null;
            target.rule = null;
        }
        else {
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
