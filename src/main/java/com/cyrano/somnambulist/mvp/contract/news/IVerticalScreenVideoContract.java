/*
 * Pairs a vertical video screen View with a Presenter bound through IPresenter<View>. The
 * Presenter takes a page index and channel id for the list, and article, channel and type ids for
 * the detail, collect, support and comment requests. The View has a callback named for each of
 * these.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;

import java.util.List;

public interface IVerticalScreenVideoContract {
    interface View extends IBaseView {
        void updateVideoList(int pageIndex, List<NewsVideoItemBean> data, PageInfo pageInfo);

        void updateVideoInfo(VideoArticleDetailBean.VideoInfoBean data);

        /**
         * Of the result callbacks here, only this one also takes the article id.
         */
        void collectResult(boolean result, boolean isLogin,String message,String articleId);

        void supportResult(boolean result,boolean isLogin,String message);

        /**
         * This is separate from getListDataError: it takes no page index, and its first boolean is
         * named result, not isRefresh.
         */
        void getDataError(boolean result,String message);

        void getListDataError(boolean isRefresh,int pageIndex,String message);

        void commentResult(boolean result,boolean isLogin,String message);
    }

    interface Presenter extends IPresenter<View> {
        void getVideoListInfo(int pageIndex, String channelId);

        void getVideoInfo(String articleId, String channelId, String typeId);

        void doNewsArticleCollection(String articleId, String type, String channelId, String typeId);

        void doNewsArticleSupport(String articleId, String channelId, String typeId);

        /**
         * Six Strings in a row, so swapped arguments still compile. Unlike the comment dialog's
         * version, there is no article type or title.
         */
        void doUserComment(String articleId, String comment, String parentId, String channelId, String typeId, String account);
    }
}
