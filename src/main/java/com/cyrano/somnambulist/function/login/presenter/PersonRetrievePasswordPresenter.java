/*
 * Handles password recovery. checkAndGetSmsCode asks for an SMS code and tells the view whether
 * the number belongs to an account, and doResetPassword sends the number, new password and code
 * and reports either success or the server's message. The view is attached in the constructor
 * through BasePresenter and reached as mRootView in each callback without a check of its own.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.login.model.ResetPasswordResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

public class PersonRetrievePasswordPresenter extends BasePresenter<PersonRetrievePasswordContract.View> {

    /**
     * Attaching here means mRootView is set before any request can start.
     */
    public PersonRetrievePasswordPresenter(PersonRetrievePasswordContract.View view) {
        attachView(view);
    }

    public void getMSMCode(String phoneNum) {

    }

    public void checkAndGetSmsCode(String phoneNum) {
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phoneNum))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse response) {
                        SendSmsResponse.ResultBean resultBean = response.getResult();
                        if (resultBean.getStatus_info().getStatus_code() == 100) {
                            int is_register = resultBean.getSms_send_info().getIs_register();
                            // Recovery needs an existing account: flag 1 reports the code as sent,
                            // and any other value calls phoneNotRegister instead.
                            if (is_register == 1) {
                                mRootView.sendMSMCodeSuccess();
                            } else {
                                mRootView.phoneNotRegister();
                            }
                        } else {
                            mRootView.showErrorMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the exception's own message, unlike the fixed text
                        // the login presenter uses.
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }

    public void checkPhoneNumRegister(String phoneNum) {
    }

    public void doResetPassword(String phoneNum, String password, String smsCode) {
        ApiManager.getPersonService().doResetPassword(ParamFactory.getResetPasswordParams(phoneNum, password, smsCode))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ResetPasswordResponse>() {
                    @Override
                    public void onNext(ResetPasswordResponse response) {
                        ResetPasswordResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatus_code() == 100) {
                            // Success needs both status 100 and change status 1. Status 100 with
                            // any other change status still shows the status message as an error.
                            if (result.getFindPasswordStatus().getChangeStatus() == 1) {
                                mRootView.updateSuccess();
                            } else {
                                mRootView.showErrorMessage(result.getStatusInfo().getStatus_message());
                            }
                        } else {
                            mRootView.showErrorMessage(response.getResult().getStatusInfo().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }
}
