/*
 * Looks up the phone input, code input, get-code text and confirm text of the bind-phone layout by
 * id and assigns them to the dialog's fields, failing if any is absent or of the wrong type.
 * unbind sets all four fields to null and throws IllegalStateException if it is called again.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class BindMobilePhoneNumberDialogFragment_ViewBinding implements Unbinder {
    private BindMobilePhoneNumberDialogFragment target;

    @UiThread
    public BindMobilePhoneNumberDialogFragment_ViewBinding(BindMobilePhoneNumberDialogFragment target, View source) {
        this.target = target;

        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etInputPhone'", EditText.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etInputCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'tvGetCode'", TextView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'tvBindPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobilePhoneNumberDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the exception above instead of
        // clearing the fields a second time.
        this.target = null;

        target.etInputPhone = null;
        target.etInputCode = null;
        target.tvGetCode = null;
        target.tvBindPhone = null;
    }
}
