/*
 * Binds CPPCCNumberListActivity's title field and routes clicks on the back arrow to its
 * onViewClicked method. The back view is kept in a field so unbind can remove the listener it set.
 * unbind nulls everything and throws if called a second time.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class CPPCCNumberListActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private CPPCCNumberListActivity target;

    private View topBackView;

    @UiThread
    public CPPCCNumberListActivity_ViewBinding(CPPCCNumberListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CPPCCNumberListActivity_ViewBinding(CPPCCNumberListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);

        // The back view is required even though no activity field holds it; the message names the
        // method it feeds, and a missing id fails here.
        topBackView = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");

        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
        // doClick forwards the click to the activity.
        topBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }


                // target here is the constructor parameter captured by the listener, so it still
                // reaches the activity after unbind nulls this.target; removing the listener in
                // unbind is what stops that.
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1818, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        CPPCCNumberListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;

        // Removing the listener first drops the anonymous class's hold on the activity before the
        // view field is cleared.
        topBackView.setOnClickListener(null);
        topBackView = null;

    }
}
