/*
 * Pairs a view that receives the list of learning categories with a presenter, typed to that view,
 * that fetches those categories and refreshes them.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.learn.LearnCategoryResult;

import java.util.List;

/**
 * 类描述：学习
 */
public interface LearnContract {
    interface View extends IBaseHandleView {

        void updateView(List<LearnCategoryResult.ClassListBean> classList);

    }

    interface Presenter extends IPresenter<View> {
        void getCategory();

        /**
         * 刷新
         */
        void refresh();
    }
}
