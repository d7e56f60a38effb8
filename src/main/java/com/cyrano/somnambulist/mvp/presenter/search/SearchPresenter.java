/*
 * Supplies the search screen with two lists: hot keywords fetched from the server and the user's
 * past keywords kept in PersonSharedPreferences. attachView has to run first, since it creates
 * both the weak view reference and the preferences object that the history methods use. Saving or
 * deleting a keyword writes to preferences and then always re-reads the whole history into the
 * view. Server replies pass through IoMainScheduler and an AdoreSubscriber, and they reach the
 * view only while viewNotNull holds.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.search.HotSearchKeywordResultbean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {
    /**
     * Held weakly so the presenter does not keep the view alive; once detachView clears it,
     * viewNotNull turns false and late replies are dropped.
     */
    private WeakReference<SearchContract.View> mView;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(SearchContract.View mView) {
        this.mView = new WeakReference<>(mView);
        // Created here rather than in a constructor, so getSearchHistory, saveSearchKeyword and
        // deleteSearchKeyword depend on attachView having run.
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        mView.clear();
    }

    /**
     * 热门搜索推荐
     */
    @Override
    public void getSearchHotRecommend() {
        ApiManager.getPersonService().getHotRecommend(ParamFactory.getSearchHotRecommendParams())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<HotSearchKeywordResultbean>>() {
                    @Override
                    public void onNext(BaseResponse<HotSearchKeywordResultbean> response) {
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Status code 100 counts as success; any other code goes to the view as a
                        // non-network error (false) carrying the server's status message.
                        if (100 == status_info.getStatus_code()) {
                            List<String> list = new ArrayList<>();
                            List<HotSearchKeywordResultbean.KeywordInfo> keywords = response.getResult().getKeywords();
                            // A null or empty keyword list still reaches the view as an empty
                            // list, not as an error.
                            if (keywords != null && keywords.size() != 0) {
                                for (HotSearchKeywordResultbean.KeywordInfo info : keywords) {
                                    list.add(info.getKeywords());
                                }
                            }
                            if (viewNotNull())
                                mView.get().showSearchHotRecommend(list);
                        } else{
                            if(viewNotNull()){
                                mView.get().getDataError(false,status_info.getStatus_message());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(viewNotNull()){
                            // The true flag marks a request failure, as opposed to the false used
                            // for a non-success status code.
                            mView.get().getDataError(true,e.getMessage());
                        }
                    }
                });
    }

    /**
     * 历史记录
     */
    @Override
    public void getSearchHistory() {
        // Reads preferences on every call, so the view always gets the stored history as it is
        // now.
        List<String> searchKeyword = preferences.getSearchKeyword();
        if (viewNotNull())
            mView.get().updateSearchHistory(searchKeyword);
    }

    /**
     * 保存关键字
     *
     * @param keyword 关键字
     */
    @Override
    public void saveSearchKeyword(String keyword) {
        // A null or empty keyword is not stored, yet the history is still pushed to the view
        // below.
        if(!TextUtils.isEmpty(keyword)){
            preferences.saveSearchKeyword(keyword);
        }
        getSearchHistory();
    }

    /**
     * 删除关键字
     */
    @Override
    public void deleteSearchKeyword(boolean state, String keyword) {
        // The state flag is passed through unchanged, and preferences decides what it means; the
        // refreshed history then goes to the view.
        preferences.deleteSearchKeyword(state, keyword);
        getSearchHistory();
    }

    /**
     * True only while attached and while the view has not been collected.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
