/*
 * Links the activity's views to its field and its click handler. The constructor finds the title
 * TextView and the back and settings views in the source view, then sends both clicks to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the activity's field
 * and both listeners, and it can succeed only once for each binding.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ArticleReadDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so null means this binding is already released.
     */
    private ArticleReadDetailsActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View view2131297256;
    /**
     * Kept only so unbind can detach the settings icon's listener.
     */
    private View view2131296732;

    @UiThread
    public ArticleReadDetailsActivity_ViewBinding(ArticleReadDetailsActivity target) {
        // Looks up views in the window's decor view, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleReadDetailsActivity_ViewBinding(final ArticleReadDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is absent or the view has the wrong type. The string
        // names the member for the error message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
        view2131297256 = view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_settings, "method 'onViewClicked'");
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleReadDetailsActivity target = this.target;
        // A second unbind fails here instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;

        // Removing the listeners drops their references to the activity.
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
    }
}
