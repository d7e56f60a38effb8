/*
 * Binds the profile screen's seven display views to PersonInformationActivity's fields. It also
 * makes seven tappable rows (avatar, nickname, group, job, password, address, gender) call the
 * activity's onViewClicked with the row that was tapped. The rows have no fields on the activity
 * and are reached only through their listeners, so each row is kept in a field of this binding for
 * unbind to detach. Every lookup requires its id to be present in the layout, and unbind may run
 * only once.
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

public class PersonInformationActivity_ViewBinding implements Unbinder {
    private PersonInformationActivity target;

    /**
     * One field per tappable row, in the order the constructor registers them: avatar, nickname,
     * group, job, password, address, gender.
     */
    private View view2131296826;
    private View view2131296854;
    private View view2131296837;
    private View view2131296844;
    private View view2131296856;
    private View view2131296824;
    private View view2131296836;

    @UiThread
    public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
        // With no root given, views are searched from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
        this.target = target;

        View view;
        // Display views are typed lookups; a missing id, or a view of another type, makes the
        // lookup throw with the quoted field name in its message.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        // Rows are looked up without a type because only click handling is needed; the message
        // names the method they serve.
        view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onViewClicked'");
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked and pass the tapped view, so
                // that one method receives every row's taps; debouncing drops a tap made before
                // the previous one has been handled.
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onViewClicked'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_job, "method 'onViewClicked'");
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onViewClicked'");
        view2131296836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInformationActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mNickname = null;
        target.tvJob = null;
        target.tvGroup = null;
        target.tvSex = null;
        target.mTopBack = null;
        target.mTopTitle = null;

        // Each row's listener is removed before its reference is dropped, so a late tap cannot
        // reach the activity after its fields are nulled.
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
    }
}
