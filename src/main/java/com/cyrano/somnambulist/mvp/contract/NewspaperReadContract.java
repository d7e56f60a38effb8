/*
 * Lists the callbacks a newspaper reading screen receives: the article info, collect and like
 * outcomes, paged comment updates and comment posting results. It declares no presenter.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;

import java.util.List;

/**
 * 类描述：报纸阅读
 */

public interface NewspaperReadContract {
    interface View extends IBaseView {
        void updateArticleInfo(NewspaperArticleInfo articleInfo);


        void collectSuccess(String content);

        void collectFailed();

        void supportSuccess();

        /**
         * Comments arrive together with their PageInfo. clearList, loadMoreComplete and
         * loadMoreEnd are separate calls for resetting the list and ending paging.
         */
        void updateCommentList(List<CommentListItem> newInfo, PageInfo pageInfo);

        void clearList();

        void loadMoreComplete();

        void loadMoreEnd();

        void commentSuccess(String content);

        void commentFailed(String string);
    }
}
