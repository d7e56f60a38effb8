/*
 * Dialog for choosing a new password after phone verification. newInstance stores the phone number
 * and code in the arguments, and initView reads them back and creates the presenter. Each text
 * change in either field re-runs validate, which styles the save button and sets whether it can be
 * clicked. Clicking save sends the phone, code and trimmed first password to the presenter, and
 * the result comes back through doPostPasswordSuccess or loginFailed. Most methods first offer the
 * call to PatchProxy with the shared changeQuickRedirect hook and return early when that hook
 * reports it handled the call.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.login.presenter.PersonSetPasswordContract;
import com.cyrano.somnambulist.function.login.presenter.PersonSetPasswordPresenter;

public class PersonSetPasswordDialogFragment extends BaseDialogFragment implements TextWatcher, PersonSetPasswordContract.View {

    /**
     * Static hook checked by each PatchProxy.proxy call in this class; when it reports a call as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * 设置密码 Presenter
     */
    private PersonSetPasswordPresenter mPasswordPresenter;

    /**
     * Phone and code come from the arguments in initView and are held until save passes them to
     * the presenter.
     */
    private String mPhone;
    private String mCode;

    /**
     * The values go into the fragment's arguments so they survive re-creation of the fragment; the
     * keys "phone" and "code" must match the ones read in initView.
     */
    public static PersonSetPasswordDialogFragment newInstance(String phone, String code) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone, code}, null, changeQuickRedirect, true, 4319, new Class[]{String.class, String.class}, PersonSetPasswordDialogFragment.class);
        if (result.isSupported) {
            return (PersonSetPasswordDialogFragment) result.result;
        }

        PersonSetPasswordDialogFragment fragment = new PersonSetPasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Setting the layout in onStart, once the dialog and its window exist, makes the dialog
        // span the full width and be only as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dialog_person_set_password;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View view) {

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4321, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        mPhone = getArguments().getString("phone");
        mCode = getArguments().getString("code");

        // This fragment is passed in as the contract's View.
        mPasswordPresenter = new PersonSetPasswordPresenter(this);

        etPassword1.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
        // One validate call here styles the button for whatever the fields hold before any edit,
        // since the watchers only fire on later changes.
        validate();
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are required by
     * TextWatcher and left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4322, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        save();
    }

    /**
     * Input is valid when the trimmed first entry has at least four characters and equals the
     * trimmed second entry. For example, "abcd " and "abcd" pass, while "abc" and "abc" fail on
     * length. A valid state uses the background_button_colarred drawable with white text and makes
     * the button clickable. Otherwise the button gets the grey drawable and dark text and is set
     * not clickable, so taps do not reach onViewClicked.
     */
    private void validate() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4323, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        boolean isVailda = !TextUtils.isEmpty(etPassword1.getText().toString().trim()) && etPassword1.getText().toString().trim().length() >= 4 && TextUtils.equals(etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim());
        if (isVailda) {
            tvSave.setBackgroundResource(R.drawable.background_button_colarred);
            tvSave.setTextColor(Color.WHITE);
            tvSave.setClickable(true);
        } else {
            tvSave.setBackgroundResource(R.drawable.background_button_grey);
            tvSave.setTextColor(Color.parseColor("#333333"));
            tvSave.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4324, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }

        validate();
    }

    private void save() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4325, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // This sends the same trimmed value that validate checked, so surrounding spaces never
        // become part of the password.
        String password = etPassword1.getText().toString().trim();
        mPasswordPresenter.doPostPassword(mPhone, mCode, password);
    }

    @Override
    public void doPostPasswordSuccess() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4326, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ToastUtils.showShort(R.string.save_password_success);
        // The parent's loginSuccess runs only when the parent is a PersonLoginFragment; in any
        // other host the toast is the only effect.
        if (getParentFragment() instanceof PersonLoginFragment) {
            ((PersonLoginFragment) getParentFragment()).loginSuccess();
        }
    }

    @Override
    public void loginFailed(String msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4327, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The msg argument is not shown; the toast always carries the fixed text.
        ToastUtils.showShort("登录失败");
    }
}
