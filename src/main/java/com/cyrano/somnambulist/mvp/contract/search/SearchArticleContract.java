/*
 * Declares the callbacks a search-article screen receives: a page of results with its PageInfo, an
 * error with a refresh flag, message and code, the current keyword, and a signal to stop its
 * animation. The presenter adds nothing beyond IPresenter.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;

import java.util.List;

public interface SearchArticleContract {
    interface View extends IBaseView {

        void updateArticles(List<SearchArticleResultBean.SearchArticleListBean> articleList, PageInfo pageInfo);

        void getDataError(boolean isRefresh, String errorMsg, int errorCode);

        void updateKeyword(String keyword);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {

    }
}
