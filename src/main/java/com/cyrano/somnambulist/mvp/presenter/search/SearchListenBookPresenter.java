/*
 * Runs a paged keyword search through searchListenBook and passes the audio list and its page
 * info, or an error, to a view held through a weak reference. No state is set in a constructor.
 * attachView must run before searchListenBookByKeyword, because it creates the view reference and
 * the preferences that give the user id. The response is read even when the view is gone; only the
 * calls on the view are guarded.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchListenBookContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类 说 明：搜索听书
 */

public class SearchListenBookPresenter implements SearchListenBookContract.Presenter {

    private WeakReference<SearchListenBookContract.View> mView;
    private PersonSharedPreferences preferences;
    /**
     * Page size sent with each request.
     */
    private int pageLimit = 10;

    @Override
    public void attachView(SearchListenBookContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // Clearing the reference makes later callbacks skip every view call.
        mView.clear();
    }

    @Override
    public void searchListenBookByKeyword(final String keyword, final int page) {
        ApiManager.getPersonService()
                .searchListenBook(ParamFactory.getSearchParams(preferences.getUserId(), keyword, "", page, pageLimit))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SearchAudioResultBean>>() {
            @Override
            public void onNext(BaseResponse<SearchAudioResultBean> response) {
                // The animation is closed before the status check, so it stops whatever the
                // outcome.
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                }

                SearchAudioResultBean resultBean = response.getResult();
                StatusInfo statusInfo = resultBean.getStatus_info();

                // Status 100 is the only success code. Any other code is sent to getDataError with
                // false, together with the server's status message.
                if (100 == statusInfo.getStatus_code()) {
                    PageInfo pageInfo = resultBean.getPage_info();
                    List<SearchAudioResultBean.AudioListBean> audioListBeans = resultBean.getAudio_list();

                    if (viewNotNull()) {
                        mView.get().updateKeyword(keyword);
                        mView.get().updateListenBooks(audioListBeans, pageInfo);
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
                    // true marks a thrown error, as opposed to a status reported by the server,
                    // and the page lets the view know which load failed.
                    mView.get().getDataError(true, e.getMessage(), page);
                }
            }
        });
    }

    private boolean viewNotNull() {
        // True only while a view is attached and has not been collected or cleared by detachView.
        return mView != null && mView.get() != null;
    }

}
