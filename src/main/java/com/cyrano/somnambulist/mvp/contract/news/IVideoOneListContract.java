/*
 * Pairs a video list View with a lowercase-named presenter bound through IPresenter<View>. support
 * takes an int position alongside the item ids, and supportResult has a matching int position as
 * its first parameter.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;

import java.util.List;

public interface IVideoOneListContract {
    interface View extends IBaseView{
        void updateVideoList(int pageIndex, List<NewsVideoItemBean> data, PageInfo pageInfo);

        void supportResult(int position,boolean result,boolean isLogin,String message);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void closeAnimation();

    }
    interface presenter extends IPresenter<View>{
        void getVideoList(int pageIndex, String channelId);

        /**
         * The id, channelId and typeId are all Strings, so only their order keeps them apart.
         */
        void support(int position,String id,String channelId,String typeId);
    }

}
