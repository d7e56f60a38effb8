/*
 * Ties fifteen view fields of a NewspaperFragment to views found by id under its inflated layout,
 * then releases them on unbind. The constructor must run before the fragment touches any of these
 * fields, and unbind ends the binding. A second unbind call throws.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.DownloadProgressButton;

public class NewspaperFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment only between construction and unbind; its null state is the guard against
     * a repeated unbind.
     */
    private NewspaperFragment target;

    @UiThread
    public NewspaperFragment_ViewBinding(NewspaperFragment target, View view) {
        this.target = target;

        // Each lookup finds the view by id under view and casts it to the given class. A missing
        // id or a view of another type throws, with the quoted text naming the field. So a layout
        // lacking any of these ids fails here.
        target.mReadNewsPaperviewpager = Utils.findRequiredViewAsType(view, R.id.ReadNewsPaperviewpager, "field 'mReadNewsPaperviewpager'", ViewPager.class);
        target.downloadBtnLin = Utils.findRequiredViewAsType(view, R.id.downloadBtnLin, "field 'downloadBtnLin'", RelativeLayout.class);
        // Cast to the app's DownloadProgressButton, so the layout must declare that widget or a
        // subclass of it under downloadBtn.
        target.mDownloadProgressButton = Utils.findRequiredViewAsType(view, R.id.downloadBtn, "field 'mDownloadProgressButton'", DownloadProgressButton.class);
        target.mNewsPaperData = Utils.findRequiredViewAsType(view, R.id.mNewsPaperData, "field 'mNewsPaperData'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
        target.mTitleImgBtnSearch = Utils.findRequiredViewAsType(view, R.id.titleImgBtnSearch, "field 'mTitleImgBtnSearch'", ImageView.class);
        target.mCatalogType = Utils.findRequiredViewAsType(view, R.id.mcatalogType, "field 'mCatalogType'", TextView.class);
        target.mTopFunctionLayout = Utils.findRequiredViewAsType(view, R.id.layout_top_function, "field 'mTopFunctionLayout'", LinearLayout.class);
        target.mTopBack = Utils.findRequiredViewAsType(view, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mPageName = Utils.findRequiredViewAsType(view, R.id.pageName, "field 'mPageName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mPageNameTag = Utils.findRequiredViewAsType(view, R.id.pageName_tag, "field 'mPageNameTag'", ImageView.class);
        target.mNewsPaperDataTag = Utils.findRequiredViewAsType(view, R.id.mNewsPaperData_tag, "field 'mNewsPaperDataTag'", ImageView.class);
        target.layoutPageName = Utils.findRequiredViewAsType(view, R.id.layout_pageName, "field 'layoutPageName'", LinearLayout.class);
        target.layoutNewspaperData = Utils.findRequiredViewAsType(view, R.id.layout_newspaperData, "field 'layoutNewspaperData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a Robust patch in changeQuickRedirect reports isSupported, the patched code stands
        // in for this method and no field is cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The field is copied to a local and nulled before the views are cleared, so a second call
        // finds null and throws.
        NewspaperFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fragment's references are dropped and the views stay in their hierarchy. Any
        // field bound in the constructor needs a matching line here, or the fragment keeps it
        // after unbind.
        target.mReadNewsPaperviewpager = null;
        target.downloadBtnLin = null;
        target.mDownloadProgressButton = null;
        target.mNewsPaperData = null;
        target.layoutTop = null;
        target.mTitleImgBtnSearch = null;
        target.mCatalogType = null;
        target.mTopFunctionLayout = null;
        target.mTopBack = null;
        target.mPageName = null;
        target.mTitle = null;
        target.mPageNameTag = null;
        target.mNewsPaperDataTag = null;
        target.layoutPageName = null;
        target.layoutNewspaperData = null;
    }
}
