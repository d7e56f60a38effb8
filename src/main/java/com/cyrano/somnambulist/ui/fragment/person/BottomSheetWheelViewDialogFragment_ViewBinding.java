/*
 * Wires a BottomSheetWheelViewDialogFragment to its inflated layout. The constructor finds the
 * wheel view and stores it in the fragment, then gives three text views debounced click listeners
 * that all forward to the fragment's single onViewClicked handler. The three views are kept here
 * so that unbind can detach their listeners and drop every reference. A second unbind throws,
 * because target is already null by then.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class BottomSheetWheelViewDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; a null here is what marks the bindings as
     * cleared.
     */
    private BottomSheetWheelViewDialogFragment target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the two fields
     * below.
     */
    private View tvCancelView;

    private View tvFinishView;

    private View tvSureView;

    @UiThread
    public BottomSheetWheelViewDialogFragment_ViewBinding(final BottomSheetWheelViewDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if R.id.wheelview is missing or is not a WheelView; the
        // quoted string only names the field in that error.
        target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When the patch proxy reports the call as supported, the patch has handled it and
                // the forwarding below is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4154, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three listeners call the same handler with the clicked view, so
                // onViewClicked must tell the buttons apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4155, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4156, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported patch result returns here with nothing cleared, so target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BottomSheetWheelViewDialogFragment target = this.target;
        // A repeated unbind finds target null and throws instead of nulling fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any later call is caught by the check above.
        this.target = null;

        target.wheelview = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
