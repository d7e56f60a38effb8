/*
 * Pairs an article list view with a presenter that loads, refreshes and pages articles and toggles
 * likes by position. New data arrives through setNewData or updateView, and loadMoreComplete and
 * loadMoreEnd mark the paging state.
 */
package com.cyrano.somnambulist.mvp.contract.learn;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import java.util.List;

/**
 * 类描述：文章列表
 */
public interface LearnCategoryArticleListContract {
    interface View extends IBaseHandleView {
        void updateView(List<ArticleListResult.ArticleListBean> data);

        void setNewData(List<ArticleListResult.ArticleListBean> newInfo);

        void loadMoreComplete();

        void loadMoreEnd();

        /**
         * Carries the list position of the liked article, whether the adapter should refresh, the
         * new like state and any error text.
         */
        void supportResult(int position, boolean refreshAdapter, boolean isSupport, String errorInfo);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 获取数据
         */
        void loadData();

        /**
         * 赞与取消赞
         *
         * @param articleId
         * @param classId
         * @param sourceId
         */
        void support(int position, String articleId, String classId, String sourceId);
    }
}
