/*
 * Binds the views of a LearnFragment's layout to its fields and later clears them. The constructor
 * looks up seven views by id in the source view, casts each one and stores it on the target.
 * Calling unbind nulls the same seven fields so the fragment no longer holds its views. Unbind
 * works once; a second call throws.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.RunBgTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LearnFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, so a null value marks the bindings as already
     * cleared.
     */
    private LearnFragment target;

    @UiThread
    public LearnFragment_ViewBinding(LearnFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view is not of the given class;
        // the quoted field name feeds that error message.
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", ConstraintLayout.class);
        target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
        target.mJumpToNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'mJumpToNewspaper'", RunBgTextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the PatchProxy result reports supported, unbind returns at once and leaves every
        // binding in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the exception above.
        this.target = null;

        target.layoutBar = null;
        target.iconLogo = null;
        target.imgLogo = null;
        target.iconSearch = null;
        target.mJumpToNewspaper = null;
        target.mIndicator = null;
        target.mViewPager = null;
    }
}
