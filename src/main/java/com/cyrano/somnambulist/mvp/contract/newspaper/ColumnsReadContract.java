/*
 * Declares a view that receives a list of page entries and a no-argument message prompt; the
 * Presenter only binds this View and declares no requests.
 */
package com.cyrano.somnambulist.mvp.contract.newspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;

import java.util.List;

public interface ColumnsReadContract {

    public interface View extends IBaseView{

        void updateColumnsInfo(List<PageListInfoBean> list);

        void showMessage();

    }

    public interface Presenter extends IPresenter<ColumnsReadContract.View>{

    }

}
