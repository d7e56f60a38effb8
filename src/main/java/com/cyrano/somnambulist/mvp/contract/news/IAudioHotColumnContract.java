/*
 * Pairs a column list View with a Presenter bound through IPresenter<View>. getDataList takes a
 * column id and a page index, and the View takes either a page of HotColumnBean with its PageInfo
 * or an error.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.HotColumnBean;

import java.util.List;

public interface IAudioHotColumnContract {
    interface View extends IBaseView{
        void updateDataList(int pageIndex,List<HotColumnBean> data,PageInfo pageInfo);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void closeAnimation();
    }
    interface Presenter extends IPresenter<View> {
        void getDataList(String columnId, int pageIndex);
    }

}
