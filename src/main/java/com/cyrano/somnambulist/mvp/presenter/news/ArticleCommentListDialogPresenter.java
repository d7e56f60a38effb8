/*
 * Loads one page of comments for an article or a category and submits a user comment, handing
 * results to a dialog view held through a WeakReference. attachView must run first. Until then,
 * and after detachView or once the view is garbage collected, viewNotNull is false and results are
 * dropped. Both requests go through ApiManager's news service, are composed with IoMainScheduler
 * and end in AdoreSubscriber callbacks. There, status code 100 marks success and any other code
 * passes the server's status message to the view.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.mvp.contract.news.IArticleCommentListDialogView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Description 文章评论列表dialog presenter
 */

public class ArticleCommentListDialogPresenter implements IArticleCommentListDialogView.Presenter {

    /**
     * Weak so the presenter does not keep a closed dialog alive; check viewNotNull before calling
     * get().
     */
    private WeakReference<IArticleCommentListDialogView.View> mView;
    /**
     * Page size sent with every comment-list request; nothing in this class reassigns it.
     */
    private int pageLimit = 10;//默认为10条

    @Override
    public void getCommentListData(String articleId, String articleSource, String type, String classId, int page) {
        //type为2时需要分类id，否则需要文章id
        if ("2".equals(type)) {
            // Validation failures report with the second argument false and also stop the loading
            // animation, so the view leaves its loading state without any request being made.
            if (TextUtils.isEmpty(classId)) {
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                    mView.get().getDataError(page, false, "分类id为空~");
                }
                return;
            }
        } else {
            if (TextUtils.isEmpty(articleId)) {
                if (viewNotNull()) {
                    mView.get().closeAnimation();
                    mView.get().getDataError(page, false, "文章id为空~");
                }
                return;
            }
        }
        // Both ids are forwarded whatever the type, along with page and pageLimit; the same page
        // value is passed back in every view callback of this request.
        ApiManager.getNewsService()
                .getNewsArticleCommentList(ParamFactory.getNewsArticleCommentList(articleId, articleSource, type, classId, page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onNext(CommentResponse commentResponse) {
                        // A null response or result ends here without closing the animation or
                        // reporting an error.
                        if (!viewNotNull() || commentResponse == null || commentResponse.getResult() == null) {
                            return;
                        }
                        mView.get().closeAnimation();
                        StatusInfo statusInfo = commentResponse.getResult().getStatus_info();
                        // Status 100 alone is not enough: page_info must also be present before
                        // the comment list, which is passed on without a null check, reaches the
                        // view.
                        if (100 == statusInfo.getStatus_code()) {//请求成功
                            PageInfo pageInfo = commentResponse.getResult().getPage_info();
                            if (pageInfo != null) {
                                List<CommentListItem> commentListItems = commentResponse.getResult().getComment_list();
                                mView.get().updateCommentList(page, commentListItems, pageInfo);
                            } else {
                                mView.get().getDataError(page, false, "分页信息获取失败~");
                            }
                        } else {
                            mView.get().getDataError(page, false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // The second argument is true only on this path, marking a transport
                            // failure rather than one reported by the server.
                            mView.get().getDataError(page, true, e.getMessage());
                        }
                    }
                });


    }

    /**
     * Unlike the list request, this never touches the loading animation and reports only through
     * commentResult, whose second argument is true only from onError.
     */
    @Override
    public void doUserComment(String userId, String dataUserId, String type, String classId, String contentId, String content, String commentId, String isDelete) {
        // The first parameter is the signed-in user's id from AppInfoManager; the userId argument
        // is sent separately, in fourth position.
        ApiManager.getNewsService()
                .doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(
                        AppInfoManager.getUserId(),//用户的唯一标识
                        classId,
                        type,
                        userId,
                        dataUserId,
                        isDelete,
                        contentId,
                        content,
                        commentId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @Override
                    public void onNext(DoCommentResponse response) {
                        // Success needs both status code 100 and operate_status 1; status 100 with
                        // any other operate_status reports the generic failure message.
                        DoCommentResponse.ResultBean resultBean = response.getResult();
                        if (resultBean.getStatus_info().getStatus_code() == 100) {
                            if (resultBean.getOperate_status() == 1) {
                                if (viewNotNull()) {
                                    mView.get().commentResult(true, false, "评论成功~");
                                }
                            } else {
                                if (viewNotNull()) {
                                    mView.get().commentResult(false, false, "评论失败~");
                                }
                            }
                        } else {
                            if (viewNotNull()) {
                                mView.get().commentResult(false, false, resultBean.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().commentResult(false, true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void attachView(IArticleCommentListDialogView.View view) {
        // Each attach replaces the reference, so only the most recently attached view receives
        // results.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Clearing rather than nulling leaves mView non-null, so viewNotNull returns false through
        // get() afterwards.
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
