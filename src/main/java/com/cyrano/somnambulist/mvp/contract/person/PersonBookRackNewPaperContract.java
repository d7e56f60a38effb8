/*
 * Declares a paged list screen: the Presenter requests one page by number, and the View receives
 * opinion list items with the current page and a PageInfo, or an error with code and a no-network
 * flag.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;

import java.util.List;

public interface PersonBookRackNewPaperContract {

    interface View extends IBaseView {

        void updateNewPaperList(List<PersonAdviceListResultBean.OpinionListBean> newPaperList, int currentPage, PageInfo pageInfo);

        void getNewPaperError(int errorCode ,boolean noNetwork, String message);

        void showMessage(String message);

    }

    interface Presenter extends IPresenter<View> {

        //榜单
       // api/mainapi.php/Member/advicelist
        void getNewPaperList(int page);

    }
}
