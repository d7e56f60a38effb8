/*
 * Runs a paged keyword search for articles and reports the results or an error to a view held
 * through a weak reference. The flag given to the constructor picks the endpoint: when it is true,
 * searchNewspaperArticle is called and scoped to the given item id; otherwise the general
 * searchArticle is called. attachView must run before searchArticleByKeyword, because it creates
 * both the view reference and the preferences that supply the user id.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchNewspaperArticleBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchArticleContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类 说 明：用于搜索报刊中的文章
 */

public class SearchArticlePresenter implements SearchArticleContract.Presenter {

    /**
     * Held weakly so that a pending request does not keep a closed screen alive; each callback
     * checks viewNotNull before using it.
     */
    private WeakReference<SearchArticleContract.View> mView;
    private String mItemId;
    private boolean toSearchFromNewspaper;
    private PersonSharedPreferences preferences;
    /**
     * Sent as the page-size argument with every request, on both endpoints.
     */
    private int pageLimit = 10;

    public SearchArticlePresenter(boolean toSearchFromNewspaper, String itemId) {
        this.toSearchFromNewspaper = toSearchFromNewspaper;
        this.mItemId = itemId;
    }

    @Override
    public void attachView(SearchArticleContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // Clearing the reference makes viewNotNull false, so callbacks that arrive afterwards
        // change nothing on screen.
        mView.clear();
    }

    /**
     * page is captured so that error callbacks can tell the view which page failed. keyword is
     * captured so that the view can show the term behind the results.
     */
    public void searchArticleByKeyword(final String keyword, final int page) {
        if (toSearchFromNewspaper) {
            // 搜索报刊
            ApiManager.getPersonService()
                    .searchNewspaperArticle(ParamFactory.getNewspaperSearchParams(preferences.getUserId(), mItemId, keyword, page, pageLimit))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SearchNewspaperArticleBean>>() {
                @Override
                public void onNext(BaseResponse<SearchNewspaperArticleBean> response) {
                    // Failures are handled in onError below, as in the general search.
                    super.onNext(response);

                    // The loading animation is closed before the status is inspected, so it stops
                    // both on success and on a non-100 status.
                    if (viewNotNull()) {
                        mView.get().closeAnimation();

                        StatusInfo statusInfo = response.getResult().getStatus_info();

                        // Only status code 100 counts as success. Any other code goes to
                        // getDataError with false, which marks it as a status reported by the
                        // server rather than an error thrown in the request chain.
                        if (100 == statusInfo.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            List<SearchArticleResultBean.SearchArticleListBean> searchArticleListBeanList = response.getResult().getSearchArticleList();

                            mView.get().updateKeyword(keyword);
                            mView.get().updateArticles(searchArticleListBeanList, pageInfo);

                        } else {
                            mView.get().getDataError(false, statusInfo.getStatus_message(), page);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (viewNotNull()) {
                        mView.get().closeAnimation();
                        // true marks an error thrown in the request chain, as opposed to the false
                        // used for a non-100 status; the throwable's message is passed on as the
                        // error text.
                        mView.get().getDataError(true, e.getMessage(), page);
                    }
                }
            });

        } else {
            // 搜索文章
            ApiManager.getPersonService()
                    .searchArticle(ParamFactory.getSearchParams(preferences.getUserId(), keyword, "1", page, pageLimit))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SearchArticleResultBean>>() {
                @Override
                public void onNext(BaseResponse<SearchArticleResultBean> response) {
                    if (viewNotNull()) {
                        mView.get().closeAnimation();

                        StatusInfo statusInfo = response.getResult().getStatus_info();

                        if (100 == statusInfo.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            List<SearchArticleResultBean.SearchArticleListBean> searchArticleListBeanList = response.getResult().getSearchArticleList();

                            mView.get().updateKeyword(keyword);
                            mView.get().updateArticles(searchArticleListBeanList, pageInfo);

                        } else {
                            mView.get().getDataError(false, statusInfo.getStatus_message(), page);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (viewNotNull()) {
                        mView.get().closeAnimation();
                        mView.get().getDataError(true, e.getMessage(), page);
                    }
                }
            });

        }
    }

    /**
     * True only while a view has been attached and has been neither cleared by detachView nor
     * garbage-collected.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
