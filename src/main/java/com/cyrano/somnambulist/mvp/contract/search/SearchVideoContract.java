/*
 * Follows the same shape for video search: searchVideoByKeyword takes a keyword and a page number.
 * The view receives video results with PageInfo through updateVideos, or an error, a keyword
 * update or a closeAnimation call.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchVideoResultBean;

import java.util.List;

public interface SearchVideoContract {

    interface View extends IBaseView {

        void updateVideos(List<SearchVideoResultBean.VideoListBean> videoList, PageInfo pageInfo);

        void getDataError(boolean isRefresh, String errorMsg, int errorCode);

        void updateKeyword(String keyword);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void searchVideoByKeyword(String keyword, int pageNo);
    }
}
