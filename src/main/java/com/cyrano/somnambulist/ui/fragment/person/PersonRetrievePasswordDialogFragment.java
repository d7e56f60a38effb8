/*
 * A two-step password reset dialog. First the user enters an 11-digit phone number and an SMS
 * code, then a new password typed twice. Every text change runs validate, which checks whichever
 * step is showing (decided by view2's visibility) and enables or greys out that step's button.
 * next slides the first group of views out and the second group in, and save hands phone, code and
 * password to the presenter. The presenter reports back through the Contract.View callbacks, which
 * show messages, start a 60-second resend countdown, or dismiss the dialog.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.login.presenter.PersonRetrievePasswordContract;
import com.cyrano.somnambulist.function.login.presenter.PersonRetrievePasswordPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 找回密码
 */

public class PersonRetrievePasswordDialogFragment extends BaseDialogFragment implements TextWatcher, PersonRetrievePasswordContract.View {

    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;

    /**
     * Created in initView with this fragment as its view, so every result comes back through the
     * callbacks below.
     */
    private PersonRetrievePasswordPresenter mPasswordPresenter;
    // 订阅消息
    private Subscription mSubscription = null;
    /**
     * Holds the resend-countdown subscription so a new countdown or onDestroyView can cancel the
     * running one.
     */
    private Subscription mSubscriptionTimer = null;
    /**
     * Optional; when it is null, tapping get-code after a valid number does nothing. The host does
     * the actual sending.
     */
    private GetCodeListener getCodeListener;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dialog_person_retrieve_password;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window span the full width and only as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    public void onDestroyView() {
        // Both timers post to the UI on the main thread, so they are cancelled here to stop them
        // touching views after this point.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        if (mSubscriptionTimer != null) {
            mSubscriptionTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View root) {
        mPasswordPresenter = new PersonRetrievePasswordPresenter(this);
        // The watchers are attached before the setText calls below, so each of those calls runs
        // validate and the buttons start in the right enabled state.
        etNumber.addTextChangedListener(this);
        etVerCode.addTextChangedListener(this);
        etPassword1.addTextChangedListener(this);
        etPassword2.addTextChangedListener(this);
        tvNext.setClickable(false);
        tvSave.setClickable(false);
        etNumber.setText(null);
        etNumber.setText(getArguments().getString("number"));
        // Requires a non-null number argument from newInstance, because its length is read here to
        // put the cursor at the end.
        etNumber.setSelection(getArguments().getString("number").length());
        etVerCode.setText(null);
        etPassword1.setText(null);
        etPassword2.setText(null);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 下一步
     */
    private void next() {
        // Relative-to-self X values 0 to -1 slide each first-step view left by its own width over
        // 200 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        view2.startAnimation(animation);
        etNumber.startAnimation(animation);
        etVerCode.startAnimation(animation);
        tvGetCode.startAnimation(animation);
        view5.startAnimation(animation);
        tvNext.startAnimation(animation);
        // Hiding view2 switches validate to checking the password step from now on.
        view2.setVisibility(View.INVISIBLE);
        etNumber.setVisibility(View.INVISIBLE);
        etVerCode.setVisibility(View.INVISIBLE);
        tvGetCode.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        tvNext.setVisibility(View.INVISIBLE);
        // After 50 ms the password views slide in from the right (X 1.0 to 0, 300 ms) on the main
        // thread.
        Flowable.just(true)
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Boolean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // A quick second call to next replaces the pending delay instead of
                        // leaving two running.
                        if (mSubscription != null) {
                            mSubscription.cancel();
                        }
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        TranslateAnimation animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                        animation.setDuration(300);
                        etPassword1.startAnimation(animation);
                        etPassword2.startAnimation(animation);
                        tvSave.startAnimation(animation);
                        view4.startAnimation(animation);
                        view6.startAnimation(animation);
                        etPassword1.setVisibility(View.VISIBLE);
                        etPassword2.setVisibility(View.VISIBLE);
                        tvSave.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.VISIBLE);
                        view6.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    public void getCode() {
        String phoneNumber = etNumber.getText().toString().trim();
        // The trimmed number must be exactly 11 characters. For example, "1380013800" has 10 and
        // only shows the error toast.
        if (TextUtils.isEmpty(phoneNumber) ||
                phoneNumber.length() != 11) {
            ToastUtils.showShort(R.string.phone_number_error);
        } else {
            if (getCodeListener != null) {
                getCodeListener.clickGetCode(phoneNumber);
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public PersonRetrievePasswordDialogFragment setGetCodeListener(GetCodeListener getCodeListener) {
        this.getCodeListener = getCodeListener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in any of the four fields.
        validate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean setBottom() {
        return true;
    }

    /**
     * 验证
     */
    private void validate() {
        // The bound views become null after unbind, and showErrorMessage can still call in later,
        // so validate stops here instead of failing.
        if (view2 == null) {
            return;
        }
        if (etNumber == null) {
            return;
        }
        if (etVerCode == null) {
            return;
        }
        if (tvNext == null) {
            return;
        }
        if (etPassword1 == null) {
            return;
        }
        if (etPassword2 == null) {
            return;
        }
        if (tvSave == null) {
            return;
        }
        // Step one enables Next only when the trimmed number has 11 characters and the code is not
        // empty.
        if (view2.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etNumber.getText().toString().trim())
                    || etNumber.getText().toString().trim().length() != 11
                    || TextUtils.isEmpty(etVerCode.getText().toString().trim())
                    || etVerCode.getText().toString().trim().length() <= 0) {
                tvNext.setBackgroundResource(R.drawable.background_f2f2f2_corner);
                tvNext.setClickable(false);
                tvNext.setTextColor(Color.parseColor("#333333"));
            } else {
                tvNext.setBackgroundResource(R.drawable.background_login_button);
                tvNext.setClickable(true);
                tvNext.setTextColor(Color.WHITE);
            }
        } else {
            // Step two needs a trimmed password of at least 6 characters that equals the
            // confirmation. "abc123"/"abc123" enables Save, while "abc12"/"abc12" or
            // "abc123"/"abc124" do not.
            if (TextUtils.isEmpty(etPassword1.getText().toString().trim())
                    || 6 > etPassword1.getText().toString().trim().length()
                    || !TextUtils.equals(etPassword1.getText().toString().trim()
                    , etPassword2.getText().toString().trim())) {
                tvSave.setBackgroundResource(R.drawable.background_f2f2f2_corner);
                tvSave.setClickable(false);
                tvSave.setTextColor(Color.parseColor("#333333"));
            } else {
                tvSave.setBackgroundResource(R.drawable.background_login_button);
                tvSave.setClickable(true);
                tvSave.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * 保存
     */
    private void save() {
        String phoneNumber = etNumber.getText().toString().trim();
        String code = etVerCode.getText().toString().trim();
        String password = etPassword1.getText().toString().trim();
        // Save is greyed out at once so it cannot be sent twice. It comes back only when
        // showErrorMessage runs validate again.
        tvSave.setBackgroundResource(R.drawable.background_f2f2f2_corner);
        tvSave.setClickable(false);
        tvSave.setTextColor(Color.parseColor("#333333"));
        KeyboardUtils.hideSoftInput(tvSave);
        // The trimmed password is sent, so leading or trailing spaces the user typed are dropped.
        mPasswordPresenter.doResetPassword(phoneNumber, code, password);
    }

    @Override
    public void phoneNotRegister() {
        ToastUtils.showShort("该手机号码还未注册");
    }

    @Override
    public void showErrorMessage(String s) {
        ToastUtils.showShort(s);
        // Re-enables Save after the failed request, if the fields are still valid.
        validate();
    }

    @Override
    public void sendMSMCodeSuccess() {
        // Get-code stays unclickable until the countdown reaches 60.
        tvGetCode.setClickable(false);
        // Emits 0, 1, 2 and so on, the first one at once and then one per second.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        if (mSubscriptionTimer != null) {
                            mSubscriptionTimer.cancel();
                        }
                        mSubscriptionTimer = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // At tick 0 the label reads "剩余60s", at tick 59 "剩余1s". Tick 60 restores
                        // the label, re-enables the button and cancels the timer. The null checks
                        // cover ticks that arrive after the views are cleared.
                        if (60 == aLong) {
                            if (tvGetCode != null) {
                                tvGetCode.setClickable(true);
                                tvGetCode.setText(R.string.get_ver_code);
                                if (mSubscriptionTimer != null) {
                                    mSubscriptionTimer.cancel();
                                }
                            }
                        } else {
                            if (tvGetCode != null) {
                                tvGetCode.setText(String.format("剩余%ds", 60 - aLong));
                            }
                        }
                    }
                });
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShort(R.string.modify_password_successs);
        // Uses the state-loss-tolerant dismiss, since this success callback may arrive after the
        // state has been saved.
        dismissAllowingStateLoss();
    }

    /**
     * The "number" key here must match the one read in initView.
     */
    public static PersonRetrievePasswordDialogFragment newInstance(String number) {
        PersonRetrievePasswordDialogFragment fragment = new PersonRetrievePasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Lets the host decide how to request the SMS code. The fragment only checks the number format
     * before calling it.
     */
    public interface GetCodeListener {
        void clickGetCode(String number);
    }
}
