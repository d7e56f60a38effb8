/*
 * Pairs a list View with a Presenter bound through IPresenter<View>. getDataList takes only a page
 * index and no id, and updateDataList takes that page's DemoBean list with its PageInfo.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.DemoBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface IAudioLikeListContract {
    interface View extends IBaseView{
        void updateDataList(int pageIndex,List<DemoBean> data,PageInfo pageInfo);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void closeAnimation();
    }

    interface Presenter extends IPresenter<View>{
        void getDataList(int pageIndex);
    }

}
