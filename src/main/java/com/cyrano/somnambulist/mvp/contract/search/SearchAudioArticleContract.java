/*
 * Pairs an audio-article search view with a presenter whose one added call takes a keyword and a
 * page number. The view is then given a page of audio results with PageInfo, an error, the keyword
 * or a closeAnimation signal.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioArticleResultBean;

import java.util.List;

public interface SearchAudioArticleContract {

    interface View extends IBaseView {

        void updateArticles(List<SearchAudioArticleResultBean.AudioArticleListBean> articleList, PageInfo pageInfo);

        void getDataError(boolean isRefresh, String errorMsg, int errorCode);

        void updateKeyword(String keyword);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * pageNo is passed as given; the contract sets no starting value or range for it.
         */
        void searchAudioArticleByKeyword(String keyword, int pageNo);
    }
}
