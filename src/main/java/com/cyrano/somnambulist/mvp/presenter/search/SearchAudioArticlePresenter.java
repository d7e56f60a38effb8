/*
 * Runs a paged keyword search for audio articles and passes the list and its page info, or an
 * error, to a view held through a weak reference. attachView must run before
 * searchAudioArticleByKeyword, because it creates both the view reference and the preferences that
 * supply the user id. Unlike the article search, the response is read even after the view is gone;
 * only the calls on the view are guarded.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioArticleResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchAudioArticleContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类 说 明：搜索音频文章
 */

public class SearchAudioArticlePresenter implements SearchAudioArticleContract.Presenter {

    private WeakReference<SearchAudioArticleContract.View> mView;
    private PersonSharedPreferences preferences;
    private boolean toSearchFromNewspaper;
    /**
     * Page size sent with every request.
     */
    private int pageLimit = 10;

    public SearchAudioArticlePresenter(boolean toSearchFromNewspaper) {
        this.toSearchFromNewspaper = toSearchFromNewspaper;
    }

    @Override
    public void attachView(SearchAudioArticleContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // After this, viewNotNull returns false, so responses still in flight update nothing.
        mView.clear();
    }

    @Override
    public void searchAudioArticleByKeyword(final String keyword, final int page) {
        ApiManager.getPersonService()
                .searchAudioArticle(ParamFactory.getSearchParams(preferences.getUserId(), keyword, "3", page, pageLimit))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SearchAudioArticleResultBean>>() {
            @Override
            public void onNext(BaseResponse<SearchAudioArticleResultBean> response) {
                // The animation is closed first, on every response whatever its status.
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                }

                SearchAudioArticleResultBean resultBean = response.getResult();
                StatusInfo statusInfo = resultBean.getStatus_info();

                // Only code 100 is success. Other codes reach getDataError with false, which
                // separates a status reported by the server from a thrown error.
                if (100 == statusInfo.getStatus_code()) {
                    PageInfo pageInfo = resultBean.getPage_info();
                    List<SearchAudioArticleResultBean.AudioArticleListBean> audioArticleListBeans = resultBean.getAudio_article_list();

                    if (viewNotNull()) {
                        mView.get().updateKeyword(keyword);
                        mView.get().updateArticles(audioArticleListBeans, pageInfo);
                    }

                } else {
                    if (viewNotNull()) {
                        mView.get().getDataError(false, statusInfo.getStatus_message(), page);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                    // true marks an error thrown in the request chain; its message becomes the
                    // error text.
                    mView.get().getDataError(true, e.getMessage(), page);
                }
            }
        });
    }

    /**
     * Guards every view call, because the weak reference may be cleared by detachView or by
     * garbage collection.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
