/*
 * Runs a login screen with two modes: SMS-code login with an agreement checkbox, and
 * account/password login. It also offers a social login that then asks the user to bind a phone
 * number. Every text edit or checkbox toggle reruns validate, which enables the login button for
 * whichever mode is shown; the checkbox's visibility is what tells the two modes apart. Requesting
 * an SMS code first passes a captcha dialog, whose JSON result goes to the login presenter, and
 * the presenter's verdict triggers the code request. getCodeSuccess then starts a 60-second resend
 * countdown, and a successful login finishes the host activity with RESULT_OK.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.StoryContract;
import com.cyrano.somnambulist.mvp.presenter.person.StoryPresenter;
import com.cyrano.somnambulist.tencentCheck.check.CheckDialogFragment;
import com.cyrano.somnambulist.tencentCheck.check.CheckSuccessListener;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAgreementActivity;
import com.cyrano.somnambulist.ui.dialog.BindMobilePhoneNumberDialogFragment;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * A single instance acts as text watcher, checkbox listener, view for both presenters and captcha
 * listener, so all of those callbacks read and write the same fields below.
 */
public class PersonLoginFragment extends BaseFragment implements TextWatcher,
        CompoundButton.OnCheckedChangeListener,
        PersonLoginContract.View, StoryContract.View, CheckSuccessListener {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.chk_protocol)
    CheckBox chkProtocol;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.view_tab_vercode)
    View viewTabVercode;
    @BindView(R.id.view_tab_account)
    View viewTabAccount;
    @BindView(R.id.tv_retrieve)
    TextView tvRetrieve;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.lbl_ver_code)
    TextView lblVerCode;
    @BindView(R.id.lbl_account)
    TextView lblAccount;
    @BindView(R.id.view_label_vercode)
    View viewLabelVercode;
    @BindView(R.id.view_label_account)
    View viewLabelAccount;

    /**
     * Handle of the running countdown, kept so closeTimer can cancel it. It is not cleared after
     * cancelling, so later closeTimer calls cancel the same subscription again, which the Reactive
     * Streams rules require to be a no-op.
     */
    private Subscription mSubscription = null;
    /**
     * Set from the status code of the latest successful code request. True sends login through
     * doSmsLogin; false routes it to the set-password dialog.
     */
    private boolean mIsRegistered = false;
    /**
     * Becomes true on the first successful code request and is never reset here. After one
     * request, an unregistered number therefore reaches the set-password dialog on every later
     * login.
     */
    private boolean hasGetSmsCode = false;

    /**
     * Created on the first retrieve and reused afterwards, so its initial account text is whatever
     * etAccount held on that first open.
     */
    private PersonRetrievePasswordDialogFragment passwordDialogFragment;
    private BindMobilePhoneNumberDialogFragment numberDialogFragment;
    private CheckDialogFragment checkDialogFragment;
    //个人合作信息缓存
    private PersonSharedPreferences personPreferences;
    private StoryPresenter mStoryPresenter;

    private PersonLoginPresenter mLoginPresenter;

    /**
     * Presenters are built and attached in the constructor, before any view binding, so they exist
     * for every later callback; only the login presenter is detached in onDestroy.
     */
    public PersonLoginFragment() {
        mLoginPresenter = new PersonLoginPresenter();
        mStoryPresenter = new StoryPresenter(this);

        mLoginPresenter.attachView(this);
        mStoryPresenter.attachView(this);
    }

    /**
     * Number the next SMS code is requested for. It is written by getCode, by the retrieve
     * dialog's listener and by the bind dialog's listener, and tencentCheckResult reads whichever
     * value was written last.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_login;
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown before the views go away; the countdown's onNext also null-checks
        // tvGetCode for ticks that arrive anyway.
        closeTimer();
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // getCPPCCStory writes through this object, so initData must have run before a story
        // result arrives.
        personPreferences = new PersonSharedPreferences(getActivity());
    }

    @Override
    public void initView() {
        // One watcher instance covers all four fields, so any edit in either mode calls validate
        // through afterTextChanged.
        etCode.addTextChangedListener(this);
        etNumber.addTextChangedListener(this);
        chkProtocol.setOnCheckedChangeListener(this);

        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * One handler serves every tappable view; the QQ icon only shows a coming-soon toast.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_protocol, R.id.tv_login,R.id.view_tab_vercode,R.id.view_tab_account,
            R.id.tv_retrieve,R.id.img_qq,R.id.img_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                getCode();
                break;
            case R.id.tv_protocol://服务协议按钮
                startActivity(new Intent(getActivity(), PersonUserAgreementActivity.class));
                break;
            case R.id.tv_login://登录
                login();
                break;
            case R.id.view_tab_vercode://验证码登录
                switchLoginModel(false);
                break;
            case R.id.view_tab_account://账号密码登录
                switchLoginModel(true);
                break;
            case R.id.tv_retrieve://找回密码
                retrieve();
                break;
            case R.id.img_qq:
                ToastUtils.showShort("敬请期待~");
                break;
            case R.id.img_wechat:
                // Passes the tapped view to FhfxUtil.preventFastClick before starting the WEIXIN
                // login through the presenter; its result comes back in OtherLoginSuccess.
                FhfxUtil.preventFastClick(view);
                mLoginPresenter.doOtherWayLogin(getActivity(), SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * 按钮是否可以点
     */
    private void validate() {
        // The checkbox is VISIBLE only in SMS-code mode, so its visibility decides which rule
        // enables the login button.
        if (chkProtocol.getVisibility() == View.VISIBLE) {//验证码登录
            // The trampoline schedulers run the check synchronously on the calling thread; the
            // result is then handed to the main-thread scheduler, which applies the button state.
            Flowable.just(true)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .map(new Function<Boolean, Boolean>() {

                        @Override
                        public Boolean apply(Boolean aBoolean) throws Exception {
                            // Returns true only when the trimmed phone is exactly 11 characters,
                            // the trimmed code is non-empty and the agreement is checked. Example:
                            // "13800138000" with code "4321" and the box unchecked gives false, so
                            // the button stays disabled. Only the ends are trimmed, so inner
                            // spaces count toward the 11.
                            return !(TextUtils.isEmpty(etNumber.getText().toString().trim())
                                    || etNumber.getText().toString().trim().length() != 11
                                    || TextUtils.isEmpty(etCode.getText().toString().trim())
                                    || etCode.getText().toString().trim().length() <= 0
                                    || !chkProtocol.isChecked());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            switchLoginClickable(aBoolean);
                        }
                    });
        } else {
            Flowable.just(true)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .map(new Function<Boolean, Boolean>() {

                        @Override
                        public Boolean apply(Boolean aBoolean) {
                            // Account mode only needs both trimmed fields to be non-empty; the
                            // agreement checkbox is not consulted here.
                            return !(TextUtils.isEmpty(etAccount.getText().toString().trim())
                                    || TextUtils.isEmpty(etPassword.getText().toString().trim()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            switchLoginClickable(aBoolean);
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        validate();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Stored in the field rather than a local because tencentCheckResult later requests the
        // code for this number once the captcha passes.
        phone = etNumber.getText().toString().trim();
        // Uses the same 11-character rule as validate; failing it shows a toast and no captcha.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(R.string.phone_number_error);
            return;
        }
        showCheckDialog();
    }

    //显示验证码弹窗
    private synchronized void showCheckDialog() {
        // Without a captcha page address the dialog is not shown. App config is requested instead,
        // and the user has to tap again once it has loaded.
        if (TextUtils.isEmpty(AppInfoManager.getCheckH5Url())) {
            if(mLoginPresenter != null){
                mLoginPresenter.getAppConfig();
            }
            ToastStaticUtils.showShortMessage("验证地址获取中,请稍后再试~");
            return;
        }
        // The dialog is created once and reused, with this fragment as its success listener, so
        // checkSuccess receives each captcha result.
        if (null == checkDialogFragment) {
            checkDialogFragment = CheckDialogFragment.newInstance()
                    .setSuccessListener(this);
        }
        checkDialogFragment.show(getChildFragmentManager(), "checkDialog");
    }

    /**
     * 登录
     */
    private void login() {
        // In SMS mode only a non-empty code is checked here; validate has already gated the rest
        // through the button's clickability.
        if (chkProtocol.getVisibility() == View.VISIBLE) {//验证码登录
            String vercode = etCode.getText().toString().trim();
            if (vercode.length() > 0) {//登录请求
                tvError.setVisibility(View.GONE);
                String phone = etNumber.getText().toString().trim();
                // The route depends on the last getCodeSuccess. Status 1 logs in with the code and
                // an empty third argument. Any other status leads to the set-password dialog, but
                // only after a code has been requested at least once.
                if (mIsRegistered) {//登录
                    mLoginPresenter.doSmsLogin(phone, vercode, "");
                } else {//注册
                    if (hasGetSmsCode) {//已经点击获取验证码，但服务器认为没注册，可以设置密码(注册/修改密码)
                        showSetPasswordDialog(phone, vercode);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("请点击获取最新的验证码");
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.error_vercode);
            }
        } else {
            tvError.setVisibility(View.GONE);
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // No local check in account mode; validate has already required both fields to be
            // non-empty before the button became clickable.
            mLoginPresenter.doAccountPasswordLogin(account, password);//账号，密码
        }
    }

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        // Null until the first countdown starts.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    /**
     * 显示设置密码dialog
     */
    public void showSetPasswordDialog(String mobile, String code) {
        // Carries the phone and code into the dialog that is shown when the server reported the
        // number as not found.
        PersonSetPasswordDialogFragment setPasswordDialogFragment = PersonSetPasswordDialogFragment.newInstance(mobile, code);
        setPasswordDialogFragment.show(getChildFragmentManager(), "PersonSetPasswordDialog");
    }

    @Override
    public void loginSuccess() {
        // The story request is fired before the activity finishes; its result is persisted by
        // getCPPCCStory.
        mStoryPresenter.getCPPCCStory();
        if (getActivity() != null) {
            // Posts a sticky Event with code 1, then returns RESULT_OK to the caller and closes
            // the screen.
            EventBusUtils.sendStickyEvent(new Event(1));
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginFailed(String errCode) {
        // Presenter callbacks can arrive while the bound view field is null, and this check skips
        // the update in that case. The message is shown exactly as received.
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errCode);
        }
    }

    @Override
    public void loginFailedForCode(String errCode) {
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errCode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * ----------------------EditText监听-----------------------
     */
    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }

    /**
     * 找回密码
     */
    private void retrieve() {
        if (passwordDialogFragment == null) {
            passwordDialogFragment = PersonRetrievePasswordDialogFragment.newInstance(etAccount.getText().toString().trim());
            passwordDialogFragment.setGetCodeListener(new PersonRetrievePasswordDialogFragment.GetCodeListener() {
                @Override
                public void clickGetCode(String mobile) {
                    // Records the number typed in the retrieve dialog, so the captcha flow
                    // requests the code for it and not for etNumber.
                    phone = mobile;
                    showCheckDialog();
                }
            });
        }
        passwordDialogFragment.show(getChildFragmentManager(), "PersonRetrievePassword");
    }

    /**
     * 切换登录模式
     */
    private void switchLoginModel(boolean isAccountLogin) {
        // Account mode hides the checkbox with INVISIBLE rather than GONE, and this check depends
        // on that. If either visibility changes, the tab that is already active gets rebuilt
        // instead of ignored.
        if ((isAccountLogin && View.INVISIBLE == chkProtocol.getVisibility()) ||
                (!isAccountLogin && View.VISIBLE == chkProtocol.getVisibility())) {
            return;
        }
        if (isAccountLogin) {
            viewTabVercode.setBackgroundResource(R.drawable.background_login_tab);
            viewTabAccount.setBackgroundResource(android.R.color.transparent);
            etAccount.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);
            tvRetrieve.setVisibility(View.VISIBLE);
            chkProtocol.setVisibility(View.INVISIBLE);
            tvProtocol.setVisibility(View.INVISIBLE);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelAccount.setVisibility(View.VISIBLE);
            viewLabelVercode.setVisibility(View.GONE);
        } else {
            viewTabVercode.setBackgroundResource(android.R.color.transparent);
            viewTabAccount.setBackgroundResource(R.drawable.background_login_tab);
            etAccount.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            tvRetrieve.setVisibility(View.GONE);
            chkProtocol.setVisibility(View.VISIBLE);
            tvProtocol.setVisibility(View.VISIBLE);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelVercode.setVisibility(View.VISIBLE);
            viewLabelAccount.setVisibility(View.GONE);
        }
        // Rechecks the button for the newly shown mode, since each mode has its own rule in
        // validate, and clears any error left by the other mode.
        validate();
        tvError.setVisibility(View.GONE);
    }

    /**
     * 登录按钮点击
     *
     * @param clickable
     */
    private void switchLoginClickable(boolean clickable) {
        // Clickability is what blocks login while inputs are incomplete; the background and text
        // colour only show that state.
        if (clickable) {
            tvLogin.setBackgroundResource(R.drawable.background_login_button);
            tvLogin.setTextColor(Color.WHITE);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvLogin.setTextColor(Color.parseColor("#333333"));
            tvLogin.setClickable(false);
        }
    }

    @Override
    public void getCodeSuccess(int statusCode) {
        // Success is forwarded only to dialogs that are currently visible, since any of the three
        // entry points may have started the request.
        if (passwordDialogFragment != null && passwordDialogFragment.isVisible()) {
            passwordDialogFragment.sendMSMCodeSuccess();
        }
        if (numberDialogFragment != null && numberDialogFragment.isVisible()) {
            numberDialogFragment.getMSMCodeSuccess();
        }
        // Example: status 1 makes mIsRegistered true, so the next login calls doSmsLogin. Status 0
        // makes it false, so login opens the set-password dialog instead.
        mIsRegistered = statusCode == 1;//1found，0notfound
        hasGetSmsCode = true;
        ToastUtils.showShort(R.string.get_ver_code_success);
        // The label stays unclickable until the countdown reaches tick 60.
        tvGetCode.setClickable(false);
        //每秒倒计时一次，60秒后恢复获取按钮
        closeTimer();
        // Any earlier countdown was cancelled just above, so two timers never update the same
        // label. interval(0, 1, SECONDS) emits 0 at once and then one value per second. Tick 0
        // shows 60s left, tick 59 shows 1s, and tick 60 restores the label and clickability and
        // cancels the stream.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // Captured here so closeTimer, called from onDestroyView, onDestroy and
                        // the next code request, can cancel this stream.
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // Values from 60 upward end the countdown; lower values show the remaining
                        // seconds as 60 minus the tick.
                        if (60 <= aLong) {
                            if (tvGetCode != null) {
                                tvGetCode.setText(R.string.get_ver_code);
                                tvGetCode.setClickable(true);
                                closeTimer();
                            }
                        } else {
                            if (tvGetCode != null) {
                                tvGetCode.setText("剩余" + (60 - aLong) + "s");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still running and detaches this fragment from the login presenter.
        closeTimer();
        if(mLoginPresenter != null){
            mLoginPresenter.detachView();
        }
    }

    /**
     * 腾讯验证成功回调
     * @param ticket
     */
    @Override
    public void checkSuccess(String ticket) {
        // The captcha callback may arrive after the activity is gone or finishing; in that case
        // nothing is dismissed or sent.
        if (getActivity() == null||getActivity().isFinishing()) return;
        if(null != checkDialogFragment){
            checkDialogFragment.dismiss();
        }

        // The dialog is dismissed before this check, so an empty result still closes it but sends
        // nothing.
        if (TextUtils.isEmpty(ticket)) return;

        try {
            // The result is parsed as JSON holding "randstr" and "ticket". get throws
            // JSONException when either key is missing; the exception is caught below, so no check
            // is sent. Values that are not strings are skipped silently.
            JSONObject json = new JSONObject(ticket);
            Object randStrObj = json.get("randstr");
            Object ticketObj = json.get("ticket");
            if (randStrObj instanceof String && ticketObj instanceof String) {
                String randStr = (String) randStrObj;
                String ticketStr = (String) ticketObj;
                if(mLoginPresenter != null){
                    mLoginPresenter.tencentCheck(randStr, ticketStr);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tencentCheckResult(boolean success, String message) {
        // On success, requests the SMS code for the phone field as it was last stored; on failure,
        // shows the presenter's message.
        if (getActivity() == null||getActivity().isFinishing()) return;
        if(success){
            if(mLoginPresenter != null){
                mLoginPresenter.checkAndGetSmsCode(phone);
            }
        }else{
            ToastStaticUtils.showShortMessage(message);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share API held by App, so the authorisation
        // started by doOtherWayLogin can receive its result.
        App.getUmShareAPI().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OtherLoginSuccess(MemberInfo memberInfo) {
        // The dialog and its listeners are rebuilt whenever no bind dialog is attached, so the
        // token and memberInfo captured are those of the current call.
        if (numberDialogFragment == null || !numberDialogFragment.isAdded()) {
            // The social login's token is handed to the bind dialog when it is created.
            numberDialogFragment = BindMobilePhoneNumberDialogFragment.newInstance(memberInfo.getToken());
            numberDialogFragment.setGetCodeListener(new BindMobilePhoneNumberDialogFragment.GetCodeListener() {
                @Override
                public void clickGetCode(String mobile) {
                    phone = mobile;
                    showCheckDialog();
                }
            });
            numberDialogFragment.setBindMobileSuccessListener(new BindMobilePhoneNumberDialogFragment.BindMobileSuccessListener() {
                @Override
                public void bindSuccess(String mobile) {
                    // Binding completes the login: the bound number is set on this memberInfo,
                    // saved through AppInfoManager, and then the normal success path runs.
                    memberInfo.setMobile(mobile);
                    AppInfoManager.saveMemberInfo(memberInfo);
                    loginSuccess();
                }
            });
        }
        numberDialogFragment.show(getChildFragmentManager(), "bindPhone");
    }

    @Override
    public void getCPPCCStory(String title, String content, String button) {
        // Persists the story dialog's title, content and button text; nothing in this fragment
        // displays them.
        personPreferences.saveDialogInfo(title, content, button);
    }


}
