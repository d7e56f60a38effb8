/*
 * Pairs an article list View with a Presenter bound through IPresenter<View>. Along with paged
 * lists and per-row support results, the View has a banner update and a banner error, though
 * neither Presenter method names a banner.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;

import java.util.List;

public interface ItemNewsContract {
    interface View extends IBaseView {
        void updateDataList(int pageIndex, List<NewsArticleListItemBean> data, PageInfo pageInfo);

        void getDataError(boolean isRefresh, int pageIndex, String message);

        void supportResult(int position, boolean result, boolean isLogin, String message);

        void updateBannerInfo(List<BannerBean> bannerBeans);

        /**
         * Unlike getDataError, this takes no message, refresh flag or page index.
         */
        void getBannerError();

        void closeAnimation();


    }

    interface Presenter extends IPresenter<View> {
        /**
         * Apart from the int pageIndex, every parameter is a String, so only this order keeps
         * channelId, typeId and token apart.
         */
        void getDataByTypeId(String channelId, String typeId, int pageIndex, String token);

        void support(int position, String id, String channelId, String typeId);

    }

}
