/*
 * Pairs a view that shows categories, or an error flag with its text through getCategoryError,
 * with a presenter that fetches and refreshes those categories.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;

import java.util.List;

/**
 * 类描述：协商
 */
public interface CPPCCContract {
    interface View extends IBaseHandleView {
        void updateView(List<CPPCCCategoryResult.ClassListBean> classList);

        void getCategoryError(boolean isError, String errorInfo);
    }

    interface Presenter extends IPresenter<View> {
        void getCategory();

        /**
         * 刷新
         */
        void refresh();
    }
}
