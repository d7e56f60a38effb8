/*
 * Loads the list of news categories and delivers it to the attached view, either as an initial
 * load or as a refresh. Both methods send the same request and treat status code 100 with a
 * non-empty class list as success; a null or empty list produces no view call at all. Only
 * getNewsType reports failures, passing false for a rejected status and true for a stream error.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsTypeResultBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {
    private PersonSharedPreferences preferences;

    public NewsPresenter(NewsContract.View view) {
        // The view is attached here, in the constructor, so mRootView is already set before any
        // request can return.
        attachView(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    /**
     * Success goes to updateTypes, a non-100 status to getNewsTypeError with false and the server
     * message, and a stream error to getNewsTypeError with true and the exception message.
     */
    @Override
    public void getNewsType() {
        ApiManager.getNewsService().getNewsTypeList(ParamFactory.getNewsTypeParams("1"))
                .compose(new IoMainScheduler<BaseResponse<NewsTypeResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsTypeResultBean> integerBaseResponse) {
                        StatusInfo statusInfo = integerBaseResponse.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            if (null != mRootView) {
                                // An empty or missing class list returns without any view call, so
                                // the view is told neither of new types nor of an error.
                                if (integerBaseResponse.getResult().getClass_list() == null || integerBaseResponse.getResult().getClass_list().size() == 0) {
                                    return;
                                }
                                mRootView.updateTypes(integerBaseResponse.getResult().getClass_list());
                            }
                        } else {
                            if (null != mRootView) {
                                mRootView.getNewsTypeError(false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null != mRootView) {
                            mRootView.getNewsTypeError(true, t.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request as getNewsType, but success goes to refreshTypes; a non-100 status is ignored
     * and this subscriber defines no onError, so the view gets no error callback from here.
     */
    @Override
    public void getNewsTypeRefresh() {
        ApiManager.getNewsService().getNewsTypeList(ParamFactory.getNewsTypeParams("1"))
                .compose(new IoMainScheduler<BaseResponse<NewsTypeResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsTypeResultBean> integerBaseResponse) {
                        StatusInfo statusInfo = integerBaseResponse.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            if (null != mRootView) {
                                // As in getNewsType, an empty or null class list leaves the
                                // current types on the view untouched.
                                if (integerBaseResponse.getResult().getClass_list() == null || integerBaseResponse.getResult().getClass_list().size() == 0) {
                                    return;
                                }
                                mRootView.refreshTypes(integerBaseResponse.getResult().getClass_list());
                            }
                        }
                    }
                });
    }

}
