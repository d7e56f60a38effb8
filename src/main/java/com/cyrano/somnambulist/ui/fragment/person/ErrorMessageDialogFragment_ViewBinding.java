/*
 * Binds the dialog fragment's one text field from a supplied root view and clears it in unbind,
 * which throws if called twice.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Binds the message text of the error dialog to its layout.
 */
public class ErrorMessageDialogFragment_ViewBinding implements Unbinder {
    private ErrorMessageDialogFragment target;

    @UiThread
    public ErrorMessageDialogFragment_ViewBinding(ErrorMessageDialogFragment target, View source) {
        this.target = target;
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorMessageDialogFragment target = this.target;
        // A spent binding throws rather than clearing twice; the target is dropped before the
        // field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.text = null;
    }
}
