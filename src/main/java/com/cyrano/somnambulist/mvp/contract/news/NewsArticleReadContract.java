/*
 * Pairs an article reading View with a Presenter bound through IPresenter<View>. The Presenter
 * takes article, channel and type ids for loading, support, collection and commenting, and article
 * id, type and page index for the comment list. Support, collect and comment outcomes are each
 * split into separate success and failed methods rather than one result flag.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;

import java.util.List;

public interface NewsArticleReadContract {
    interface View extends IBaseView{

        void updateArticleInfo(NewsArticleDetailContentResultBean.ArticleInfoBean articleInfoBean);

        /**
         * Takes no page index, unlike updateCommentList in the comment dialog contract.
         */
        void updateCommentList(List<CommentListItem> data, PageInfo pageInfo);

        void supportSuccess();

        void supportFailed(boolean isLogin,String message);

        void collectSuccess(String message);

        /**
         * The only failure callback here that takes neither a message nor an isLogin flag.
         */
        void collectFailed();

        void commentSuccess(String message);

        void commentFailed(String message);

        void getCommentListError(boolean isOnline, String message);

        void loadMoreComplete();


    }
    interface Presenter extends IPresenter<View>{
        void getNewsItemArticleInfo(String id,String channelId,String typeId);

        void doNewsArticleSupport(String articleId, String channelId, String typeId);

        void doNewsArticleCollection(String articleId,String articleType, String channelId, String typeId,String title);

        void doUserComment(String articleId,String articleType, String comment, String parentId, String channelId, String typeId, String account);

        void getNewsArticleCommentList(String articleId, String articleType, int pageIndex);
    }

}
