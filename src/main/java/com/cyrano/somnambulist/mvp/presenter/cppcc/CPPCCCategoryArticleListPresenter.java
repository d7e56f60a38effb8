/*
 * Drives a paged article list for one category and pushes the results to a view that is held only
 * through a WeakReference. loadData picks one of four request builders from the category's class
 * id. Each builder requests the page held in mCurrentPageArticle and reshapes the items on an io
 * thread by setting show_category values; a shared observer in loadData or loadMore then hands the
 * list to the view on the main thread. The recommend builder also zips in a page of followable
 * numbers, whose paging is kept separately in mCurrentPageNumber and continued by
 * loadMoreNumberData. follow and support send single operations and report the outcome to the
 * view; attachView must be called first for any result to reach it.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCCategoryArticleListContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CPPCCCategoryArticleListPresenter implements CPPCCCategoryArticleListContract.Presenter{
    /**
     * Weak, so the presenter never keeps the view alive; it is null before attachView and after
     * detachView, which is why every UI call first checks both the reference and its referent.
     */
    private WeakReference<CPPCCCategoryArticleListContract.View> mView = null;
    /**分类信息*/
    private CPPCCCategoryResult.ClassListBean mCategory = null;
    /**文章页码*/
    private int mCurrentPageArticle = 1;
    /**关注号码页码*/
    private int mCurrentPageNumber = 1;

    /**
     * Keeps the category as given and does not reject null here; with a null category, loadData
     * reports an error through the view instead of loading.
     */
    public CPPCCCategoryArticleListPresenter(CPPCCCategoryResult.ClassListBean mCategory) {
        this.mCategory = mCategory;
    }

    @Override
    public void attachView(CPPCCCategoryArticleListContract.View view) {
        // Replacing the reference drops any earlier view. Callbacks of requests already in flight
        // read mView when they fire, so they deliver to the newly attached view.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            // Nulling the field, and not only clearing it, makes the mView != null guards
            // short-circuit for any response that arrives after detach.
            mView = null;
        }
    }

    @Override
    public void refresh() {
        // Both counters go back to 1 because the loaders read them while building requests. For
        // the recommend category, page 1 of the number counter is also what makes the number strip
        // and header get inserted.
        mCurrentPageArticle = 1;
        mCurrentPageNumber = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // Incremented before loadCommonData runs because that method reads mCurrentPageArticle
        // when it builds the request parameters; onError undoes the step.
        mCurrentPageArticle++;
        // Next pages always go through loadCommonData's mapping, whatever the category, so their
        // articles only carry show_category 3, 5, 6, 7 or 8.
        Observable<BaseResponse<ArticleListResult>> observable = loadCommonData();
        // The subscribeOn inside loadCommonData sits nearer the source and so governs where the
        // request runs; observeOn delivers the observer callbacks on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ArticleListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleListResult> response) {
                        super.onNext(response);
                        // Called first in every outcome, so the view's load-more state is finished
                        // even when the response is an error or an empty page.
                        loadMoreComplete();
                        // When validateOccurErr reports an error, the list is reset through
                        // setNewData(null). Otherwise a page is shown only if it has page info and
                        // at least one article, so an empty page leaves the view unchanged.
                        if (ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                            if (mView != null && mView.get() != null) {
                                mView.get().setNewData(null);
                            }
                        } else {
                            if (mView != null && mView.get() != null && response.getResult().getPage_info() != null && response.getResult().getArticle_list() != null && response.getResult().getArticle_list().size() != 0) {
                                PageInfo pageInfo = response.getResult().getPage_info();
                                // The server's page number, not the local counter, decides between
                                // replacing and appending: page 1 replaces the list, and any other
                                // page is appended through updateView.
                                if (1 == pageInfo.getCurrent_page_num()) {
                                    mView.get().setNewData(response.getResult().getArticle_list());
                                } else {
                                    mView.get().updateView(response.getResult().getArticle_list());
                                }
                                // Reaching the last page turns off further loading. For example,
                                // current 3 of total 3 calls loadMoreEnd, while current 2 of 3
                                // does not.
                                if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                    mView.get().loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls back the increment made before the request. For example, if page 2
                        // fails, the counter returns to 1 and the next loadMore asks for page 2
                        // again.
                        mCurrentPageArticle--;
                        ErrorMsgUtils.showErrorMsg(mView);
                        loadMoreComplete();
                    }
                });
    }

    @Override
    public void loadData() {
        // -1 marks an id outside 102 to 104; it falls to the default branch below and uses the
        // common loader.
        int loadCategory = -1;
        // A missing category or an empty id shows the generic error and returns before any loader
        // runs, since every loader reads mCategory.getClass_id().
        if (mCategory != null && !TextUtils.isEmpty(mCategory.getClass_id())) {
            // Ids map as 102 to recommend (0), 103 to follow (1) and 104 to rank (2). For example,
            // "103" yields loadCategory 1 and so loadFollowData.
            switch (mCategory.getClass_id()){
                    case "102":
                        loadCategory = 0;
                        break;
                    case "103":
                        loadCategory = 1;
                        break;
                    case "104":
                        loadCategory = 2;
                        break;
                    default:
                        break;
            }
        } else {
            ErrorMsgUtils.showErrorMsg(mView);
            return;
        }
        Observable<BaseResponse<ArticleListResult>> observable = null;
        switch (loadCategory){
            case 0:
                observable = loadRecommendData();
                break;
            case 1:
                observable = loadFollowData();
                break;
            case 2:
                observable = loadRankData();
                break;
            default:
                observable = loadCommonData();
                break;
        }
        // Every branch assigns an observable, so this check only guards against a loader returning
        // null. The loaders already subscribe on io, so only delivery to the main thread is added
        // here.
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<BaseResponse<ArticleListResult>>() {
                        @Override
                        public void onNext(BaseResponse<ArticleListResult> response) {
                            super.onNext(response);
                            loadMoreComplete();
                            if (ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                                if (mView != null && mView.get() != null) {
                                    mView.get().setNewData(null);
                                }
                            } else {
                                if (mView != null && mView.get() != null && response.getResult().getPage_info() != null && response.getResult().getArticle_list() != null && response.getResult().getArticle_list().size() != 0){
                                    PageInfo pageInfo = response.getResult().getPage_info();
                                    if (1 == pageInfo.getCurrent_page_num()) {
                                        mView.get().setNewData(response.getResult().getArticle_list());
                                    } else {
                                        mView.get().updateView(response.getResult().getArticle_list());
                                    }
                                    if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                        mView.get().loadMoreEnd();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Unlike loadMore's onError, no counter is rolled back, because
                            // loadData requests whatever pages the counters already hold and did
                            // not advance them.
                            super.onError(t);
                            ErrorMsgUtils.showErrorMsg(mView);
                            loadMoreComplete();
                        }
                    });
        }
    }

    @Override
    public String getClassId() {
        // Falls back to an empty string so callers never receive null, for example when the
        // category is missing or its id is empty.
        String id = "";
        if (mCategory != null && !TextUtils.isEmpty(mCategory.getClass_id())) {
            id = mCategory.getClass_id();
        }

        return id;
    }

    @Override
    public void follow(CPPCCNumberListResult.GroupListBean number) {
        // Nothing is sent for a null number or one without a group id, and the view gets no
        // message in that case.
        if (number == null || TextUtils.isEmpty(number.getGroup_id())) {
            return;
        }
        // The action code is "1" when is_follow_group is 0 and "2" for any other value. The flag
        // itself changes only in followSuccess, after the server confirms.
        ApiManager.getCPPCCService()
                .follow(ParamFactory.getMemberFollowOperate(number.getGroup_id(), 0 == number.getIs_follow_group() ? "1" : "2",  "2"))
                .compose(new IoMainSchedulerForObservable<>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
            @Override
            public void onNext(BaseResponse<OperateResult> baseResponse) {
                super.onNext(baseResponse);
                // On a reported error, the server's status message is used when the result carries
                // one; followFail falls back to its own text when the message is null or empty.
                if (ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {
                    if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().getStatus_info() != null) {
                        followFail(number, baseResponse.getResult().getStatus_info().getStatus_message());
                    } else {
                        followFail(number, null);
                    }
                    return;
                }
                // Only operate_status 1 counts as success; any other value shows the server's
                // status message through followFail.
                if (1 == baseResponse.getResult().getOperate_status()) {
                    followSuccess(number);
                } else {
                    followFail(number, baseResponse.getResult().getStatus_info().getStatus_message());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport failure passes no message, so followFail builds the default
                // follow-failed or unfollow-failed text.
                followFail(number, null);
            }
        });
    }

    @Override
    public void loadMoreNumberData() {
        // Incremented before the request is built, so this fetches the next page of 10 numbers.
        mCurrentPageNumber++;
        // Later pages continue the number strip that loadRecommendData inserted into the article
        // list for page 1.
        ApiManager.getCPPCCService()
                .getNumberList(ParamFactory.getCPPCCNumberList(mCurrentPageNumber, 10))
                .compose(new IoMainSchedulerForObservable<>())
                .subscribe(new AdoreObserver<BaseResponse<CPPCCNumberListResult>>() {
                    @Override
                    public void onNext(BaseResponse<CPPCCNumberListResult> response) {
                        super.onNext(response);
                        // Finishes the view's current number load before deciding whether more
                        // pages remain.
                        loadMoreCompleteNumber();
                        // A reported error, a missing page info, an empty or missing group list,
                        // or reaching the last page all call loadMoreEndNumber, so number paging
                        // stops in each of these cases.
                        if (ErrorMsgUtils.validateOccurErr(mView, response, false)) {
                            loadMoreEndNumber();
                        } else {
                            if (mView != null && mView.get() != null && response.getResult().getPage_info() != null && response.getResult().getGroup_list() != null && response.getResult().getGroup_list().size() != 0) {
                                PageInfo pageInfo = response.getResult().getPage_info();
                                // Page 1 replaces the view's numbers, and later pages are
                                // appended, going by the server's page number.
                                if (1 == pageInfo.getCurrent_page_num()) {
                                    mView.get().setNumberNewData(response.getResult().getGroup_list());
                                } else {
                                    mView.get().addNumberData(response.getResult().getGroup_list());
                                }
                                if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                    loadMoreEndNumber();
                                }
                            } else {
                                loadMoreEndNumber();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadMoreComplete();
                        // A failure also ends number paging in the view.
                        loadMoreEndNumber();
                    }
                });
    }

    @Override
    public void support(final int position, String articleId, String articleType, String articleOpt) {
        // An empty article id is answered locally with a failure result for the same position,
        // without any request being sent.
        if (TextUtils.isEmpty(articleId)) {
            if (mView != null && mView.get() != null) {
                mView.get().supportResult(position, false, false, "内容id为空~");
            }

            return;
        }
        // The user id comes from AppInfoManager and is sent together with the article id, type and
        // operation exactly as received.
        ApiManager.getNewsService()
                .doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(),
                        articleId, articleType, articleOpt))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse doSupportRes) {
                        // If the response, its result, its status info or the view is missing, the
                        // callback ends silently and the view gets no result for this position.
                        if (null != doSupportRes && null != doSupportRes.getResult() && null != doSupportRes.getResult().getStatus_info()
                                && null != mView && mView.get() != null) {
                            StatusInfo statusInfo = doSupportRes.getResult().getStatus_info();
                            // Success needs both status_code 100 and operate_status 1. For
                            // example, status 100 with operate_status 0 reports failure with the
                            // server's message.
                            if (100 == statusInfo.getStatus_code() && 1 == doSupportRes.getResult().getOperate_status()) {
                                mView.get().supportResult(position, true, false,
                                        App.getmContext().getString(R.string.support_ok));
                            } else {
                                mView.get().supportResult(position, false, false,
                                        statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null && mView.get() != null) {
                            // Only this error path passes true as the third argument; the
                            // server-refusal and empty-id paths pass false.
                            mView.get().supportResult(position, false, true,
                                    App.getmContext().getString(R.string.support_failure));
                        }
                    }
                });
    }

    /* 加载关注分类文章列表的数据 */
    private Observable<BaseResponse<ArticleListResult>> loadFollowData() {
        // Requests 20 articles for the current article page and then normalizes the response on an
        // io thread, so the observer never sees a null response, result or list.
        Observable<BaseResponse<ArticleListResult>> observable = ApiManager.getCPPCCService()
                .getCategoryArticleList(ParamFactory.getCPPCCArticleList(mCategory.getClass_id(), mCurrentPageArticle, 20))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> articleListResultBaseResponse) throws Exception {
                        // Missing parts are replaced with empty objects, and absent status info is
                        // filled with status code 100, the code that support treats as success. A
                        // response with no body therefore arrives as an empty page.
                        if (null == articleListResultBaseResponse) {
                            articleListResultBaseResponse = new BaseResponse<>();
                        }
                        if (null == articleListResultBaseResponse.getResult()) {
                            articleListResultBaseResponse.setResult(new ArticleListResult());
                        }
                        List<ArticleListResult.ArticleListBean> data;
                        if (null == articleListResultBaseResponse.getResult().getArticle_list()) {
                            data = new ArrayList<>();
                            articleListResultBaseResponse.getResult().setArticle_list(data);
                        } else {
                            data = articleListResultBaseResponse.getResult().getArticle_list();
                        }
                        if (null == articleListResultBaseResponse.getResult().getStatus_info()) {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus_code(100);
                            statusInfo.setStatus_message("调用接口成功");
                            articleListResultBaseResponse.getResult().setStatus_info(statusInfo);
                        }
                        // A header item built with 2 goes first, and every real article gets
                        // show_category 3; for example, [a, b] becomes [header, a, b]. The list is
                        // never empty afterwards, so the observer always shows at least the
                        // header.
                        ArticleListResult.ArticleListBean headerBean = new ArticleListResult.ArticleListBean(2);
                        data.add(0, headerBean);
                        for (int i = 1; i < data.size(); i++) {
                            data.get(i).setShow_category(3);
                        }

                        return articleListResultBaseResponse;
                    }
                });

        return observable;
    }

    /* 加载排行分类文章列表的数据 */
    private Observable<BaseResponse<ArticleListResult>> loadRankData() {
        // Unlike the follow loader, this one fills in nothing: a null or empty list passes through
        // unchanged, and every article of a non-empty list gets show_category 4.
        Observable<BaseResponse<ArticleListResult>> observable = ApiManager.getCPPCCService()
                .getCategoryArticleList(ParamFactory.getCPPCCArticleList(mCategory.getClass_id(), mCurrentPageArticle, 20))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> articleListResultBaseResponse) throws Exception {
                        if (articleListResultBaseResponse != null && articleListResultBaseResponse.getResult() != null && articleListResultBaseResponse.getResult().getArticle_list() != null
                                && articleListResultBaseResponse.getResult().getArticle_list().size() != 0) {
                            for (ArticleListResult.ArticleListBean articleListBean : articleListResultBaseResponse.getResult().getArticle_list()) {
                                articleListBean.setShow_category(4);
                            }
                        }

                        return articleListResultBaseResponse;
                    }
                });

        return observable;
    }

    /* 加载普通分类文章列表的数据 */
    private Observable<BaseResponse<ArticleListResult>> loadCommonData() {
        // Like the rank loader, a null response or an empty list passes through untouched; only
        // existing articles are classified.
        Observable<BaseResponse<ArticleListResult>> observable = ApiManager.getCPPCCService()
                .getCategoryArticleList(ParamFactory.getCPPCCArticleList(mCategory.getClass_id(), mCurrentPageArticle, 20))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> articleListResultBaseResponse) throws Exception {
                        if (articleListResultBaseResponse != null && articleListResultBaseResponse.getResult() != null && articleListResultBaseResponse.getResult().getArticle_list() != null
                                && articleListResultBaseResponse.getResult().getArticle_list().size() != 0) {
                            for (ArticleListResult.ArticleListBean articleListBean : articleListResultBaseResponse.getResult().getArticle_list()) {
                                // Articles of type "1" become 7 with attr "2", 5 with attr "3" and
                                // 3 otherwise. Any other type, including null, becomes 8 with attr
                                // "8" and 6 otherwise; for example, type "5" with attr "8" gives
                                // 8.
                                if (TextUtils.equals("1", articleListBean.getArticle_type())) {
                                    if (TextUtils.equals("2", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(7);
                                    } else if (TextUtils.equals("3", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(5);
                                    } else {
                                        articleListBean.setShow_category(3);
                                    }
                                } else {
                                    if (TextUtils.equals("8", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(8);
                                    } else {
                                        articleListBean.setShow_category(6);
                                    }
                                }
                            }
                        }

                        return articleListResultBaseResponse;
                    }
                });

        return observable;
    }

    /* 加载推荐分类文章列表的数据 */
    private Observable<BaseResponse<ArticleListResult>> loadRecommendData() {
        // zip emits only after both requests emit; if either fails, the whole load fails. The
        // number list is requested 10 per page here, as in loadMoreNumberData.
        Observable<BaseResponse<ArticleListResult>> observable = Observable.zip(ApiManager.getCPPCCService()
                .getNumberList(ParamFactory.getCPPCCNumberList(mCurrentPageNumber, 10)),
                ApiManager.getCPPCCService()
                .getCategoryArticleList(ParamFactory.getCPPCCArticleList(mCategory.getClass_id(), mCurrentPageArticle, 20)),
                new BiFunction<BaseResponse<CPPCCNumberListResult>, BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<CPPCCNumberListResult> numberListResultBaseResponse, BaseResponse<ArticleListResult> articleListResultBaseResponse) throws Exception {
                        // The article response is normalized as in loadFollowData; the number
                        // response is only read and never repaired.
                        if (null == articleListResultBaseResponse) {
                            articleListResultBaseResponse = new BaseResponse<>();
                        }
                        if (null == articleListResultBaseResponse.getResult()) {
                            articleListResultBaseResponse.setResult(new ArticleListResult());
                        }
                        List<ArticleListResult.ArticleListBean> data;
                        if (null == articleListResultBaseResponse.getResult().getArticle_list()) {
                            data = new ArrayList<>();
                            articleListResultBaseResponse.getResult().setArticle_list(data);
                        } else {
                            data = articleListResultBaseResponse.getResult().getArticle_list();
                        }
                        if (null == articleListResultBaseResponse.getResult().getStatus_info()) {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus_code(100);
                            statusInfo.setStatus_message("调用接口成功");
                            articleListResultBaseResponse.getResult().setStatus_info(statusInfo);
                        }
                        // mCurrentPageNumber is read when both responses arrive, not when the
                        // requests were built. Only when it is 1 are the number strip and header
                        // placed in front of the articles.
                        if (1 == mCurrentPageNumber) {
                            boolean hasNumberInfo = false;
                            if (numberListResultBaseResponse != null && numberListResultBaseResponse.getResult() != null
                                    && numberListResultBaseResponse.getResult().getPage_info() != null
                                    && numberListResultBaseResponse.getResult().getGroup_list() != null
                                    && numberListResultBaseResponse.getResult().getGroup_list().size() != 0) {
                                // The number strip item gets show_category 1 and carries the whole
                                // group list. Its load-end flag is set when the number list's
                                // current page equals its total, so 1 of 1 marks it finished.
                                ArticleListResult.ArticleListBean numberListBean = new ArticleListResult.ArticleListBean();
                                numberListBean.setShow_category(1);
                                numberListBean.setNumber_list(numberListResultBaseResponse.getResult().getGroup_list());
                                data.add(0, numberListBean);
                                PageInfo pageInfo = numberListResultBaseResponse.getResult().getPage_info();
                                numberListBean.setLoadEnd(pageInfo.getTotal_page_num() == pageInfo.getCurrent_page_num());
                                hasNumberInfo = true;
                            }
                            // The header item (2) goes after the number strip when one was
                            // inserted, and first otherwise.
                            ArticleListResult.ArticleListBean listBean = new ArticleListResult.ArticleListBean(2);
                            if (hasNumberInfo) {
                                data.add(1, listBean);
                            } else {
                                data.add(0, listBean);
                            }
                            // Starting after the inserted items marks only real articles as 3. For
                            // example, with numbers, [a, b] becomes [numbers, header, a, b], and
                            // the loop starts at index 2.
                            for (int i = (true == hasNumberInfo ? 2 : 1); i < data.size(); i++) {
                                data.get(i).setShow_category(3);
                            }
                        } else {
                            // When mCurrentPageNumber is past 1, nothing is inserted, even if the
                            // article page is 1, and every item is marked 3.
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setShow_category(3);
                            }
                        }

                        return articleListResultBaseResponse;
                    }
                })
                .map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> articleListResultBaseResponse) throws Exception {
                        if (articleListResultBaseResponse != null && articleListResultBaseResponse.getResult() != null && articleListResultBaseResponse.getResult().getArticle_list() != null
                                && articleListResultBaseResponse.getResult().getArticle_list().size() != 0) {
                            for (ArticleListResult.ArticleListBean articleListBean : articleListResultBaseResponse.getResult().getArticle_list()) {
                                // Only items still at 3 are refined, so the number strip (1) and
                                // header (2) keep their values. The same type and attr rules as
                                // loadCommonData apply; for example, type "1" with attr "3"
                                // becomes 5.
                                if (3 != articleListBean.getShow_category()) {
                                    continue;
                                }
                                if (TextUtils.equals("1", articleListBean.getArticle_type())) {
                                    if (TextUtils.equals("2", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(7);
                                    } else if (TextUtils.equals("3", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(5);
                                    } else {
                                        articleListBean.setShow_category(3);
                                    }
                                } else {
                                    if (TextUtils.equals("8", articleListBean.getArticle_attr())) {
                                        articleListBean.setShow_category(8);
                                    } else {
                                        articleListBean.setShow_category(6);
                                    }
                                }
                            }
                        }

                        return articleListResultBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io());

        return observable;
    }

    private void loadMoreComplete() {
        // Skipped silently when no view is attached, as are the other view helpers below.
        if (mView != null && mView.get() != null) {
            mView.get().loadMoreComplete();
        }
    }

    private void followFail(CPPCCNumberListResult.GroupListBean number, String message) {
        // Nothing is shown when the number has no group name or the view is gone, even if a server
        // message is available.
        if (null == number || TextUtils.isEmpty(number.getGroup_name())
                || null == mView || null == mView.get()) {
            return;
        }
        // Without a message, the text depends on the unchanged flag, since a failure never flips
        // it: flag 0 yields the follow-failed text, and any other value yields the unfollow-failed
        // text.
        if (TextUtils.isEmpty(message)) {
            if (0 == number.getIs_follow_group()) {
                mView.get().showMessage(String.format("关注%s失败", number.getGroup_name()));
            } else {
                mView.get().showMessage(String.format("取消关注%s失败", number.getGroup_name()));
            }
        } else {
            mView.get().showMessage(message);
        }
    }

    private void followSuccess(CPPCCNumberListResult.GroupListBean number) {
        // Guarded on group id as in follow. The flag is then flipped in place on the caller's
        // object, so any list holding that object sees the new state.
        if (number == null || TextUtils.isEmpty(number.getGroup_id())) {
            return;
        }
        //操作成功后设置操作状态
        number.setIs_follow_group(0 == number.getIs_follow_group() ? 1 : 0);
        if (mView != null && mView.get() != null) {
            // After the flip, 0 means the number was just unfollowed and any other value means it
            // was followed. For example, a flag of 0 becomes 1 and shows the follow-succeeded
            // text.
            if (0 == number.getIs_follow_group()) {
                mView.get().showMessage(String.format("取消关注%s成功", StringUtils.securityStr(
                        number.getGroup_name())));
            } else {
                mView.get().showMessage(String.format("关注%s成功", StringUtils.securityStr(
                        number.getGroup_name())));
            }
            //更新关注号码状态
            EventBusUtils.sendEvent(new Event<String>(29));
            // The event is sent before the view is told, and both happen only while a view is
            // attached; the object passed here already carries the flipped flag.
            mView.get().followSuccess(number);
        }
    }

    private void loadMoreCompleteNumber() {
        if (mView != null && mView.get() != null) {
            mView.get().loadMoreCompleteNumber();
        }
    }

    private void loadMoreEndNumber() {
        if (mView != null && mView.get() != null) {
            mView.get().loadMoreEndNumber();
        }
    }
}
