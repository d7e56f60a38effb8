/*
 * Fetches the personal page's function entries and refreshes the signed-in member's profile, each
 * through one request whose result reaches a weakly held view. Both requests identify the user
 * through AppInfoManager. Responses with unhandled status codes are dropped without any view call.
 * Request errors surface only as a connection prompt, and only when the device reports no network.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.response.PersonFunctionsResponse;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;

import java.lang.ref.WeakReference;

public class PersonPresenter implements PersonContract.Presenter {

    private WeakReference<PersonContract.View> mView;

    @Override
    public void attachView(PersonContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void getFunctions() {
        ApiManager.getPersonService().getFunctions(ParamFactory.getFunctionsParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonFunctionsResponse>() {
                    @Override
                    public void onNext(PersonFunctionsResponse response) {
                        // Only status 100 passes the top and lower function lists to the view; any
                        // other code leaves the view unchanged.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            if (viewNotNull()) {
                                mView.get().Functions(response.getResult().getTop_functions(), response.getResult().getUnder_functions());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors while the device is online are not surfaced; only an offline
                        // device, as reported by NetworkUtils, gets the connection prompt.
                        if (viewNotNull() && !NetworkUtils.isConnected()) {
                            mView.get().showMessage("请检查网络连接");
                        }
                    }
                });
    }


    @Override
    public void getPersonUserInfo() {
        ApiManager.getPersonService().getPersonUserInfo(ParamFactory.getPersonUserInfoParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        // Three status codes are handled: 100 saves the profile, 108 and 109 clear
                        // it, and any other code does nothing.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // Saved before the view check, so the stored profile refreshes even
                            // when no view is attached.
                            AppInfoManager.saveMemberInfo(response.getResult().getMember_info());
                            if (viewNotNull()) {
                                mView.get().getPersonUserInfoSuccess();
                            }
                        } else if (response.getResult().getStatus_info().getStatus_code() == 109 || response.getResult().getStatus_info().getStatus_code() == 108) {
                            // 108 / 109: the login token is no longer valid
                            AppInfoManager.cleanUserMemberInfo();
                            // The member info is already cleared before the view reacts to the
                            // expired token, and it is cleared even when no view is attached.
                            if (viewNotNull()) {
                                mView.get().getPersonUserTokenOverdue();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rule as getFunctions: an error reaches the view only when the
                        // device is offline.
                        if (viewNotNull() && !NetworkUtils.isConnected()) {
                            mView.get().showMessage("请检查网络连接");
                        }
                    }
                });
    }
}
