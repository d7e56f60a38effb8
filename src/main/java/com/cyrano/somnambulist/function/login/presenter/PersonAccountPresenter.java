/*
 * Sends account-related requests (SMS code, phone binding, password change, app configuration,
 * identity check) through the service objects from ApiManager, builds each request body with
 * ParamFactory, and passes results back to the attached view. Each public method builds its own
 * request chain and treats a status code of 100 in the response as success; in most methods other
 * codes go to the view's error message or a failure result. Phone binding and configuration
 * fetching also write returned data into AppInfoManager. The view is attached once in the
 * constructor and read from mRootView by the callbacks.
 */
package com.cyrano.somnambulist.function.login.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;
import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;

public class PersonAccountPresenter extends BasePresenter<PersonAccountContract.View> {

    /**
     * Attaching here makes mRootView available to the callbacks below, so the view must exist
     * before any request is sent.
     */
    public PersonAccountPresenter(PersonAccountContract.View view) {
        attachView(view);
    }

    /**
     * Reports whether a view is currently attached; only tencentCheck consults it before touching
     * mRootView.
     */
    private boolean viewNotNull() {
        if (mRootView != null) {
            return true;
        }
        return false;
    }

    //发送验证码
    public void checkAndGetSmsCode(String mobile){
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(mobile))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse sendSmsResponse) {
                        // A status code of 100 means the code was sent; any other code shows the
                        // server's status message instead.
                        if (sendSmsResponse.getResult().getStatus_info().getStatus_code() == 100){
                            mRootView.sendMSMCodeSuccess();
                        }else {
                            mRootView.showErrorMessage(sendSmsResponse.getResult().getStatus_info().getStatus_message());
                        }
                    }
                });
    }

    //绑定或者更新手机
    public void doBindPhone(String mobile,String code){
        // The stored user id from AppInfoManager is combined with the new number and the SMS code,
        // so the binding applies to that account.
        final String params = ParamFactory.getUpdateOrBindPhone(AppInfoManager.getUserId(),mobile,code);
        ApiManager.getPersonService().doUpdateOrBindPhone(params)
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResponse) {
                        StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                        // Only on code 100 is the cached MemberInfo updated with the new mobile
                        // and saved back, so the local copy changes only after the server accepts
                        // it; for example, binding a new number with a wrong code leaves the
                        // stored mobile unchanged and shows the error message.
                        if (statusInfo.getStatus_code() == 100){
                            MemberInfo memberInfo = AppInfoManager.getMemberInfo();
                            memberInfo.setMobile(mobile);
                            AppInfoManager.saveMemberInfo(memberInfo);
                            mRootView.bindPhoneSuccess();
                        }else {
                            mRootView.showErrorMessage(statusInfo.getStatus_message());
                        }
                    }
                });
    }

    //修改密码
    public void doUpdatePassword(String oldpwd , String newpwd){
        String params = ParamFactory.getUpdatePassword(AppInfoManager.getUserId(),oldpwd,newpwd);
        ApiManager.getPersonService().getUpdatePassword(params)
                .compose(new IoMainScheduler<UpdatePasswordResponse>())
                .subscribe(new AdoreSubscriber<UpdatePasswordResponse>() {
                    @Override
                    public void onNext(UpdatePasswordResponse updatePasswordResponse) {
                        UpdatePasswordResponse.Result result = updatePasswordResponse.getResult();
                        StatusInfo statusInfo = result.getStatus_info();
                        // Success needs two checks: status code 100 and change_status 1. A
                        // response with code 100 but change_status 0 still shows the status
                        // message as an error.
                        if (statusInfo.getStatus_code() == 100){
                            if (result.getChange_password_status().getChange_status()==1){
                                mRootView.doUpdatePasswordSuccess();
                            }else {
                                mRootView.showErrorMessage(statusInfo.getStatus_message());
                            }
                        }else {
                            mRootView.showErrorMessage(statusInfo.getStatus_message());
                        }
                    }
                });
    }


    /**
     * 获取了APP的基本配置信息
     */

    @SuppressLint("MissingPermission")
    public void getAppConfig(){
        // The lint suppression covers PhoneUtils.getIMEI, whose device id is sent with the user id
        // as the config request parameters.
        ApiManager.getLoadingService().getAppConfig(ParamFactory.getAppConfig(AppInfoManager.getUserId(),PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse configResponse) {
                        // On code 100 the four config sections are each saved into AppInfoManager;
                        // any other code is ignored and nothing is reported to the view.
                        if (configResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                            AppBaseInfo appBaseInfo = configResponse.getResult().getAppBaseInfo();
                            AppConfigInfo appConfigInfo = configResponse.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo appSelfResourceConfigInfo = configResponse.getResult().getAppSelfResourceConfigInfo();
                            AppCompanyInfo appCompanyInfo = configResponse.getResult().getAppCompanyInfo();
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppConfigInfo(appConfigInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
                        }
                    }
                });
    }

    /**
     * 腾讯参数校验
     */
    public void tencentCheck(String name , String IDCard) {
        ApiManager.getTencentCheckService().checkToServices(ParamFactory.getTencentCheckParams(name, IDCard))
                .compose(new IoMainScheduler<TencentCheckResult>())
                .subscribe(new AdoreSubscriber<TencentCheckResult>() {
                    @Override
                    public void onNext(TencentCheckResult checkResult) {
                        // The base subscriber's handling runs first, then the method returns early
                        // if the view has been detached.
                        super.onNext(checkResult);
                        if (!viewNotNull()) {
                            return;
                        }
                        // Each level of the result chain is null-checked so that a partial
                        // response yields the generic failure message instead of a
                        // NullPointerException; code 100 reports true with "success", and other
                        // codes pass the server message.
                        if (checkResult != null && checkResult.getResult() != null && checkResult.getResult().getStatusInfo() != null) {
                            TencentCheckResult.ResultBean.StatusInfoBean statusInfo = checkResult.getResult().getStatusInfo();
                            if (statusInfo.getStatusCode() == 100) {
                                mRootView.tencentCheckResult(true, "success");
                            } else {
                                mRootView.tencentCheckResult(false, statusInfo.getStatusMessage());
                            }
                        } else {
                            mRootView.tencentCheckResult(false, "验证失败，请稍后再试~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request gives the same generic failure message as an incomplete
                        // response, after the base handling and the view check.
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        mRootView.tencentCheckResult(false, "验证失败，请稍后再试~");
                    }
                });
    }
}
