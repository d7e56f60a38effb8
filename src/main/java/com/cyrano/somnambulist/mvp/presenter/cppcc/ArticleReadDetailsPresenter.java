/*
 * Presents one article's detail screen: it loads the article and then its comments, and it sends
 * like, collect and comment requests and a reading-time record. The View is held only weakly, so
 * every view update goes through mView. The class keeps two article models. mArticleListBean comes
 * from the constructor or setNewParamsData and drives every fetch. mArticleDetails is filled from
 * the server's reply and drives the user actions, so support, collect, comment and recordReadTime
 * do nothing useful until a load has succeeded. Each request runs through
 * IoMainSchedulerForObservable and is handled in an AdoreObserver, and a response counts as
 * successful only when ErrorMsgUtils.validateOccurErr returns false.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleCommentListResult;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.ArticleReadDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.ModulePublicPresenter;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;

import java.lang.ref.WeakReference;

/**
 * The View must call attachView before anything is loaded, because the constructor only stores the
 * list item and starts no request.
 */
public class ArticleReadDetailsPresenter implements ArticleReadDetailsContract.Presenter {
    /**
     * A WeakReference lets the View be collected while a request is still in flight; detachView
     * also sets this field to null.
     */
    private WeakReference<ArticleReadDetailsContract.View> mView = null;
    /**
     * Supplies the class, article and module ids for the info and comment-list requests; if it is
     * null or has an empty article id, those requests are skipped.
     */
    private ArticleListResult.ArticleListBean mArticleListBean = null;
    /**
     * Null until an article-info reply arrives (or setNewParamsData supplies it); support, collect
     * and recordReadTime return early while it is null or its article id is empty, and comment
     * returns early while it is null.
     */
    private ArticleReadDetailsResult.ArticleInfoBean mArticleDetails = null;
    private int mCurrentPage = 1;//评论页数
    private static final int PAGE_SIZE = 50;//评论每页数量

    /**
     * The bean is only stored here; no request is sent until attachView or setNewParamsData calls
     * refresh.
     */
    public ArticleReadDetailsPresenter(ArticleListResult.ArticleListBean mArticleListBean) {
        this.mArticleListBean = mArticleListBean;
    }

    /**
     * Both models are replaced before refresh runs, so the screen can show the given details at
     * once; a successful refresh then overwrites mArticleDetails with the server's copy.
     */
    @Override
    public void setNewParamsData(ArticleListResult.ArticleListBean articleListBean, ArticleReadDetailsResult.ArticleInfoBean articleInfoBean) {
        this.mArticleListBean = articleListBean;
        this.mArticleDetails = articleInfoBean;
        refresh();
    }

    /**
     * Attaching always triggers a full reload of the article and, after it, the first comment
     * page.
     */
    @Override
    public void attachView(ArticleReadDetailsContract.View view) {
        mView = new WeakReference<>(view);
        refresh();
    }

    /**
     * After this, callbacks that check mView for null skip their view updates.
     */
    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    /**
     * Reloads from page one: it fetches the article info, and only after that reply succeeds does
     * it request the comment list, so comments never load ahead of the article.
     */
    @Override
    public void refresh() {
        if (mArticleListBean == null || TextUtils.isEmpty(mArticleListBean.getArticle_id())) return;
        // The page is reset before the request so that the comment load chained from onNext asks
        // for page 1, and its reply takes the setNewData path.
        mCurrentPage = 1;
        ApiManager.getCPPCCService()
                .getArticleInfo(ParamFactory.getArticleInfo(mArticleListBean.getClass_id(), mArticleListBean.getArticle_id(), mArticleListBean.getModule_id()))
                .compose(new IoMainSchedulerForObservable<BaseResponse<ArticleReadDetailsResult>>())
                .subscribe(new AdoreObserver<BaseResponse<ArticleReadDetailsResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleReadDetailsResult> response) {
                        super.onNext(response);
                        // The two-argument form of validateOccurErr is used here, while
                        // getArticleState and the comment loaders pass false explicitly.
                        if (!ErrorMsgUtils.validateOccurErr(mView, response)) {
                            if (response.getResult().getArticle_info() != null) {
                                mArticleDetails = response.getResult().getArticle_info();
                                mView.get().updateView(response.getResult().getArticle_info());
                                // Chained here rather than started alongside the info request, so
                                // a failed article load leaves the comment list untouched.
                                getArticleCommentList();
                            } else {
                                ErrorMsgUtils.showErrorMsg(mView);
                            }
                        }
                    }

                    // A network or parse failure only shows the generic error; mArticleDetails
                    // keeps its previous value.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView);
                    }
                });
    }

    /**
     * Returns the last details received, or null before any load has succeeded.
     */
    @Override
    public ArticleReadDetailsResult.ArticleInfoBean getArticleDetails() {
        return mArticleDetails;
    }

    /**
     * Sends a like for the loaded article. An error response, a thrown error and an operate_status
     * other than 1 all end in supportFail.
     */
    @Override
    public void support() {
        if (mArticleDetails == null || TextUtils.isEmpty(mArticleDetails.getArticle_id())) return;
        ApiManager.getCPPCCService()
                .support(ParamFactory.getMemberSupportOperate(mArticleDetails.getArticle_id(), mArticleDetails.getArticle_attr(), mArticleDetails.getArticle_type()))
                .compose(new IoMainSchedulerForObservable<BaseResponse<OperateResult>>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (ErrorMsgUtils.validateOccurErr(mView, response, true)) {
                            supportFail();
                        } else {
                            // An operate_status of 1 marks the operation as done; supportSuccess
                            // then also sets is_support to 1 locally.
                            if (1 == response.getResult().getOperate_status()) {
                                supportSuccess();
                            } else {
                                supportFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        supportFail();
                    }
                });
    }

    /**
     * Toggles the collected state. Unlike support, it shows an error when no details have been
     * loaded yet.
     */
    @Override
    public void collect() {
        if (mArticleDetails == null || TextUtils.isEmpty(mArticleDetails.getArticle_id())) {
            ErrorMsgUtils.showErrorMsg(mView);
            return;
        }
        // The request is based on the current flag. For example, if is_collect is 0 the code sends
        // "1", and any other value sends "2".
        ApiManager.getCPPCCService()
                .collect(ParamFactory.getMemberArticleCollect(mArticleDetails.getClass_id() + "", mArticleDetails.getArticle_id(), mArticleDetails.getIs_collect() == 0 ? "1" : "2"))
                .compose(new IoMainSchedulerForObservable<BaseResponse<OperateResult>>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (ErrorMsgUtils.validateOccurErr(mView, response, true)) {
                            collectFail();
                        } else {
                            if (1 == response.getResult().getOperate_status()) {
                                if (mArticleDetails != null) {
                                    // The local flag is flipped before collectSuccess runs,
                                    // because collectSuccess reads it to decide which message to
                                    // show. For example, 0 becomes 1, which gives collectSuccess;
                                    // 1 becomes 0, which gives cancelCollectSuccess.
                                    mArticleDetails.setIs_collect(1 == mArticleDetails.getIs_collect() ? 0 : 1);
                                }
                                collectSuccess();
                            } else {
                                collectFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        collectFail();
                    }
                });
    }

    /**
     * Posts a comment, or a reply when parentCommentId is given. It returns without a request if
     * no details are loaded or the content is empty.
     */
    @Override
    public void comment(String content, String parentCommentId) {
        if (mArticleDetails == null || TextUtils.isEmpty(content)) return;
        ApiManager.getCPPCCService()
                .comment(ParamFactory.doMemberArticleUserComment(mArticleDetails.getClass_id() + "", mArticleDetails.getArticle_attr(), mArticleDetails.getArticle_id(), "1", content, parentCommentId))
                .compose(new IoMainSchedulerForObservable<BaseResponse<OperateResult>>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (ErrorMsgUtils.validateOccurErr(mView, response)) {
                            commentFail();
                        } else {
                            if (1 == response.getResult().getOperate_status()) {
                                commentSuccess(content);
                            } else {
                                commentFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentFail();
                    }
                });
    }

    /**
     * Sends the same info request as refresh, but it leaves the page counter and comments alone:
     * it stores the fresh details, saves them through GreenDaoDataBaseHelper and calls
     * updateArticleState instead of updateView.
     */
    @Override
    public void getArticleState() {
        if (mArticleListBean == null || TextUtils.isEmpty(mArticleListBean.getArticle_id())) return;
        ApiManager.getCPPCCService()
                .getArticleInfo(ParamFactory.getArticleInfo(mArticleListBean.getClass_id(), mArticleListBean.getArticle_id(), mArticleListBean.getModule_id()))
                .compose(new IoMainSchedulerForObservable<BaseResponse<ArticleReadDetailsResult>>())
                .subscribe(new AdoreObserver<BaseResponse<ArticleReadDetailsResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleReadDetailsResult> response) {
                        super.onNext(response);
                        if (!ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                            if (response.getResult().getArticle_info() != null) {
                                mArticleDetails = response.getResult().getArticle_info();
                                GreenDaoDataBaseHelper.getInstance().save(mArticleDetails, "1");
                                mView.get().updateArticleState(response.getResult().getArticle_info());
                            } else {
                                ErrorMsgUtils.showErrorMsg(mView);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView);
                    }
                });
    }

    /**
     * Requests the next comment page. Any failure moves the counter back, so the next call asks
     * for the same page again. For example, if page 1 is shown, the counter becomes 2, and an
     * error returns it to 1.
     */
    @Override
    public void loadMoreComment() {
        mCurrentPage++;
        if (mArticleListBean == null || TextUtils.isEmpty(mArticleListBean.getArticle_id())) return;
        ApiManager.getCPPCCService()
                .getArticleCommentList(ParamFactory.getArticleCommentList(mArticleListBean.getArticle_id(), mCurrentPage, PAGE_SIZE))
                .compose(new IoMainSchedulerForObservable<BaseResponse<ArticleCommentListResult>>())
                .subscribe(new AdoreObserver<BaseResponse<ArticleCommentListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleCommentListResult> response) {
                        super.onNext(response);
                        // Called before the response is checked, so the view's loading state ends
                        // whatever the outcome.
                        loadMoreComplete();
                        if (!ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                            // A missing page_info, a null comment list and an empty comment list
                            // all fall through to the empty view.
                            if (response.getResult().getPage_info() != null && response.getResult().getComment_list() != null && response.getResult().getComment_list().size() != 0) {
                                PageInfo pageInfo = response.getResult().getPage_info();
                                // The server's page number decides between replacing the list and
                                // appending to it. If it reports page 1, the list is replaced even
                                // though this is a load-more.
                                if (1 == pageInfo.getCurrent_page_num()) {
                                    mView.get().setNewData(response.getResult().getComment_list());
                                } else {
                                    mView.get().updateView(response.getResult().getComment_list());
                                }
                                // When the page reached is the last one or beyond it, loadMoreEnd
                                // is called. For example, current 3 with total 3 ends paging.
                                if (pageInfo.getCurrent_page_num() >= pageInfo.getTotal_page_num()) {
                                    mView.get().loadMoreEnd();
                                }
                            } else {
                                mView.get().loadEmptyView();
                            }
                        } else {
                            // Rolled back before the null checks, so the counter is restored even
                            // when the view is already gone.
                            mCurrentPage--;
                            if (mView == null || mView.get() == null || response == null || response.getResult() == null || response.getResult().getStatus_info() == null)
                                return;
                            // Only status code 127 switches to the empty view; other error codes
                            // leave the current list as it is.
                            if (127 == response.getResult().getStatus_info().getStatus_code()) {
                                mView.get().loadEmptyView();
                            }
                        }
                    }

                    // A thrown error rolls the page back, shows the generic error and then the
                    // empty view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCurrentPage--;
                        ErrorMsgUtils.showErrorMsg(mView);
                        loadMoreComplete();
                        if (mView != null && mView.get() != null) {
                            mView.get().loadEmptyView();
                        }
                    }
                });
    }

    /**
     * Loads the page held in mCurrentPage, which is 1 when called from refresh. The page number is
     * never changed here.
     */
    private void getArticleCommentList() {
        if (mArticleListBean == null || TextUtils.isEmpty(mArticleListBean.getArticle_id())) return;
        ApiManager.getCPPCCService()
                .getArticleCommentList(ParamFactory.getArticleCommentList(mArticleListBean.getArticle_id(), mCurrentPage, PAGE_SIZE))
                .compose(new IoMainSchedulerForObservable<BaseResponse<ArticleCommentListResult>>())
                .subscribe(new AdoreObserver<BaseResponse<ArticleCommentListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleCommentListResult> response) {
                        super.onNext(response);
                        loadMoreComplete();
                        if (!ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                            if (response.getResult().getComment_list() != null && response.getResult().getComment_list().size() != 0) {
                                // Unlike loadMoreComment, a non-empty list without page_info shows
                                // nothing here and does not show the empty view.
                                if (response.getResult().getPage_info() != null) {
                                    if (1 == response.getResult().getPage_info().getCurrent_page_num()) {
                                        mView.get().setNewData(response.getResult().getComment_list());
                                    } else {
                                        mView.get().updateView(response.getResult().getComment_list());
                                    }
                                    if (response.getResult().getPage_info().getCurrent_page_num() >= response.getResult().getPage_info().getTotal_page_num()) {
                                        mView.get().loadMoreEnd();
                                    }
                                }
                            } else {
                                mView.get().loadEmptyView();
                            }
                        } else {
                            if (mView == null || mView.get() == null || response == null || response.getResult() == null || response.getResult().getStatus_info() == null)
                                return;
                            if (127 == response.getResult().getStatus_info().getStatus_code()) {
                                mView.get().loadEmptyView();
                            }
                        }
                    }

                    // Unlike loadMoreComment, no error message is shown here; only the loading
                    // state ends and the empty view appears.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadMoreComplete();
                        if (mView != null && mView.get() != null) {
                            mView.get().loadEmptyView();
                        }
                    }
                });
    }

    /**
     * The same view-null guard is used by each helper below, so callbacks that arrive after
     * detachView do nothing.
     */
    private void collectFail() {
        if (mView == null || mView.get() == null) return;
        mView.get().collectFail();
    }

    /**
     * Returns without telling the view if the details were cleared. It relies on collect having
     * flipped is_collect first, so 1 means the article was just collected.
     */
    private void collectSuccess() {
        if (mView == null || mView.get() == null || mArticleDetails == null) return;
        if (1 == mArticleDetails.getIs_collect()) {
            mView.get().showMessage("收藏成功");
            mView.get().collectSuccess();
        } else {
            mView.get().showMessage("取消收藏成功");
            mView.get().cancelCollectSuccess();
        }
    }

    private void supportFail() {
        if (mView == null || mView.get() == null) return;
        mView.get().supportFail();
    }

    /**
     * The local like flag is set only after the view is known to be present, so with no view
     * attached it stays unchanged.
     */
    private void supportSuccess() {
        if (mView == null || mView.get() == null) return;
        mView.get().showMessage("点赞成功");
        if (mArticleDetails != null) {
            mArticleDetails.setIs_support(1);
        }
        mView.get().supportSuccess();
    }

    /**
     * Only a message is shown; the view gets no separate failure callback for comments.
     */
    private void commentFail() {
        if (mView == null || mView.get() == null) return;
        mView.get().showMessage("评论失败");
    }

    /**
     * Only the success message is shown; the list is not reloaded to include the new comment.
     */
    private void commentSuccess(String content) {
        if (mView == null || mView.get() == null) return;
        mView.get().showMessage("评论成功");
    }

    /**
     * Shared by both comment loaders, which call it first in each callback.
     */
    private void loadMoreComplete() {
        if (mView == null || mView.get() == null) return;
        mView.get().loadMoreComplete();
    }

    /**
     * beginTime must be in epoch seconds, since it is compared with a seconds value.
     */
    @Override
    public void recordReadTime(long beginTime) {
        // Milliseconds are divided by 1000 so that both ends share one unit; for example,
        // 1,700,000,123,456 ms becomes 1,700,000,123 s.
        long endTime = System.currentTimeMillis() / 1000;
        // Nothing is recorded when begin is not earlier than end. For example, begin 100 and end
        // 130 send a 30-second span, while equal values are dropped.
        if (mArticleDetails != null && !TextUtils.isEmpty(mArticleDetails.getArticle_id()) && beginTime < endTime) {
            ModulePublicPresenter.StatisticsReadCount(new OnceReadParams(String.valueOf(mArticleDetails.getModule_id()), String.valueOf(mArticleDetails.getClass_id()), mArticleDetails.getArticle_attr(), mArticleDetails.getArticle_id(), String.valueOf(beginTime), String.valueOf(endTime)));
        }
    }
}
