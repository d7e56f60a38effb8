/*
 * Pairs a video list View with a lowercase-named presenter bound through IPresenter<View>. It has
 * the same list and error methods as the other video list contract, but no support request or
 * supportResult callback.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;

import java.util.List;

public interface IVideoTwoListContract {
    interface View extends IBaseView{
        void updateVideoList(int pageIndex, List<NewsVideoItemBean> data, PageInfo pageInfo);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void closeAnimation();

    }
    interface presenter extends IPresenter<View>{
        void getVideoList(int pageIndex, String channelId);

    }

}
