/*
 * Declares the collection list screen: the Presenter requests a page filtered by a type string,
 * and the View receives items with their source data, page info through getPage, and errors.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCollectResponse;

import java.util.List;

public interface PersonCollectContract {
    interface View extends IBaseView {
        void showMessage(String message);
        void userCollectList(List<CollectBean> data,  List<PersonCollectResponse.FromData> from);//初始化列表

        void getPage(PersonCollectResponse.PageInfo page);//获取分页信息

        //错误信息
        void getCode(int code);
        /**
         * Unlike getCode, this carries a no-network flag and a message with the code.
         */
        void getError(int code,boolean noNetwork, String message);

    }

    interface Presenter extends IPresenter<View> {

        //初始化列表
        void getCollectList(int page,String type);
    }
}
