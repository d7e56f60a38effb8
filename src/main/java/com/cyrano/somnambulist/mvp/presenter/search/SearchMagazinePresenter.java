/*
 * Runs a paged keyword search through searchMagazine and hands the magazine list and its page
 * info, or an error, to a view held through a weak reference. attachView has to come first,
 * because it creates both the view reference and the preferences read for the user id. The status
 * in the response is checked whether or not the view is still there, and each call on the view is
 * guarded by viewNotNull.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchMagazineContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类 说 明：搜素杂志
 */

public class SearchMagazinePresenter implements SearchMagazineContract.Presenter {

    private WeakReference<SearchMagazineContract.View> mView;
    private PersonSharedPreferences preferences;
    /**
     * Page size passed with every request.
     */
    private int pageLimit = 10;

    @Override
    public void attachView(SearchMagazineContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // Once cleared, viewNotNull is false and responses still arriving leave the screen
        // untouched.
        mView.clear();
    }

    @Override
    public void searchMagazineByKeyword(final String keyword, final int page) {
        ApiManager.getPersonService()
                .searchMagazine(ParamFactory.getSearchParams(preferences.getUserId(), keyword, "", page, pageLimit))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SearchMagazineResultBean>>() {
            @Override
            public void onNext(BaseResponse<SearchMagazineResultBean> response) {
                // The animation closes on every response, before the status is known.
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                }

                SearchMagazineResultBean resultBean = response.getResult();
                StatusInfo statusInfo = resultBean.getStatus_info();

                // Only code 100 leads to updateMagazines. Any other code reaches getDataError with
                // false and the server's status message.
                if (100 == statusInfo.getStatus_code()) {
                    PageInfo pageInfo = resultBean.getPage_info();
                    List<SearchMagazineResultBean.MagazineListBean> magazineListBeanList = resultBean.getMagazine_list();

                    if (viewNotNull()) {
                        mView.get().updateKeyword(keyword);
                        mView.get().updateMagazines(magazineListBeanList, pageInfo);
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
                    // true marks an error thrown in the request chain.
                    mView.get().getDataError(true, e.getMessage(), page);
                }
            }
        });
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
