/*
 * Main-screen presenter that fires independent person-service requests for the app version, a
 * story, a resource check and a daily popup ad. Each request is composed through IoMainScheduler
 * and subscribed with an AdoreSubscriber whose onNext returns early when mRootView is null. After
 * that check, each handler acts only when the status code is 100. The constructor attaches the
 * view at once, so requests can be made straight after construction. Any non-100 story response,
 * or a failed story request, asks the view for its daily popup ads instead.
 */
package com.cyrano.somnambulist.mvp.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CheckResourcesResultBean;
import com.cyrano.somnambulist.function.bean.PushExtraBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.bean.main.response.CPPCCStoryResponse;
import com.cyrano.somnambulist.function.bean.main.response.CostPerPopupResponse;
import com.cyrano.somnambulist.mvp.contract.MainContract;

public class MainPresenter extends BasePresenter<MainContract.View> {

    /**
     * Attaching here means callers hand over the view once instead of calling attachView
     * themselves.
     */
    public MainPresenter(MainContract.View mRootView) {
        super();
        attachView(mRootView);
    }

    /**
     * 主页中弹出对话框检查更新
     */
    public void getModuleAppVersion() {
        // Sends the version name from AppUtils together with the fixed "1" argument to
        // ParamFactory.
        ApiManager.getPersonService()
                .getAppVersionNum(ParamFactory.getModuleAppVersion(AppUtils.getAppVersionName(),"1"))
                .compose(new IoMainScheduler<VersionResponse>())
                .subscribe(new AdoreSubscriber<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse o) {
                        if (mRootView == null) {
                            return;
                        }
                        // The dialog needs both a version_info object and status 100; for example,
                        // status 100 with no version_info shows nothing.
                        if (o.getResult().getVersion_info()!=null&&o.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.showUpdateDialog(o);
                        }
                    }

                });
    }

    /**
     * 获取一条政协故事
     */
    @SuppressLint("MissingPermission")
    public void getCPPCCStory() {
        // Sends the user id from AppInfoManager and the device IMEI; the method's annotation
        // suppresses the permission lint check for the IMEI read.
        ApiManager.getPersonService()
                .getCPPCCStory(ParamFactory.getCPPCCStoryParams(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<CPPCCStoryResponse>())
                .subscribe(new AdoreSubscriber<CPPCCStoryResponse>() {

                    @Override
                    public void onNext(CPPCCStoryResponse cppccStoryResponse) {
                        if (mRootView == null) {
                            return;
                        }
                        // On status 100 the view gets the story's title and content; any other
                        // code falls through to the daily popup ads.
                        if (cppccStoryResponse.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.showCPPCCStory(cppccStoryResponse.getResult().getStory_info().getTitle(), cppccStoryResponse.getResult().getStory_info().getContent());
                        } else {
                            mRootView.getEveryDayPopUpAds();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed story request also leads to the ads, guarded by the same null
                        // view check.
                        if (mRootView != null) {
                            mRootView.getEveryDayPopUpAds();
                        }
                    }
                });
    }

    /**
     * 检测资源能否直接可用
     */
    public void checkResources(final PushExtraBean data) {
        // data is final so the anonymous subscriber can pass it to openMessageDetailActivity; its
        // module id, class id, article attribute and article id build the request.
        ApiManager.getPersonService()
                .checkResourcesEnabled(ParamFactory.checkResourcesEnabledParams(data.getModule_id(), data.getClass_id(), data.getArticleAttr(), data.getArticleId()))
                .compose(new IoMainScheduler<BaseResponse<CheckResourcesResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CheckResourcesResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<CheckResourcesResultBean> checkResourcesResultBeanBaseResponse) {
                        super.onNext(checkResourcesResultBeanBaseResponse);
                        // Each level of the response is null-checked before the status is read, so
                        // a partial response ends quietly.
                        if (mRootView == null || checkResourcesResultBeanBaseResponse == null || checkResourcesResultBeanBaseResponse.getResult() == null || checkResourcesResultBeanBaseResponse.getResult().getStatus_info() == null) {
                            return;
                        }
                        // Both conditions must hold: status 100 with disabled equal to 1 opens the
                        // detail screen, while disabled 0 or any other status does nothing.
                        if (100 == checkResourcesResultBeanBaseResponse.getResult().getStatus_info().getStatus_code() && checkResourcesResultBeanBaseResponse.getResult().getDisabled() == 1) {
                            mRootView.openMessageDetailActivity(data);
                        }
                    }
                });
    }

    public void AlertInfo() {

    }

    /**
     * Public entry point that starts the ad request with a delay of 0.
     */
    public void getEveryDayAdInformation() {
        getEveryDayAdDetail(0);
    }

    /**
     * 获取每日弹窗广告
     */
    @SuppressLint("MissingPermission")
    private void getEveryDayAdDetail(long delay) {
        // Uses the same user id and IMEI parameters as the story request, under the same lint
        // suppression.
        ApiManager.getPersonService()
                .getCostPerPopup(ParamFactory.getCostPerPopupParams(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<CostPerPopupResponse>())
                .subscribe(new AdoreSubscriber<CostPerPopupResponse>() {
                    @Override
                    public void onNext(CostPerPopupResponse costPerPopupResponse) {
                        if (mRootView == null) {
                            return;
                        }
                        // Only status 100 passes the ad list to showEveryDayOnceAd; other codes
                        // show nothing here.
                        if (costPerPopupResponse.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.showEveryDayOnceAd(costPerPopupResponse.getResult().getAd_list());
                        }
                    }
                });
    }
}
