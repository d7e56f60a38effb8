/*
 * Defines a category screen that can show three kinds of list: plain articles, daily grouped
 * articles, and groups that can be followed. Each kind has its own set, append and paging
 * callbacks. The presenter loads, refreshes and pages articles, pages groups separately through
 * loadMoreNumberData, and handles follow and like requests whose results come back through
 * followSuccess and supportResult.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import java.util.List;

/**
 * 类描述：文章列表
 */
public interface CPPCCCategoryArticleListContract {

    /**
     * Fixed page size of 20 items declared on the contract. As an interface field it is implicitly
     * public, static and final.
     */
    int PAGE_SIZE = 20;

    interface View extends IBaseHandleView {
        void updateView(List<ArticleListResult.ArticleListBean> data);

        void updateDailyView(List<GroupArticleDailyListResult.GroupListBean> groupList);

        void setNewData(List<ArticleListResult.ArticleListBean> newInfo);

        void setNumberNewData(List<CPPCCNumberListResult.GroupListBean> newInfo);

        /**
         * 更新地方号数据
         *
         * @param groupList
         */
        void addNumberData(List<CPPCCNumberListResult.GroupListBean> groupList);

        void setNewDailyData(List<GroupArticleDailyListResult.GroupListBean> groupList);

        void loadMoreComplete();

        void loadMoreEnd();

        void followSuccess(CPPCCNumberListResult.GroupListBean groupListBean);

        void loadMoreCompleteNumber();

        void loadMoreEndNumber();

        /**
         * Reports a like toggle by list position, with flags for whether the adapter should
         * refresh and whether the item is now liked, plus error text for a failure.
         */
        void supportResult(int position, boolean refreshAdapter, boolean isSupport, String errorInfo);
    }

    interface Presenter extends IPresenter<View> {

        String getClassId();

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
         * 加载更多地方号数据
         */
        void loadMoreNumberData();

        /**
         * 关注
         *
         * @param groupListBean
         */
        void follow(CPPCCNumberListResult.GroupListBean groupListBean);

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
