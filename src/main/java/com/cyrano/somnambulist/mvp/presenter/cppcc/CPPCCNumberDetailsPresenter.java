/*
 * Loads the paged article list for one group and toggles whether the user follows that group,
 * reporting results to a view held through a weak reference. attachView starts a refresh, and
 * refresh and loadMore both set the shared page counter and go through loadData. loadData
 * snapshots the page so that restorePage can roll the counter back on failure. The group bean
 * passed in supplies the group id and follow flag until a successful load replaces it with the
 * server's group_info. follow sends a request based on the current flag, and only followSuccess
 * flips that flag.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCNumberDetailsContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import java.lang.ref.WeakReference;

public class CPPCCNumberDetailsPresenter implements CPPCCNumberDetailsContract.Presenter {

    /**
     * Weak so that a pending request does not keep the view alive; the callbacks check both the
     * reference and its referent before touching the view, and detachView nulls the reference.
     */
    private WeakReference<CPPCCNumberDetailsContract.View> mView = null;
    private CPPCCNumberListResult.GroupListBean mNumberInfo = null;
    /**
     * One-based page number for the next article request.
     */
    private int mCurrentPage = 1;

    public CPPCCNumberDetailsPresenter(CPPCCNumberListResult.GroupListBean numberInfo) {
        this.mNumberInfo = numberInfo;
    }

    @Override
    public void attachView(CPPCCNumberDetailsContract.View view) {
        mView = new WeakReference<>(view);
        refresh();
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loadData();
    }


    @Override
    public void loadMore() {
        // The page counter moves forward before the request and moves back if the request
        // fails.
        mCurrentPage += 1;
        loadData();
    }

    @Override
    public CPPCCNumberListResult.GroupListBean getNumberInfo() {
        return this.mNumberInfo;
    }

    @Override
    public void follow() {
        if (null == this.mNumberInfo || TextUtils.isEmpty(this.mNumberInfo.getGroup_id())) {
            return;
        }
        // The second argument is "1" when the group is not followed (flag 0) and "2" otherwise, so
        // the request asks to flip the current state; the local flag changes only after the server
        // reports operate_status 1.
        ApiManager.getCPPCCService().follow(ParamFactory.getMemberFollowOperate(this.mNumberInfo.getGroup_id(),
                0 == this.mNumberInfo.getIs_follow_group() ? "1" : "2",
                "2"))
                .compose(new IoMainSchedulerForObservable<>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (!ErrorMsgUtils.validateOccurErr(mView, response)) {
                            if (1 == response.getResult().getOperate_status()) {
                                followSuccess();
                            } else {
                                followFail();
                            }
                        } else {
                            followFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        followFail();
                    }
                });
    }


    /******
     * private
     ******/
    private void followFail() {
        // The flag has not changed on failure, so 0 still means the attempt was to follow and any
        // other value means it was to unfollow. When the group name is empty, neither the message
        // nor the view's followFail is sent.
        if (null == this.mNumberInfo || TextUtils.isEmpty(this.mNumberInfo.getGroup_name())) {
            return;
        }
        if (null != mView && null != mView.get()) {
            if (0 == mNumberInfo.getIs_follow_group()) {
                mView.get().showMessage(String.format("关注%s失败", mNumberInfo.getGroup_name()));
            } else {
                mView.get().showMessage(String.format("取消关注%s失败", mNumberInfo.getGroup_name()));
            }
            mView.get().followFail();
        }
    }

    private void followSuccess() {
        if (null == this.mNumberInfo || TextUtils.isEmpty(this.mNumberInfo.getGroup_id())) {
            return;
        }
        // Flips the local flag first, so the message below reads the new state: 0 now means the
        // user has just unfollowed.
        this.mNumberInfo.setIs_follow_group((0 == mNumberInfo.getIs_follow_group()
                ? 1 : 0));
        if (null != mView && null != mView.get()) {
            if (0 == mNumberInfo.getIs_follow_group()) {
                mView.get().showMessage(String.format("取消关注%s成功", StringUtils.securityStr(mNumberInfo.getGroup_name())));
            } else {
                mView.get().showMessage(String.format("关注%s成功", StringUtils.securityStr(mNumberInfo.getGroup_name())));
            }
            mView.get().followSuccess();
        }
    }

    /**
     * Only steps back when the failed page is still current and above 1. Example: loadMore moves 2
     * to 3 and that request fails, so the counter returns to 2. If refresh reset it to 1 while the
     * request ran, page 3 no longer matches and the counter stays at 1.
     */
    private void restorePage(int page) {
        if (page > 1 && mCurrentPage == page) {
            mCurrentPage = page - 1;
        }
    }

    private void loadData() {
        // Without a group id no request is made and only the error message is shown;
        // loadMoreComplete is not called on this path.
        if (null == this.mNumberInfo || TextUtils.isEmpty(this.mNumberInfo.getGroup_id())) {
            ErrorMsgUtils.showErrorMsg(mView);
            return;
        }
        // Captured so the callbacks know which page this response belongs to even if refresh or
        // loadMore changed mCurrentPage meanwhile; each request asks for 20 articles.
        final int page = this.mCurrentPage;
        ApiManager.getCPPCCService().getNumberArticleList(
                ParamFactory.getNumberArticleList(this.mNumberInfo.getGroup_id(), this.mCurrentPage, 20))
                .compose(new IoMainSchedulerForObservable<>())
                .subscribe(new AdoreObserver<BaseResponse<ArticleListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleListResult> response) {
                        super.onNext(response);
                        boolean failed = ErrorMsgUtils.validateOccurErr(mView, response);
                        if (failed) {
                            restorePage(page);
                        }
                        if (!failed && null != mView && null != mView.get()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            if (null != pageInfo) {
                                // The server's page number drives list handling: page 1 clears the
                                // old list so a refresh replaces it, and reaching the last page
                                // (for example 3 of 3) tells the view there is nothing more to
                                // load.
                                if (1 == pageInfo.getCurrent_page_num()) {
                                    mView.get().clearData();
                                }
                                if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                    mView.get().loadMoreEnd();
                                }
                            }
                            if (null != response.getResult().getGroup_info()) {
                                // A returned group_info replaces the bean given to the
                                // constructor, so later follow calls use the server's follow flag.
                                mNumberInfo = response.getResult().getGroup_info();
                                mView.get().updateView(mNumberInfo);
                            }
                            if (null != response.getResult().getArticle_list()
                                    && 0 != response.getResult().getArticle_list().size()) {
                                mView.get().updateView(response.getResult().getArticle_list());
                            }
                        }
                        // Runs whether or not the response was an error, as onError also does, so
                        // the view's loading state ends after every response.
                        if (null != mView && null != mView.get()) {
                            mView.get().loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        restorePage(page);
                        ErrorMsgUtils.showErrorMsg(mView);
                        if (null != mView && null != mView.get()) {
                            mView.get().loadMoreComplete();
                        }
                    }
                });
    }
}
