/*
 * Pairs a view and presenter for keyword search of magazines by page: the presenter runs the
 * search, and the view gets the result list with its PageInfo, the keyword, an error with a flag
 * and type, or a call to close its animation.
 */
package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;

import java.util.List;

public interface SearchMagazineContract {

    interface View extends IBaseView {

        void updateMagazines(List<SearchMagazineResultBean.MagazineListBean> magazineList, PageInfo pageInfo);

        void getDataError(boolean networkError, String errorMsg, int type);

        void updateKeyword(String keyword);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        //按关键词搜索期刊
        void searchMagazineByKeyword(String keyword, int page);
    }
}
