/*
 * Runs a paged video search for a keyword and hands each page, or the reason it failed, to the
 * view. attachView must come first, because it sets up the preferences that provide the user id
 * for every request. Each request asks for pageLimit items of the given page. The page number
 * travels with any error report, and the keyword goes back to the view only when the search
 * succeeds.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchVideoResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchVideoContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchVideoPresenter implements SearchVideoContract.Presenter {
    private WeakReference<SearchVideoContract.View> mView;
    private PersonSharedPreferences preferences;
    //分页加载的条目数
    private int pageLimit = 10;
    private boolean toSearchFromNewspaper;

    /**
     * The flag is only stored in toSearchFromNewspaper.
     */
    public SearchVideoPresenter(boolean from) {
        this.toSearchFromNewspaper = from;
    }

    @Override
    public void attachView(SearchVideoContract.View mView) {
        this.mView = new WeakReference<>(mView);
        // searchVideoByKeyword reads the user id from this object, so it must be created before
        // any search.
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        mView.clear();
    }

    @Override
    public void searchVideoByKeyword(String keyword, final int page) {
        // The params are built from the stored user id, the keyword, the fixed string "2", the
        // requested page and pageLimit (10).
        ApiManager.getPersonService().searchVideo(ParamFactory.getSearchParams(preferences.getUserId(),
                keyword, "2", page, pageLimit)).compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<SearchVideoResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<SearchVideoResultBean> response) {
                        if (viewNotNull()){
                            // The loading animation is closed before the status is checked, so it
                            // stops on both success and server-side failure.
                            mView.get().closeAnimation();
                        }
                        SearchVideoResultBean result = response.getResult();
                        StatusInfo status_info = result.getStatus_info();
                        // Only code 100 counts as success; any other code becomes a non-network
                        // error for this page.
                        if (100 == status_info.getStatus_code()) {
                            PageInfo page_info = result.getPage_info();
                            List<SearchVideoResultBean.VideoListBean> video_list = result.getVideo_list();
                            if (viewNotNull()) {
                                // The view's keyword is updated only here, so a failed search
                                // leaves the keyword it already had.
                                mView.get().updateKeyword(keyword);
                                mView.get().updateVideos(video_list, page_info);
                            }
                        } else {
                            if (viewNotNull()) {
                                // The page is passed back so the view knows which page load
                                // failed.
                                mView.get().getDataError(false, status_info.getStatus_message(), page);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()){
                            mView.get().closeAnimation();
                            // A request failure also closes the animation, and true marks it as a
                            // network-level error.
                            mView.get().getDataError(true, e.getMessage(), page);
                        }
                    }
                });

    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
