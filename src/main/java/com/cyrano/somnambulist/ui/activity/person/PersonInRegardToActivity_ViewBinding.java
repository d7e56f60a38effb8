/*
 * Binds the about screen's nine views to PersonInRegardToActivity's fields and routes taps on the
 * agreement row to its onViewClicked. The agreement view is also kept in a field of its own, so
 * unbind can detach its listener as well as clearing the activity's fields. After unbind the
 * binding holds nothing, and a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonInRegardToActivity_ViewBinding implements Unbinder {
    private PersonInRegardToActivity target;

    /**
     * The only view here that carries a listener; it is kept so unbind can remove that listener.
     */
    private View view2131297456;

    @UiThread
    public PersonInRegardToActivity_ViewBinding(PersonInRegardToActivity target) {
        // With no root given, views are searched from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInRegardToActivity_ViewBinding(final PersonInRegardToActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mAppNameVersion = Utils.findRequiredViewAsType(source, R.id.appName_version, "field 'mAppNameVersion'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
        target.mWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mWebsite'", TextView.class);
        target.mWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'mWeibo'", TextView.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
        // Found untyped first because the same view serves as both a field and a click source;
        // castView then checks that it is a TextView, and the message names both uses.
        view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
        target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
        view2131297456 = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a double tap does not open the agreement screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInRegardToActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBack = null;
        target.mTopTitle = null;
        target.mIcon = null;
        target.mAppNameVersion = null;
        target.mMobile = null;
        target.mWebsite = null;
        target.mWeibo = null;
        target.mWechat = null;
        target.mUserAgreement = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the cleared activity.
        view2131297456.setOnClickListener(null);
        view2131297456 = null;
    }
}
