/*
 * Account-security screen: shows the member's bound mobile number, two unbind switches, and two
 * entries that open one bottom popup in either bind-phone or change-password mode. User actions go
 * to PersonAccountPresenter, and results come back through the PersonAccountContract.View
 * callbacks such as bindPhoneSuccess, doUpdatePasswordSuccess and showErrorMessage. Requesting an
 * SMS code is a chain of steps: the code label checks the phone, and showCheckDialog opens a
 * verification fragment. checkSuccess then forwards that fragment's two strings to the presenter,
 * tencentCheckResult asks for the code, and the send callbacks start downTimer. Shared fields tie
 * these steps together: phone holds the number being verified, runningThree blocks repeat requests
 * during the countdown, and mPopWindow and yanzhengma point at the popup built last.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountContract;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountPresenter;
import com.cyrano.somnambulist.tencentCheck.check.CheckDialogFragment;
import com.cyrano.somnambulist.tencentCheck.check.CheckSuccessListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帐户安全
 */
public class PersonAccountActivity extends BaseActivity implements PersonAccountContract.View, CheckSuccessListener {

    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.Switch1)
    Switch Switch1;
    @BindView(R.id.Switch2)
    Switch Switch2;
    @BindView(R.id.bangdingshoujihao)
    RelativeLayout bangdingshoujihao;
    @BindView(R.id.xiugaimima)
    RelativeLayout xiugaimima;

    /**
     * Created in initView with this activity as its View, so every request made here is answered
     * through the callbacks further down.
     */
    private PersonAccountPresenter mAccountPresenter;

    /**
     * Replaced on every showPersonnelPopupWindow call; dismissed by the bind click, by outside
     * touches and by the success callbacks.
     */
    private PopupWindow mPopWindow;
    /**
     * Reassigned to the code label of each newly built popup; downTimer writes its countdown text
     * here, so the countdown follows whichever popup was built last.
     */
    private TextView yanzhengma;
    /**
     * Number captured when the code label was tapped and passed the length check;
     * tencentCheckResult requests the SMS for this value, not for whatever the phone field holds
     * later.
     */
    private String phone;
    /**
     * The three password fields are rewritten from the inputs on every keystroke by the watchers
     * and again on save.
     */
    private String oldPassword;
    private String newPassword;
    private String againPassword;
    /**
     * Built on the first showCheckDialog call that finds a verification URL, then reused for every
     * later call.
     */
    private CheckDialogFragment checkDialogFragment;

    //手机号码是否存在
    private boolean hasBindPhone = false;

    //弹窗消失后延迟恢复背景
    private Handler handler = new Handler();

    //等待确认解除绑定的开关
    private Switch pendingSwitch;

    @Override
    public void initData() {
        // Taken from the launching intent's "title" extra; if it is absent, getStringExtra returns
        // null and the title view shows empty.
        String title = getIntent().getStringExtra("title");

        mTopTitle.setText(title);

        //返回
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.activity_person_account;
    }

    @Override
    public void start() {

    }

    @Override
    public void initView() {
        mAccountPresenter = new PersonAccountPresenter(this);

        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());

        // A null or empty mobile means no phone is bound yet; this flag picks the popup title and
        // success toast wording, and bindPhoneSuccess sets it true.
        hasBindPhone = !TextUtils.isEmpty(AppInfoManager.getMemberInfo().getMobile());
    }

    @Override
    public void initListener() {
        Switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener runs after the switch has already toggled, so unchecked here
                // means the user just turned it off; turning a switch on opens nothing.
                if (!Switch1.isChecked()) {
                    // Remembered so the dialog's cancel button can turn this same switch back on.
                    pendingSwitch = Switch1;
                    AccountInfoDialog("确定要解除绑定微信？\n        三思啊~");
                }
            }
        });

        Switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Switch2.isChecked()) {
                    pendingSwitch = Switch2;
                    AccountInfoDialog("确定要解除绑定QQ？\n        三思啊~");
                }
            }
        });

        // 绑定手机号
        bangdingshoujihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 shows the bind-phone section; any other value shows the change-password
                // section.
                showPersonnelPopupWindow(1);
            }
        });

        // 修改密码
        xiugaimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPersonnelPopupWindow(2);
            }
        });

    }

    /**
     * 自定义的dilog
     */
    public void AccountInfoDialog(String title) {
        // A new dialog is inflated and built on each call, so every unbind tap gets its own
        // instance.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_account_info_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparencyDialog);
        dialog.setContentView(view);

        //标题
        TextView mDialogTitle = view.findViewById(R.id.dialogTitle);
        //确定
        TextView yes = view.findViewById(R.id.yes_text);
        //取消
        TextView no = view.findViewById(R.id.no_text);

        mDialogTitle.setText(title);

        // Confirm only closes the dialog; the switch stays in the off position the user gave it.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling undoes the toggle that opened this dialog by switching pendingSwitch
                // back on.
                dialog.dismiss();
                if (pendingSwitch != null) {
                    pendingSwitch.setChecked(true);
                }
            }
        });

        // Width is fixed at 300 dp as converted by FhfxUtil.dip2px; height wraps the content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = FhfxUtil.dip2px(this, 300f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();

    }

    /**
     * 添加半透明的背景
     * popupwindow消失弹出半透明背景
     */
    private void showPopWindowBackground(boolean isShow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.4 fades the whole activity window while a popup is open; 1 restores full opacity after
        // it closes.
        lp.alpha = isShow ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to the popup label once the screen is
        // destroyed.
        downTimer.cancel();
        if (handler != null) {
            // Drops any pending 250 ms background-restore runnable that the popup's dismiss
            // listener posted.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 绑定手机号
     */
    @SuppressLint("WrongConstant")
    private void showPersonnelPopupWindow(final int index) {
        // Dims the activity before the popup appears; the dismiss listener registered below undoes
        // it.
        showPopWindowBackground(true);
        // A new layout is inflated on every call, so field values and watchers never carry over
        // from an earlier popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_binding_phone_popupwindow, null);
        LinearLayout LinearLayout1 = contentView.findViewById(R.id.LinearLayout1);
        LinearLayout LinearLayout2 = contentView.findViewById(R.id.LinearLayout2);
        //phone
        final EditText et_phone = contentView.findViewById(R.id.et_phone);
        //验证码
        final EditText et_code = contentView.findViewById(R.id.et_code);

        //原始密码
        final EditText et_old_password = contentView.findViewById(R.id.et_old_password);
        final EditText et_new_password = contentView.findViewById(R.id.et_new_password);
        final EditText et_again_password = contentView.findViewById(R.id.et_again_password);

        //下一步
        final TextView next_btn = contentView.findViewById(R.id.ok_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads both fields at click time, so the bind request uses the current phone text
                // even if it differs from the number that received the SMS code.
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();

                //绑定手机号
                mAccountPresenter.doBindPhone(phone, code);

                // Dismisses right after sending, before any reply arrives; bindPhoneSuccess
                // dismisses again, and an error reply only shows a toast.
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }

            }
        });

        // Starts disabled until the watchers below see an 11-character phone and a non-empty code.
        next_btn.setEnabled(false);
        checkStatusBg(next_btn);

        yanzhengma = contentView.findViewById(R.id.yanzhengma);
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止重复提交
                if (!runningThree) {
                    // Stored in the field because the SMS request happens later, in
                    // tencentCheckResult, after the verification dialog reports back.
                    phone = et_phone.getText().toString().trim();
                    // Only emptiness and length are checked: a 10-character entry is rejected,
                    // while any 11 characters pass.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        ToastStaticUtils.showShortMessage("请输入正确手机号~");
                        return;
                    }

                    // Does not request the code directly; it opens the verification step first.
                    showCheckDialog();
                }
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are re-read on each change so the button reflects the pair, not just
                // the edited field; the code watcher repeats the same rule.
                if (et_phone.getText() != null && et_code.getText() != null) {
                    String inputPhone = et_phone.getText().toString().trim();
                    String inputPwd = et_code.getText().toString().trim();

                    if (inputPhone.length() == 11 && !TextUtils.isEmpty(inputPwd)) {
                        next_btn.setEnabled(true);
                    } else {
                        next_btn.setEnabled(false);
                    }
                } else {
                    next_btn.setEnabled(false);
                }
                // Restyles the button to match the enabled state just set.
                checkStatusBg(next_btn);
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the phone watcher: for example, 11 phone characters with an empty
                // code leave the button disabled.
                if (et_phone.getText() != null && et_code.getText() != null) {
                    String inputPhone = et_phone.getText().toString().trim();
                    String inputPwd = et_code.getText().toString().trim();

                    if (inputPhone.length() == 11 && !TextUtils.isEmpty(inputPwd)) {
                        next_btn.setEnabled(true);
                    } else {
                        next_btn.setEnabled(false);
                    }
                } else {
                    next_btn.setEnabled(false);
                }
                checkStatusBg(next_btn);
            }
        });

        TextView dialogtitleText = contentView.findViewById(R.id.dialogtitleText);
        final TextView baocun_btn = contentView.findViewById(R.id.baocun_btn);
        baocun_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(view);

                oldPassword = et_old_password.getText().toString().trim();
                newPassword = et_new_password.getText().toString().trim();
                againPassword = et_again_password.getText().toString().trim();
                FhfxUtil.hideSoftInput(PersonAccountActivity.this);

                // 原密码
                if (oldPassword == null || oldPassword.equals("")) {
                    ToastStaticUtils.showShortMessage("请输入当前账号的原密码");
                    return;
                }

                // 新密码
                if (newPassword == null || newPassword.equals("")) {
                    ToastStaticUtils.showShortMessage("请输入至少6位数的新密码");
                    return;
                } else {
                    //修改密码
                    if (oldPassword.length() < 6) {
                        // Reached only when the old and new passwords are both non-empty; the old
                        // password's length is checked before the new pair is looked at.
                        ToastStaticUtils.showShortMessage("原密码长度至少为6位");
                    } else {
                        // Both new entries need at least 6 characters before they are compared.
                        if (newPassword.length() >= 6 && againPassword.length() >= 6) {
                            //相等
                            if (TextUtils.equals(newPassword, againPassword)) {
                                //修改账户密码
                                mAccountPresenter.doUpdatePassword(oldPassword, newPassword);
                            } else {
                                // For example, old "abc123", new "abcdef" and repeat "abcdeg" pass
                                // every length check and end here.
                                ToastStaticUtils.showShortMessage("两次密码输入不一致");
                            }
                        } else {
                            // Shown when either new entry has fewer than 6 characters, for example
                            // new "abcdef" with repeat "abc".
                            ToastStaticUtils.showShortMessage("新密码长度需要至少6位");
                        }
                    }
                }

            }
        });

        // The watchers only restyle the save button and never disable it, so the save click
        // repeats the full validation itself. This watcher, on the old-password field, ignores the
        // old password's length, while the other two also require it.
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_old_password.getText().toString().trim();
                newPassword = et_new_password.getText().toString().trim();
                againPassword = et_again_password.getText().toString().trim();

                if (newPassword.length() >= 6 && againPassword.length() >= 6) {
                    //相等
                    if (TextUtils.equals(newPassword, againPassword)) {
                        baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    } else {
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                        baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    }
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                }
            }
        };

        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_old_password.getText().toString().trim();
                newPassword = et_new_password.getText().toString().trim();
                againPassword = et_again_password.getText().toString().trim();

                // Highlighted only when all three entries have at least 6 characters and the two
                // new ones match; otherwise the grey style returns.
                if (newPassword.length() >= 6 && againPassword.length() >= 6 && oldPassword.length() >= 6) {
                    //相等
                    if (TextUtils.equals(newPassword, againPassword)) {
                        baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    } else {
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                        baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    }
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                }
            }
        };

        TextWatcher watcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_old_password.getText().toString().trim();
                newPassword = et_new_password.getText().toString().trim();
                againPassword = et_again_password.getText().toString().trim();

                if (newPassword.length() >= 6 && againPassword.length() >= 6 && oldPassword.length() >= 6) {
                    //相等
                    if (TextUtils.equals(newPassword, againPassword)) {
                        baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    } else {
                        baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                        baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    }
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                }
            }
        };

        // Each field gets its own watcher, so the style after a keystroke depends on which field
        // was edited.
        et_old_password.addTextChangedListener(watcher1);
        et_new_password.addTextChangedListener(watcher2);
        et_again_password.addTextChangedListener(watcher3);

        // Both sections live in the same layout and this choice only hides one, so the listeners
        // for both stay attached either way.
        if (index == 1) {
            LinearLayout1.setVisibility(View.VISIBLE);
            LinearLayout2.setVisibility(View.GONE);

            // The wording depends on whether a number is already bound.
            dialogtitleText.setText(hasBindPhone ? "更换绑定的手机号码\n之后可以用新手机号及当前密码登录" : "绑定手机号");
        } else {
            dialogtitleText.setText("修改密码");

            LinearLayout1.setVisibility(View.GONE);
            LinearLayout2.setVisibility(View.VISIBLE);

        }

        //得到屏幕的宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //得到屏幕的高度
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // The popup takes 83% of the screen height, truncated to an int; for example, 1920 px
        // gives 1593.
        int popHeight = (int) (height * 0.83);

        // Full screen width; the true flag makes the popup focusable so its EditTexts can take
        // keyboard input.
        mPopWindow = new PopupWindow(contentView, width, popHeight, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);

        // Touches outside the popup dismiss it, which also runs the dismiss listener below.
        mPopWindow.setOutsideTouchable(true);

        mPopWindow.setContentView(contentView);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                // Waits 250 ms before restoring the background, through the handler whose queue
                // onDestroy clears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindowBackground(false);
                    }
                }, 250);
            }
        });

        if (mPopWindow != null) {
            // Anchored to the bottom of the window with no offset.
            mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            // Greying is applied after showing, to the popup's content view.
            if ("1".equals(AppInfoManager.getShowDark())) {
                // 暗色模式下置灰
                FhfxUtil.changeWindowViewGray(mPopWindow.getContentView());
            }
        }

    }

    /**
     * Maps a button's enabled state to its style: enabled gets the login-button background with
     * white text, and disabled gets a light background with dark grey text.
     */
    private void checkStatusBg(TextView textView) {
        //登录状态变换颜色
        final boolean isEnable = textView.isEnabled();
        if (isEnable) {
            textView.setBackgroundResource(R.drawable.background_login_button);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * The code argument is not used; any success starts the 60-second countdown.
     */
    @Override
    public void getPhoneCodeSuccess(int code) {
        //开始请求短信时间间隔
        downTimer.start();
    }

    @Override
    public void bindPhoneSuccess() {
        // The message is chosen before the flag is set, so a first binding says bound and a later
        // one says changed.
        ToastStaticUtils.showShortMessage(hasBindPhone ? "更换绑定手机号码成功" : "绑定手机号码成功");
        hasBindPhone = true;
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }

        // Re-reads the number from AppInfoManager, so the label changes only if the member info
        // there already holds the new mobile.
        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());
    }

    @Override
    public void doUpdatePasswordSuccess() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        ToastStaticUtils.showShortMessage("修改密码成功");
    }

    /**
     * Starts the same countdown as getPhoneCodeSuccess.
     */
    @Override
    public void sendMSMCodeSuccess() {
        downTimer.start();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastStaticUtils.showShortMessage(msg);
    }

    /**
     * Synchronized on the activity. Without a verification URL it asks the presenter for the app
     * config and tells the user to retry, so a tap after the config arrives opens the dialog.
     */
    private synchronized void showCheckDialog() {
        if (TextUtils.isEmpty(AppInfoManager.getCheckH5Url())) {
            if (mAccountPresenter != null) {
                //尝试拉取一次配置
                mAccountPresenter.getAppConfig();
            }

            ToastStaticUtils.showShortMessage("验证地址获取中,请稍后再试~");

            return;
        }
        if (checkDialogFragment == null) {
            checkDialogFragment = CheckDialogFragment.newInstance()
                    .setSuccessListener(this);
        }
        // Shown with the tag "checkDialog" through the support fragment manager.
        checkDialogFragment.show(getSupportFragmentManager(), "checkDialog");
    }

    @Override
    public void checkSuccess(String jsStr) {
        // Ignored while the activity is finishing, so no dialog or presenter call acts on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        if (checkDialogFragment != null) {
            checkDialogFragment.dismiss();
        }
        // An empty result ends the flow with no message, and the code label stays ready for
        // another tap.
        if (TextUtils.isEmpty(jsStr)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(jsStr);
            // json.get throws JSONException when a key is missing, so a result without randstr or
            // ticket lands in the catch and nothing is sent.
            final Object randstr = json.get("randstr");
            final Object ticket = json.get("ticket");
            // Both values must be JSON strings; numbers or nested objects are skipped without a
            // message.
            if ((randstr instanceof String) && (ticket instanceof String)) {
                if (mAccountPresenter != null) {
                    mAccountPresenter.tencentCheck((String) randstr, (String) ticket);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void tencentCheckResult(boolean isSuccess, String msg) {
        if (isFinishing()) {
            return;
        }
        // On success, the SMS is requested for the number stored when the label was tapped; the
        // countdown starts only when the presenter reports that the code was sent.
        if (isSuccess) {
            if (mAccountPresenter != null) {
                mAccountPresenter.checkAndGetSmsCode(phone);
            }
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    /**
     * True from the first countdown tick until onFinish; the code label click checks it to block
     * repeat requests while the countdown runs.
     */
    boolean runningThree = false;
    //获取验证码时间
    private CountDownTimer downTimer = new CountDownTimer(60000L, 1000L) {
        // Runs about once per second over 60 seconds; for example, 42500 ms left shows 42秒,
        // because integer division drops the remainder.
        @Override
        public void onTick(long millisUntilFinished) {
            //运行
            runningThree = true;

            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_light));
            yanzhengma.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            //停止
            runningThree = false;

            // Restores the label colour and offers a resend; runningThree has already been
            // cleared, so the next tap is accepted.
            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTitle2));
            yanzhengma.setText("重新发送");
        }
    };
}
