/*
 * Generated ButterKnife binder for PersonUserAgreementActivity. It finds the title TextView and
 * the WebView in a view tree, writes them into the activity's fields, and wires the back view's
 * click to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;

public class PersonUserAgreementActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PersonUserAgreementActivity target;

    /**
     * Kept so unbind can detach the click listener it attached.
     */
    private View backView;

    @UiThread
    public PersonUserAgreementActivity_ViewBinding(PersonUserAgreementActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonUserAgreementActivity_ViewBinding(final PersonUserAgreementActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in its message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap calls onViewClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonUserAgreementActivity target = this.target;
        // Because the first unbind nulled target, a second call fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;

        // Removing the listener drops the inner class's reference to the activity captured in the
        // constructor.
        backView.setOnClickListener(null);
        backView = null;
    }
}
