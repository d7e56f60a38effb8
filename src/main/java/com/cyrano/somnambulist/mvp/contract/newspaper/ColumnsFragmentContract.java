/*
 * Pairs a column news request with the view callback that receives the resulting article list.
 */
package com.cyrano.somnambulist.mvp.contract.newspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;

import java.util.List;

public interface ColumnsFragmentContract {

    interface View extends IBaseView{

        void showView(List<NewspaperArticleListBean> list);

    }

    interface Presenter extends IPresenter<ColumnsFragmentContract.View>{

        /**
         * Both the column catid and the date are plain strings; no format is fixed here.
         */
        void getColumnsNewsInfo(String columnsCatid,String date);

    }
}
