/*
 * Fills the six view fields of BookRackVideoFragment from its inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type; unbind drops
 * the stored fragment and nulls each field, so afterwards the fragment's view fields read as null.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class BookRackVideoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BookRackVideoFragment target;

    @UiThread
    public BookRackVideoFragment_ViewBinding(BookRackVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is not found under
        // source or the view has a different class.
        target.VideoRecycler = Utils.findRequiredViewAsType(source, R.id.VideoRecycler, "field 'VideoRecycler'", RecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.selectLayouts = Utils.findRequiredViewAsType(source, R.id.selectLayouts, "field 'selectLayouts'", LinearLayout.class);
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
        target.selectdel = Utils.findRequiredViewAsType(source, R.id.selectdel, "field 'selectdel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that supports the call replaces the unbinding entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BookRackVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so a repeated call throws instead of running twice.
        this.target = null;

        // Dropping these references frees the views once the fragment's view is gone;
        // changeEditMode checks selectLayouts for this null.
        target.VideoRecycler = null;
        target.mRelativeLayout = null;
        target.empty_view = null;
        target.selectLayouts = null;
        target.selectAll = null;
        target.selectdel = null;
    }
}
