/*
 * Declares the catalog screen's MVP pair: the View receives an item together with its catalog
 * entries, an ad list, and a no-argument message prompt.
 */
package com.cyrano.somnambulist.mvp.contract.newspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;

import java.util.List;

public interface CatalogContract {

    interface View extends IBaseView {

        void updateData(ItemInfoBean itemInfoBean, List<CatalogInfoBean> catalogInfoBeans);

        void updateAdList(List<AppAdListBean> data);

        void showMessage();


    }

    /**
     * Adds no requests; it only binds CatalogContract.View through IPresenter.
     */
    interface Presenter extends IPresenter<CatalogContract.View> {



    }

}
