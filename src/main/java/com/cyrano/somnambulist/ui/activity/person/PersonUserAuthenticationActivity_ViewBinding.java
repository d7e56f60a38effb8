/*
 * Generated ButterKnife binder for PersonUserAuthenticationActivity. The constructor looks up
 * eleven views by id in a view tree and assigns them to the activity's fields, and unbind sets
 * each of them back to null. No click listeners are attached here, since the activity wires its
 * own in initData and initListener. unbind must be called at most once.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonUserAuthenticationActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity; it is null after unbind, which marks the bindings as cleared.
     */
    private PersonUserAuthenticationActivity target;

    @UiThread
    public PersonUserAuthenticationActivity_ViewBinding(PersonUserAuthenticationActivity target) {
        // Searches the whole window from the decor view, so the layout must be inflated before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonUserAuthenticationActivity_ViewBinding(PersonUserAuthenticationActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the requested class,
        // naming the field in the message; the lookups run in order, so a failure leaves the
        // earlier fields assigned and the later ones untouched.
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        target.addressTextStr = Utils.findRequiredViewAsType(source, R.id.addressTextStr, "field 'addressTextStr'", TextView.class);
        target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.etInputDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_input_detail_address, "field 'etInputDetailAddress'", EditText.class);
        target.etInputCompany = Utils.findRequiredViewAsType(source, R.id.et_input_company, "field 'etInputCompany'", EditText.class);
        target.etInputDepartment = Utils.findRequiredViewAsType(source, R.id.et_input_department, "field 'etInputDepartment'", EditText.class);
        target.etInputJob = Utils.findRequiredViewAsType(source, R.id.et_input_job, "field 'etInputJob'", EditText.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a registered replacement reports isSupported, the clearing below is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersonUserAuthenticationActivity target = this.target;
        // The first unbind nulled target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later access to them from the
        // activity sees null.
        target.addressLayout = null;
        target.addressTextStr = null;
        target.etInputName = null;
        target.etInputPhone = null;
        target.etInputDetailAddress = null;
        target.etInputCompany = null;
        target.etInputDepartment = null;
        target.etInputJob = null;
        target.btSubmit = null;
        target.mTopBack = null;
        target.mTopTitle = null;
    }
}
