/*
 * Couples an article reading screen with its presenter. The presenter is seeded with a list bean
 * and a detail bean through setNewParamsData. It then fetches like and collect state, pages
 * comments, records reading time and posts comments. Each outcome returns through the matching
 * view callback, such as supportSuccess or supportFail, and getArticleDetails lets the view read
 * the detail bean back from the presenter.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import java.util.List;

/**
 * 类描述：文章阅读
 */
public interface ArticleReadDetailsContract {
    interface View extends IBaseHandleView {
        /**
         * updateView is overloaded three ways: with the article detail bean, with a comment list,
         * and with no argument. Callers pick the overload by argument type.
         */
        void updateView(ArticleReadDetailsResult.ArticleInfoBean articleInfoBean);

        void setNewData(List<CommentListItem> newInfo);

        void loadMoreComplete();

        void loadMoreEnd();

        void updateView(List<CommentListItem> newData);

        void collectSuccess();

        void loadEmptyView();

        void supportSuccess();

        void supportFail();

        void collectFail();

        void cancelCollectSuccess();

        void updateArticleState(ArticleReadDetailsResult.ArticleInfoBean articleInfoBean);

        void updateView();

        void commentSuccess(String message);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 设置文章详情数据
         *
         * @param articleInfoBean
         */
        void setNewParamsData(ArticleListResult.ArticleListBean articleListBean, ArticleReadDetailsResult.ArticleInfoBean articleInfoBean);

        /**
         * 记录阅读时长
         * @param readTime
         */
        void recordReadTime(long readTime);

        /**
         * 获取文章是否被赞被收藏状态
         */
        void getArticleState();

        /**
         * 获取文章详情
         *
         * @return
         */
        ArticleReadDetailsResult.ArticleInfoBean getArticleDetails();

        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMoreComment();

        /**
         * 收藏
         */
        void collect();

        /**
         * 点赞
         */
        void support();

        /**
         * Posting a comment passes its text and the id it replies to, and success is reported
         * through commentSuccess with a message.
         */
        void comment(String content, String replyId);
    }
}
