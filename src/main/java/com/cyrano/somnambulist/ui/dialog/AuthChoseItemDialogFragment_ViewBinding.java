/*
 * Connects the dialog's rcvList field to the RecyclerView with id rcv_list inside the given view,
 * and fails if that view is absent or of another type. unbind clears the field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AuthChoseItemDialogFragment_ViewBinding implements Unbinder {
    private AuthChoseItemDialogFragment target;

    @UiThread
    public AuthChoseItemDialogFragment_ViewBinding(AuthChoseItemDialogFragment target, View source) {
        this.target = target;

        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthChoseItemDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
    }
}
