/*
 * Declares the help screen: the Presenter requests one page of advice, and the View receives
 * question lists, paged advice with the current page and PageInfo, errors, messages and an
 * animation close.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.person.response.QuestListResponse;

import java.util.List;

public interface PersonHelpContract {

    interface View extends IBaseView {

        //更新采编部问题
        void updateQuestList(List<QuestListResponse.Result.ListBean> listBeans);

        //四川周侧刊建议
        void updateAdviceList(List<PersonAdviceListResultBean.OpinionListBean> adviceList, int currentPage, PageInfo pageInfo);

        /**
         * errorCode comes first, then the no-network flag and the message, the same order used by
         * the book rack contract.
         */
        void getAdviceError(int errorCode ,boolean noNetwork, String message);

        void showMessage(String message);

        void closeAnimation();

    }

    interface Presenter extends IPresenter<View> {

        //获取周刊侧刊建议 api/mainapi.php/Member/advicelist
        void getAdviceList(int  page );


    }
}
