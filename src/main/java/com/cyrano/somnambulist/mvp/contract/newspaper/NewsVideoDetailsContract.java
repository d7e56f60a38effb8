/*
 * Declares the video article detail screen: the Presenter fetches details and paged comments,
 * saves history, collects, supports and comments, while the View receives results through update,
 * success and failure callbacks. getArticle alone returns presenter-held video info instead of
 * pushing it.
 */
package com.cyrano.somnambulist.mvp.contract.newspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;

import java.util.List;

public interface NewsVideoDetailsContract {
    interface View extends IBaseView {
        void updateView(List<NewsVideoDetailsCategory> list);

        void loadEnd();

        /**
         * Overload of updateView: a single video info object selects this form, a category list
         * the other.
         */
        void updateView(VideoArticleDetailBean.VideoInfoBean videoInfo);

        void updateCommentList(List<CommentListItem> commentList);

        void clearAndUpdateView(NewsVideoDetailsCategory article);

        void showMessage(String message);

        void collectSuccess();

        void support();

        void collect();

        void supportFailure(String message);

        void commitComment();

        void commentSuccess();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * final on from binds no implementer, as parameter modifiers are not part of the
         * signature.
         */
        void getNewsVideoDetails(String url, final String from, String articleid);

        void getCommentList(String from, String extracid, int page);

        void loadMore();

        void refresh();

        VideoArticleDetailBean.VideoInfoBean getArticle();

        void saveHistoryArticle();

        void collect();

        void support(String articleid, String from, String extracid);

        void commitComment(String content);
    }
}
