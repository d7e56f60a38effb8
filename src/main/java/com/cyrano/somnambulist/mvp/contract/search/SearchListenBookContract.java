/*
 * Pairs a view and presenter for keyword search of audio books by page: the presenter runs the
 * search, and the view gets the result list with its PageInfo, the keyword, an error with a flag
 * and type, or a call to close its animation.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;

import java.util.List;

public interface SearchListenBookContract {

    interface View extends IBaseView {

        void updateListenBooks(List<SearchAudioResultBean.AudioListBean> bookListenList, PageInfo pageInfo);

        void getDataError(boolean networkError, String errorMsg, int type);

        void updateKeyword(String keyword);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        //按关键词搜索听书
        void searchListenBookByKeyword(String keyword, int page);
    }
}
