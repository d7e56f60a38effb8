/*
 * Binds SearchActivity's annotated view fields to the views in its layout through ButterKnife and
 * clears them again on unbind. The constructor looks up each id under the given root view, the
 * window's decor view in the one-argument form, and fails if a view is missing or of the wrong
 * type. unbind nulls every bound field and may run only once.
 */
package com.cyrano.somnambulist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.SearchBubbleView;

public class SearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the decor view as root, so the activity's layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.laySearchAbout = Utils.findRequiredViewAsType(source, R.id.lay_search_about, "field 'laySearchAbout'", ConstraintLayout.class);
        target.tvHotRecommend = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvHotRecommend'", TextView.class);
        target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvSearchHistory'", TextView.class);
        target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        target.laySearchHot = Utils.findRequiredViewAsType(source, R.id.lay_search_hot, "field 'laySearchHot'", SearchBubbleView.class);
        target.laySearchHistory = Utils.findRequiredViewAsType(source, R.id.lay_search_history, "field 'laySearchHistory'", SearchBubbleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so SearchActivity code that runs later
        // must not use them.
        target.imgBack = null;
        target.etSearchInput = null;
        target.tvSearch = null;
        target.laySearchAbout = null;
        target.tvHotRecommend = null;
        target.tvSearchHistory = null;
        target.tvClearHistory = null;
        target.laySearchHot = null;
        target.laySearchHistory = null;
    }
}
