/*
 * Connects the password dialog's fields to its layout. The constructor looks up both EditTexts and
 * the save TextView by id, failing if one is missing or of the wrong type. It also routes save
 * clicks through a debouncing listener to onViewClicked, and unbind undoes all of this once.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonSetPasswordDialogFragment_ViewBinding implements Unbinder {

    private PersonSetPasswordDialogFragment target;

    /**
     * The save view is kept here so unbind can remove its click listener after the target's tvSave
     * field has been set to null.
     */
    private View tvSaveView;

    @UiThread
    public PersonSetPasswordDialogFragment_ViewBinding(PersonSetPasswordDialogFragment target, View source) {
        this.target = target;

        target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 4329, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });

    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @CallSuper
    @Override
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4328, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        PersonSetPasswordDialogFragment target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword1 = null;
        target.etPassword2 = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
