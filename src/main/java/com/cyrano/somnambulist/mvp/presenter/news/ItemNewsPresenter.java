/*
 * Loads pages of news articles and sends like ("support") requests, passing each result back to
 * the attached view. Each request builds its parameters with ParamFactory, is composed with
 * IoMainScheduler, and is handled by an AdoreSubscriber. Every callback checks that mRootView is
 * still set before calling the view. A status code of 100 is the only one treated as success. The
 * constructor attaches the view, so requests can be made as soon as the presenter exists.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsContract;

import java.util.List;

public class ItemNewsPresenter extends BasePresenter<ItemNewsContract.View> implements ItemNewsContract.Presenter {

    /**
     * Sent as the page size with every list request; nothing in this class changes it.
     */
    private int pageLimit = 10;

    public ItemNewsPresenter(ItemNewsContract.View view) {
        attachView(view);
    }

    /**
     * The final argument to getDataError marks the kind of failure: false means the server
     * answered with a non-100 status, and true means the request itself threw.
     */
    @Override
    public void getDataByTypeId(final String newKeyValue, final String type, final int page, String terminal) {
        ApiManager.getNewsService().getNewsDataList(ParamFactory.getNewsDataParams(newKeyValue, type, page, pageLimit, terminal))
                .compose(new IoMainScheduler<BaseResponse<NewsArticleListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> news_response) {
                        // The response can arrive after the view has been detached, so the
                        // callback stops here rather than calling a null view.
                        if (!viewNotNull()) {
                            return;
                        }
                        // The loading animation is closed before branching, so it stops on both
                        // success and server-reported failure.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = news_response.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            // The banner is only refreshed for page 1 of type "7". For example,
                            // page 2 of type "7" skips this block and only delivers articles.
                            if (page == 1 && null != type && TextUtils.equals("7", type)) {//banner
                                List<BannerBean> bannerList = news_response.getResult().getBannerList();
                                if (null != bannerList && !bannerList.isEmpty()) {
                                    mRootView.updateBannerInfo(bannerList);
                                } else {
                                    // A null or empty banner list is reported as a banner error,
                                    // but the article list below is still delivered.
                                    mRootView.getBannerError();
                                }
                            }
                            List<NewsArticleListItemBean> li = news_response.getResult().getArticleLList();
                            PageInfo pageInfo = news_response.getResult().getPage_info();
                            // The article list and page info are passed on without checks, so the
                            // view receives whatever the server returned, including null.
                            mRootView.updateDataList(page, li, pageInfo);
                        } else {
                            mRootView.getDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (viewNotNull()) {
                            mRootView.closeAnimation();
                            mRootView.getDataError(true, page, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Every outcome goes through supportResult with adapterPosition, so the view can update the
     * right row. The second flag means success, and the third means the request failed.
     */
    @Override
    public void support(final int adapterPosition, String resourceId, String terminal, String userId) {
        // An empty or null id is rejected without any network call.
        if (TextUtils.isEmpty(resourceId)) {
            mRootView.supportResult(adapterPosition, false, false, "内容id为空~");
            return;
        }
        // The parameters carry both AppInfoManager's user id and the userId argument.
        ApiManager.getNewsService().doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), resourceId, terminal, userId))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse doSupportResponse) {
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo statusInfo = doSupportResponse.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            // Success requires both status 100 and an operate_status of 1. Any
                            // other combination shows the server's status message.
                            if (doSupportResponse.getResult().getOperate_status() == 1) {
                                mRootView.supportResult(adapterPosition, true, false, App.getmContext().getString(R.string.support_ok));
                            } else {
                                mRootView.supportResult(adapterPosition, false, false, statusInfo.getStatus_message());
                            }
                        } else {
                            mRootView.supportResult(adapterPosition, false, false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // AdoreSubscriber's own error handling runs before the view is told.
                        super.onError(e);
                        if (viewNotNull()) {
                            mRootView.supportResult(adapterPosition, false, true, App.getmContext().getString(R.string.support_failure));
                        }
                    }
                });
    }


    /**
     * mRootView comes from BasePresenter and is null whenever no view is attached.
     */
    private boolean viewNotNull() {
        if (null != mRootView) {
            return true;
        }
        return false;
    }
}
