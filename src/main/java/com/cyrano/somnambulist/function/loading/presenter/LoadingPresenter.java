/*
 * Runs the two start-up network requests behind the loading view. getAppConfig sends the user id
 * and IMEI. On status code 100 it saves the four config sections through AppInfoManager, and the
 * view is never involved. getAd sends the display standard and IMEI. It then gives a non-empty ad
 * list to showAd, or calls seekToMainActivityDelay when the list is empty, the status is not 100
 * or the request fails. Each request and callback method first lets PatchProxy replace its body,
 * and both requests are composed with IoMainScheduler before subscribing.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PhoneUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class LoadingPresenter extends BasePresenter<LoadingContract.View> implements LoadingContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is attached here, before either request can be started, and the callbacks reach it
     * as mRootView.
     */
    public LoadingPresenter(LoadingContract.View rootView) {
        attachView(rootView);
    }

    /**
     * PhoneUtils.getIMEI reads the device identifier, which on Android needs the READ_PHONE_STATE
     * permission. The annotation only silences lint, so the permission must already be granted
     * when this runs.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void getAppConfig() {
        // If a loaded patch supports this method, the request is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only onNext is overridden, so a failed config request goes to AdoreSubscriber's own
        // onError and nothing is saved.
        ApiManager.getLoadingService()
                .getAppConfig(ParamFactory.getAppConfig(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(ConfigResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 641, new Class[]{ConfigResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 100: request succeeded
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            // All four sections are read before any is saved. A section missing
                            // from the reply arrives as null and is passed to AppInfoManager
                            // unchanged. Any status code other than 100 saves nothing.
                            AppBaseInfo appBaseInfo = response.getResult().getAppBaseInfo();
                            AppConfigInfo appConfigInfo = response.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo appSelfResourceConfigInfo = response.getResult().getAppSelfResourceConfigInfo();
                            AppCompanyInfo appCompanyInfo = response.getResult().getAppCompanyInfo();
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppConfigInfo(appConfigInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
                        }
                    }
                });

    }


    @Override
    @SuppressLint("MissingPermission")
    public void getAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The display standard from FhfxUtil goes into the request alongside the IMEI. The second
        // argument of getOpenAppAd is passed as null.
        int displayStandard = FhfxUtil.getDisplayStandard();
        ApiManager.getLoadingService()
                .getOpenAd(ParamFactory.getOpenAppAd(displayStandard, null, PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(AdResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 642, new Class[]{AdResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // mRootView can be null when the reply arrives. The callback then returns
                        // without calling showAd or seekToMainActivityDelay.
                        if (mRootView == null) {
                            return;
                        }
                        // Status 100 with at least one ad shows the ads. For example, a list of 2
                        // goes to showAd, while a null or empty list, or any other status such as
                        // 101, falls back to seekToMainActivityDelay. With a non-null view,
                        // exactly one of the two calls is made.
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            List<OpenAppAdInfo> adList = response.getResult().getAdList();
                            if (adList != null && adList.size() > 0) {
                                mRootView.showAd(adList);
                            } else {
                                mRootView.seekToMainActivityDelay();
                            }
                        } else {
                            mRootView.seekToMainActivityDelay();
                        }
                    }

                    // A failed ad request also ends in seekToMainActivityDelay, so the loading
                    // screen moves on instead of waiting. The same null-view guard applies first.
                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 643, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.seekToMainActivityDelay();
                    }
                });
    }

}
