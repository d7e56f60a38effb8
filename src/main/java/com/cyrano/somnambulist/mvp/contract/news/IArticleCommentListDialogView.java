/*
 * Pairs a comment list dialog View with a Presenter bound to it through IPresenter<View>. The
 * Presenter takes article identifiers to fetch or post comments, and the View has callbacks for a
 * page of comments, a comment outcome and errors.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface IArticleCommentListDialogView {
    interface View extends IBaseView {
        void updateCommentList(int pageIndex, List<CommentListItem> data, PageInfo pageInfo);

        void commentResult(boolean result, boolean isLogin, String message);

        /**
         * Takes pageIndex before isRefresh, the reverse of the getDataError methods in the other
         * list contracts. Mixing up the int and the boolean will not compile.
         */
        void getDataError(int pageIndex, boolean isRefresh, String message);

        void closeAnimation();

    }
    interface Presenter extends IPresenter<View>{
        void getCommentListData(String articleId, String articleType, String channelId, String typeId, int pageIndex);

        /**
         * All eight parameters are Strings, so swapped arguments still compile and only this order
         * keeps them right.
         */
        void doUserComment(String articleId, String articleType, String comment, String parentId, String channelId, String typeId, String account, String title);
    }

}
