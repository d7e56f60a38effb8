/*
 * Drives a detail screen for one group. The presenter refreshes, pages the group's articles and
 * toggles following. The view receives the group info and the article pages through two updateView
 * overloads, along with paging end signals, follow outcomes and clearData. getNumberInfo hands the
 * group bean from the presenter back to the view.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import java.util.List;

/**
 * 类描述：地方号详情
 */
public interface CPPCCNumberDetailsContract {
    interface View extends IBaseHandleView {

        void updateView(List<ArticleListResult.ArticleListBean> articleList);

        void updateView(CPPCCNumberListResult.GroupListBean groupInfo);

        void loadMoreComplete();

        void loadMoreEnd();

        void followSuccess();

        void followFail();

        void clearData();
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 刷新
         */
        void refresh();

        /**
         * 获取更多
         */
        void loadMore();

        /**
         * 关注
         */
        void follow();

        /**
         * 获取号主详情
         *
         * @return
         */
        CPPCCNumberListResult.GroupListBean getNumberInfo();
    }
}
