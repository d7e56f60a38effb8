/*
 * Dialog where the user enters an 11-digit phone number and an SMS code, then binds the number to
 * the account token given to newInstance. The get-code click only validates the number and hands
 * it to GetCodeListener. The public getMSMCodeSuccess starts a 60-second countdown on that button.
 * The confirm button is enabled by the text watcher once both fields look valid; bindMobile then
 * sends phone, code and token, reports a masked number through BindMobileSuccessListener and
 * closes. The isDismiss flag and the countdown Disposable are shared by show, dismiss and all
 * async callbacks.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号。
 * 逻辑
 * 1. 输入手机号后【获取验证码】
 * 2. 绑定成功后回调展示手机号到页面
 */
public class BindMobilePhoneNumberDialogFragment extends BaseDialogFragment implements View.OnClickListener, TextWatcher {

    private static final String EXTRA_TOKEN = "userToken";
    @BindView(R.id.et_phone)
    EditText etInputPhone;
    @BindView(R.id.et_code)
    EditText etInputCode;
    @BindView(R.id.yanzhengma)
    TextView tvGetCode;
    @BindView(R.id.ok_btn)
    TextView tvBindPhone;

    /**
     * Set true after dismiss and false after show; each network and timer callback checks it
     * first, so late results neither touch views nor show toasts for a closed dialog.
     */
    private boolean isDismiss = false;
    /**
     * Countdown subscription from getMSMCodeSuccess, held so that dismiss can stop the timer.
     */
    private Disposable subscribe;
    private GetCodeListener getCodeListener;
    private BindMobileSuccessListener bindMobileSuccessListener;

    public BindMobilePhoneNumberDialogFragment setGetCodeListener(GetCodeListener getCodeListener) {
        this.getCodeListener = getCodeListener;
        return this;
    }

    public BindMobilePhoneNumberDialogFragment setBindMobileSuccessListener(BindMobileSuccessListener bindMobileSuccessListener) {
        this.bindMobileSuccessListener = bindMobileSuccessListener;
        return this;
    }

    public static BindMobilePhoneNumberDialogFragment newInstance(String userToken) {
        BindMobilePhoneNumberDialogFragment fragment = new BindMobilePhoneNumberDialogFragment();
        Bundle arg = new Bundle();
        arg.putString(EXTRA_TOKEN, userToken);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing an existing fragment with the same tag keeps repeated show calls from stacking
        // two dialogs.
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().remove(manager.findFragmentByTag(tag)).commit();
        }

        super.show(manager, tag);

        isDismiss = false;
    }

    @Override
    public void dismiss() {
        // Stops the countdown before the dialog goes away; subscribe is nulled so a later dismiss
        // skips this step.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }

        super.dismiss();

        isDismiss = true;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Without a token there is nothing to bind to, so the dialog closes as soon as it starts;
        // bindMobile reads the token without checking it again.
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString(EXTRA_TOKEN))) {
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_binding_phone_popupwindow;
    }

    @Override
    public void initView(View view) {
        tvGetCode.setOnClickListener(this);
        tvBindPhone.setOnClickListener(this);
        // Starts disabled and is turned on only by afterTextChanged once checkButtonEnable passes.
        tvBindPhone.setEnabled(false);

        checkStatusBg();

        etInputPhone.setText(null);
        etInputCode.setText(null);

        etInputPhone.addTextChangedListener(this);
        etInputCode.addTextChangedListener(this);
    }

    /**
     * Gives the confirm button the active or greyed style to match its current enabled state, so
     * the state must be set before this is called.
     */
    private void checkStatusBg() {
        if (tvBindPhone.isEnabled()) {
            tvBindPhone.setBackgroundResource(R.drawable.background_login_button);
            tvBindPhone.setTextColor(0xFFFFFFFF);
        } else {
            tvBindPhone.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvBindPhone.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yanzhengma:
                getPhoneCode(v);
                break;
            case R.id.ok_btn:
                bindMobile(v);
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getPhoneCode(final View view) {
        // Only emptiness and length are checked: the trimmed text must be exactly 11 characters,
        // so 10 or 12 characters show a toast and stop here.
        if (etInputPhone.getText() == null
                || TextUtils.isEmpty(etInputPhone.getText().toString().trim())
                || etInputPhone.getText().toString().trim().length() != 11) {
            ToastStaticUtils.showShortMessage("请检查输入的手机号码是否正确~");
            return;
        }

        FhfxUtil.preventFastClick(view, 50);

        // Sending the code is left to the listener; without one, the click does nothing after
        // validation.
        if (getCodeListener != null) {
            getCodeListener.clickGetCode(etInputPhone.getText().toString().trim());
        }
    }

    /**
     * 获取手机验证码
     */
    private void checkAndGetSmsCode(String phone) {
        // Asks the server to check the number and send a code. Status code 100 starts the
        // countdown, any other code shows the server's message, and an error shows a generic
        // failure toast.
        ApiManager.getPersonService()
                .checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phone))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse sendSmsResponse) {
                        if (isDismiss) return;

                        SendSmsResponse.ResultBean result = sendSmsResponse.getResult();
                        if (result.getStatus_info().getStatus_code() == 100) {
                            getMSMCodeSuccess();
                        } else {
                            ToastStaticUtils.showShortMessage(result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        if (isDismiss) return;

                        ToastStaticUtils.showShortMessage("获取验证码失败，请稍后再试~");
                    }
                });
    }

    /**
     * 获取短信验证码成功的回调。
     * 验证码按钮变为不可点击状态，并启动60秒的倒数
     */
    public void getMSMCodeSuccess() {
        if (tvGetCode == null) return;

        tvGetCode.setEnabled(false);

        // interval emits 0, 1, 2 and so on once a second, starting at once, and take(61) stops
        // after 61 ticks, so the countdown spans 60 seconds.
        subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isDismiss || tvGetCode == null) return;

                        // Ticks 0 to 59 show 60 - tick, that is 60S down to 1S; tick 60 re-enables
                        // the button and restores its label.
                        if (aLong < 60) {
                            tvGetCode.setEnabled(false);
                            tvGetCode.setText(String.format(Locale.CHINA, "剩余%dS", 60 - aLong));
                        } else {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("获取验证码");
                        }
                    }
                });
    }

    private void bindMobile(final View view) {
        // Disabled up front so a double tap cannot send two bind requests; each failure path below
        // turns it back on, while on success it stays off as the dialog closes.
        view.setEnabled(false);

        if (etInputPhone.getText() == null
                || TextUtils.isEmpty(etInputPhone.getText().toString().trim())
                || etInputPhone.getText().toString().trim().length() != 11) {
            ToastStaticUtils.showShortMessage("请检查输入的手机号码是否正确~");
            view.setEnabled(true);
            return;
        }

        if (etInputCode.getText() == null
                || TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
            ToastStaticUtils.showShortMessage("请检查输入的验证码是否正确~");
            view.setEnabled(true);
            return;
        }

        // Captured before the request so the callback masks the number that was actually sent.
        final String phone = etInputPhone.getText().toString().trim();
        final String code = etInputCode.getText().toString().trim();

        ApiManager.getPersonService()
                .doUpdateOrBindPhone(ParamFactory.getUpdateOrBindPhone(getArguments().getString(EXTRA_TOKEN), phone, code))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> response) {
                        if (isDismiss) return;

                        // Status code 100 counts as success; any other code re-enables the button
                        // and shows the server's status message.
                        StatusInfo status_info = response.getResult().getStatus_info();
                        if (status_info.getStatus_code() == 100) {

                            // The number was checked to be 11 characters, so both substrings are
                            // in range: 13812345678 becomes 138****5678.
                            if (bindMobileSuccessListener != null) {
                                // hide the middle four digits
                                String mobilePhone = phone.substring(0, 3) + "****" + phone.substring(7);
                                bindMobileSuccessListener.bindSuccess(mobilePhone);
                            }

                            // Dismissing after success also stops any running countdown and sets
                            // isDismiss.
                            dismiss();
                        } else {
                            view.setEnabled(true);
                            ToastStaticUtils.showShortMessage(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        if (isDismiss) return;

                        view.setEnabled(true);
                        ToastStaticUtils.showShortMessage("绑定手机号失败，请稍后再试~");
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field, keeping the confirm button's enabled state and
        // style in step with the input.
        tvBindPhone.setEnabled(checkButtonEnable());
        checkStatusBg();
    }

    private boolean checkButtonEnable() {
        if (etInputPhone.getText() == null || etInputCode.getText() == null) return false;

        String phone = etInputPhone.getText().toString().trim();

        // True only when the trimmed phone is exactly 11 characters and the trimmed code is
        // non-empty; an 11-digit number with a code of only spaces stays disabled.
        return !(TextUtils.isEmpty(phone) || phone.length() != 11
                || TextUtils.isEmpty(etInputCode.getText().toString().trim()));
    }

    /**
     * Receives the masked number after a successful bind.
     */
    public interface BindMobileSuccessListener {
        void bindSuccess(String mobile);
    }

    /**
     * Receives the trimmed, length-checked number when the user asks for a code.
     */
    public interface GetCodeListener {
        void clickGetCode(String phone);
    }

}
