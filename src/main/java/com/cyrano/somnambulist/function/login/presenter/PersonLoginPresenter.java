/*
 * Runs the login screen's actions: each public method sends a request through ApiManager, composed
 * with IoMainScheduler, and reports the outcome to the attached view. Member data is stored
 * through AppInfoManager only when the server returns status code 100. The view is held only
 * through a weak reference set by attachView and cleared by detachView, so each callback that
 * reaches the view first checks viewNotNull and drops the result once the screen is gone.
 * Third-party login takes two steps: doOtherWayLogin fetches the platform profile through the
 * UMeng share API, and its completion callback passes uid, name, gender and icon URL to
 * loginUseOtherWay for the server login.
 */
package com.cyrano.somnambulist.function.login.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.WeiXinLoginResultBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;
import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PersonLoginPresenter implements PersonLoginContract.Presenter {
    /**
     * Weak so that a pending network callback does not keep a destroyed view reachable; null
     * before attachView and after detachView.
     */
    private WeakReference<PersonLoginContract.View> mView = null;

    private static final int BAN_CODE = 153;

    @Override
    public void attachView(PersonLoginContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // A second call, or a call before attachView, is tolerated because a null mView is
        // skipped.
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    /**
     * True only while a view is attached and has not been collected; callbacks test it right
     * before each mView.get() call so the dereference cannot hit a cleared reference.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    /**
     * Sends no request itself; it only forwards the server's registration flag to getCodeSuccess
     * once checkAndGetSmsCode has had the code sent.
     */
    public void getCode(String phoneNum, int isRegister) {
        if (viewNotNull()) {
            mView.get().getCodeSuccess(isRegister);
        }
    }

    /**
     * Asks the server to check the number and send an SMS code. Status 100 passes the returned
     * is_register flag to getCode, any other status shows the server message through
     * loginFailedForCode, and a transport error shows a fixed network message through loginFailed.
     */
    public void checkAndGetSmsCode(final String phoneNum) {
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phoneNum))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse response) {
                        SendSmsResponse.ResultBean resultBean = response.getResult();
                        if (resultBean.getStatus_info().getStatus_code() == 100) {
                            int is_register = resultBean.getSms_send_info().getIs_register();
                            getCode(phoneNum, is_register);
                        } else {
                            if (viewNotNull()) {
                                mView.get().loginFailedForCode(response.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().loginFailed("网络异常，请您稍候重试！");
                            return;
                        }
                    }
                });
    }

    @Override
    public void doAccountPasswordLogin(String account, String password) {
        ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam(account, password))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            AppInfoManager.saveMemberInfo(response.getResult().getMember_info());
                            LogUtils.i("保存登录信息成功");
                            if (viewNotNull()) {
                                mView.get().loginSuccess();
                            }
                        } else {
                            if (viewNotNull()) {
                                mView.get().loginFailed(statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().loginFailed("网络异常，请您稍候重试！");
                            return;
                        }
                    }
                });
    }

    @Override
    public void doOtherWayLogin(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // Set on the shared UMShareAPI before getPlatformInfo, so authorization is required for
        // this profile fetch.
        config.isNeedAuthOnGetUserInfo(true);
        App.getUmShareAPI().setShareConfig(config);
        App.getUmShareAPI().getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A missing or empty profile ends the flow with nothing shown to the view.
                if (data == null || data.isEmpty()) {
                    return;
                }
                String uid = data.get("uid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconUrl = data.get("iconurl");
                //微信登录接口
                loginUseOtherWay(uid, name, gender, iconUrl);
            }

            // Failure, like cancel below, is not passed to the view, so the screen gets no
            // feedback from these paths.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //授权失败的回调
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调
            }
        });
    }

    @Override
    public void tencentCheck(String realName, String idNumber) {
        ApiManager.getTencentCheckService()
                .checkToServices(ParamFactory.getTencentCheckParams(realName, idNumber))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<TencentCheckResult>() {
                    @Override
                    public void onNext(TencentCheckResult result) {
                        // Lets AdoreSubscriber's own onNext run before the view is checked;
                        // onError does the same with super.onError.
                        super.onNext(result);
                        if (!viewNotNull()) {
                            return;
                        }
                        if (result == null || result.getResult() == null || result.getResult().getStatusInfo() == null) {
                            mView.get().tencentCheckResult(false, "验证失败，请稍后再试~");
                            return;
                        }

                        TencentCheckResult.ResultBean.StatusInfoBean statusInfo = result.getResult().getStatusInfo();
                        if (statusInfo.getStatusCode() == 100) {
                            mView.get().tencentCheckResult(true, "success");
                        } else {
                            mView.get().tencentCheckResult(false, statusInfo.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        mView.get().tencentCheckResult(false, "验证失败，请稍后再试~");
                    }
                });
    }

    /**
     * Logs in to the server with the third-party profile. The literal "2" is passed unchanged to
     * getOtherWayLoginParams.
     */
    private void loginUseOtherWay(String uid, String name, String gender, String iconUrl) {
        String sex;
        // Only the exact string "男" maps to "1"; any other value, including null, maps to "0".
        if ("男".equals(gender))
            sex = "1";
        else
            sex = "0";

        ApiManager.getPersonService()
                .doOtherWayLogin(ParamFactory.getOtherWayLoginParams("2", uid, name, sex, iconUrl))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<WeiXinLoginResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<WeiXinLoginResultBean> response) {
                        if (mView == null) {
                            return;
                        }
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            MemberInfo memberInfo = response.getResult().getMember_info();
                            // Status 100 without member info is still treated as a failed login.
                            if (memberInfo == null) {
                                if (viewNotNull()) {
                                    mView.get().loginFailed("登录失败~");
                                }
                                return;
                            }
                            // Member info without a mobile number goes to OtherLoginSuccess
                            // unsaved; only a response that carries a mobile number is saved and
                            // reported as loginSuccess.
                            if (TextUtils.isEmpty(memberInfo.getMobile())) {
                                //未绑定手机号
                                if (viewNotNull()) {
                                    mView.get().OtherLoginSuccess(memberInfo);
                                }
                            } else {
                                AppInfoManager.saveMemberInfo(memberInfo);
                                if (viewNotNull()) {
                                    mView.get().loginSuccess();
                                }
                            }
                        } else {
                            // A non-100 status is shown as a toast rather than through a view
                            // method, but only while a view is attached.
                            if (viewNotNull()) {
                                ToastStaticUtils.showShortMessage(statusInfo.getStatus_message());
                            }
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Transport errors likewise produce a fixed toast, and only while the view
                        // is still attached.
                        if (viewNotNull()) {
                            ToastStaticUtils.showShortMessage("登录失败，请稍后再试~");
                            return;
                        }
                    }
                });
    }

    /**
     * Logs in with phone number, SMS code and linkman. Status 100 saves the member info and
     * reports loginSuccess, other statuses go to loginFailedForCode with the server message, and
     * transport errors go to loginFailed with a fixed network message.
     */
    public void doSmsLogin(final String phoneNum, String smsCode, String linkman) {
        ApiManager.getPersonService().doSmsLogin(ParamFactory.doMsmLoginParam(phoneNum, smsCode, linkman))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Read before the status check but saved only on status 100; the save
                        // happens even if the view is gone.
                        MemberInfo memberInfo = response.getResult().getMember_info();
                        if (statusInfo.getStatus_code() == 100) {
                            AppInfoManager.saveMemberInfo(memberInfo);
                            if (viewNotNull()) {
                                mView.get().loginSuccess();
                            }

                            LogUtils.i("保存登录信息成功");
                        } else {
                            if (viewNotNull()) {
                                mView.get().loginFailedForCode(statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().loginFailed("网络异常，请您稍候重试！");
                            return;
                        }
                    }
                });
    }


    /**
     * The annotation only silences the lint permission check on the IMEI read; the permission
     * itself is not requested here.
     */
    @SuppressLint("MissingPermission")
    public void getAppConfig() {
        ApiManager.getLoadingService().getAppConfig(ParamFactory
                .getAppConfig(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse response) {
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            AppBaseInfo appBaseInfo = response.getResult().getAppBaseInfo();
                            AppConfigInfo appConfigInfo = response.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo selfResourceConfigInfo =
                                    response.getResult().getAppSelfResourceConfigInfo();
                            AppCompanyInfo appCompanyInfo = response.getResult().getAppCompanyInfo();
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppConfigInfo(appConfigInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppSelfResourceConfigInfo(selfResourceConfigInfo);
                        }
                    }
                });
    }
}
