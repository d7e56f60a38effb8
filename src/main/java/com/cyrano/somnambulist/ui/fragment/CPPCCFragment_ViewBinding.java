/*
 * Connects the fragment's annotated view fields to the inflated layout: the constructor looks up
 * each view by id and assigns it, and unbind clears them again. Construction must come before
 * unbind, and unbind may run only once per instance.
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

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.RunBgTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CPPCCFragment_ViewBinding implements Unbinder {
    /**
     * Consulted by PatchProxy at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CPPCCFragment target;

    @UiThread
    public CPPCCFragment_ViewBinding(CPPCCFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so a layout change that drops one of these ids breaks binding
        // immediately.
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", ConstraintLayout.class);
        target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
        target.mJumpToNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'mJumpToNewspaper'", RunBgTextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the proxy reports the call as supported, unbind returns here without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CPPCCFragment target = this.target;
        // A second unbind finds target already null and throws, since the first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later call take the throwing branch; the fields are
            // then nulled so the fragment stops referencing views of a destroyed layout.
            this.target = null;
            target.layoutBar = null;
            target.iconLogo = null;
            target.imgLogo = null;
            target.iconSearch = null;
            target.mJumpToNewspaper = null;
            target.mStatusView = null;
            target.mIndicator = null;
            target.mViewPager = null;
        }
    }
}
