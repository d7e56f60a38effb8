/*
 * Declares the search page's view and presenter pair: the presenter loads hot keywords and history
 * and saves or deletes keywords, and the view receives the hot list, the refreshed history list,
 * or an error with a flag and message.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.util.List;

/**
 * 搜索页：热门关键词和搜索历史
 */
public interface SearchContract {

    interface View extends IBaseView {

        void showSearchHotRecommend(List<String> result);

        void updateSearchHistory(List<String> result);

        void getDataError(boolean noData, String errorMsg);
    }

    interface Presenter extends IPresenter<View> {
        //获取热门关键词
        void getSearchHotRecommend();

        //获取搜索历史
        void getSearchHistory();

        //保存搜索关键词
        void saveSearchKeyword(String keyword);

        //删除搜索关键词，state 为 true 时全部删除
        void deleteSearchKeyword(boolean state, String keyword);
    }
}
