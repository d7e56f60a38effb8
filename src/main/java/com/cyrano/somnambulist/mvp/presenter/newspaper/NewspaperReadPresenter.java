/*
 * Drives the newspaper article reading screen: it fetches an article's details, pages through its
 * comments, and posts comments, likes and collects. Each public method builds request parameters
 * with ParamFactory, calls the newspaper service, composes the stream with IoMainScheduler and
 * reports back to the attached view from an AdoreSubscriber callback. A response counts as success
 * when its status code is 100. Write actions must also return an operate_status of 1. The like and
 * collect requests also accept a status code of 128 as success. The view is attached in the
 * constructor, and each onNext checks that a view is still present before calling it.
 */
package com.cyrano.somnambulist.mvp.presenter.newspaper;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CollectResponse;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewsPaperArticleResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.mvp.contract.NewspaperReadContract;

import java.util.List;

public class NewspaperReadPresenter extends BasePresenter<NewspaperReadContract.View> {
    /**
     * Attaches the view right away, so mRootView is set for every request issued afterwards.
     */
    public NewspaperReadPresenter(NewspaperReadContract.View view) {
        attachView(view);
    }

    /**
     * 获取报纸详情
     *
     * @param newspaper_article_id
     */
    public void getNewspaperItemArticleInfo(String newspaper_article_id) {
        // The request carries the current user id from AppInfoManager together with the article
        // id.
        ApiManager.getNewspaperService().getNewspaperItemArticleInfo(ParamFactory.getNewsDetailsParamApi(AppInfoManager
                .getUserId(), newspaper_article_id))
                .compose(new IoMainScheduler<NewsPaperArticleResponse>())
                .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {

                    @Override
                    public void onNext(NewsPaperArticleResponse response) {
                        // getResult() is read before the attachment check, so the response must
                        // carry a result and status info even when the view has gone.
                        NewsPaperArticleResponse.ResultBean detail = response.getResult();
                        if (isViewAttached()) {
                            // Any other status code is only logged with its message. The view gets
                            // no update and keeps whatever it showed before.
                            if (detail.getStatus_info().getStatus_code() == 100) {
                                NewspaperArticleInfo info = response.getResult().getNewspaper_article_info();
                                mRootView.updateArticleInfo(info);
                            } else {
                                LogUtils.i(detail.getStatus_info().getStatus_code() + "--------------" + detail.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are logged and never passed to the view.
                        LogUtils.i("--------------" + e.getMessage());
                    }
                });
    }

    /**
     * 加载新闻详情评论列表
     *
     * @param newspaperArticleId
     * @param page
     */
    public void getNewspaperArticleCommentList(final String newspaperArticleId, int page) {
        ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getArticleCommentList
                (newspaperArticleId, page)).compose(new IoMainScheduler<CommentResponse>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {

                    @Override
                    public void onNext(CommentResponse response) {
                        // If any link in the response chain is missing, or the view is gone, the
                        // response is dropped silently. The list is neither cleared nor updated.
                        if (mRootView != null && response != null &&
                                response.getResult() != null && response.getResult().getPage_info() != null) {
                            //是否重新上拉开始下一次分页
                            if (1 == response.getResult().getPage_info().getCurrent_page_num()) {
                                mRootView.clearList();
                            }
                            //数据请求完成
                            List<CommentListItem> commentList = response.getResult().getComment_list();
                            PageInfo pageInfo = response.getResult().getPage_info();
                            mRootView.updateCommentList(commentList, pageInfo);
                            // Paging state is settled after the items are added. With current 3
                            // and total 3, the view gets loadMoreEnd. With current 2 and total 3,
                            // it gets loadMoreComplete so more may be loaded. A total of 0 also
                            // ends paging, since 1 >= 0.
                            if (response.getResult().getPage_info().getCurrent_page_num() >= response.getResult
                                    ().getPage_info().getTotal_page_num()) {
                                mRootView.loadMoreEnd();
                            } else {
                                //继续分页查询
                                mRootView.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the AdoreSubscriber default handling. The view's
                        // load-more state is not reset here.
                        super.onError(e);
                    }
                });
    }


    /**
     * 用户评论等操作
     *
     * @param parent_id
     * @param operate_type
     * @param article_id
     * @param comment_content
     * @param comment_id
     * @param is_anonymous
     */
    public void doUserComment(String parent_id, final String operate_type, String article_id, String
            comment_content, String comment_id, String
                                      is_anonymous) {
        // operate_type is final because the callback echoes it back, letting the view tell which
        // comment operation succeeded or failed.
        ApiManager.getNewspaperService().doUserComment(ParamFactory
                .doNewspaperArticleComment(parent_id, operate_type, article_id, comment_content, comment_id,
                        is_anonymous))
                .compose(new IoMainScheduler<DoCommentResponse>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {

                    @Override
                    public void onNext(DoCommentResponse doCommentResponse) {
                        DoCommentResponse.ResultBean result = doCommentResponse.getResult();
                        if (isViewAttached()) {
                            if (result.getStatus_info().getStatus_code() == 100) {
                                // Failure is reported both when the status code is not 100 and
                                // when the server answers 100 but operate_status is not 1.
                                if (result.getOperate_status() == 1) {
                                    mRootView.commentSuccess(operate_type);
                                } else {
                                    mRootView.commentFailed(operate_type);
                                }
                            } else {
                                mRootView.commentFailed(operate_type);
                            }
                        }
                    }
                });
    }

    /**
     * 赞
     *
     * @param channelId
     * @param dataId
     * @param extra
     * @param friendsId
     * @param optType
     */
    public void doNewspaperArticleSupport(String channelId, String dataId, String extra, String friendsId, String
            optType) {
        // The parameters pass the current user id first, followed by the caller's arguments in
        // their declared order.
        ApiManager.getNewspaperService().doNewspaperArticleSupport(ParamFactory.getNewspaperReadSupport
                (AppInfoManager.getUserId(), channelId, dataId, extra, friendsId, optType))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse doSupportResponse) {
                        DoSupportResponse.ResultBean result = doSupportResponse.getResult();
                        // Two cases trigger supportSuccess: a 100 with operate_status 1, and a
                        // 128. A 100 with any other operate_status, and every other code, leave
                        // the view untouched, because likes have no failure callback.
                        int status_code = result.getStatus_info().getStatus_code();
                        if (isViewAttached()) {
                            if (status_code == 100) {
                                if (result.getOperate_status() == 1) {
                                    mRootView.supportSuccess();
                                }
                            } else if (status_code == 128) {
                                mRootView.supportSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * 文章收藏
     *
     * @param channelId
     * @param dataId
     * @param optType
     * @param extra
     * @param friendsId
     */
    public void doNewspaperArticleCollection(String channelId, String dataId, final String optType, String extra,
    String
    friendsId) {
        // optType is final so the success callback can pass it back, letting the view know which
        // collect operation completed.
        ApiManager.getNewspaperService().doNewspaperArticleCollect(ParamFactory
                .getNewspaperArticleCollect(AppInfoManager.getUserId(), channelId, dataId, optType, extra,
                        friendsId))
                .compose(new IoMainScheduler<CollectResponse>())
                .subscribe(new AdoreSubscriber<CollectResponse>() {
                    @Override
                    public void onNext(CollectResponse collectResponse) {
                        CollectResponse.ResultEntity result = collectResponse.getResult();
                        if (isViewAttached()) {
                            // Unlike likes, a 100 with an operate_status other than 1 reports
                            // collectFailed. A 128 counts as success, and any other code produces
                            // no callback.
                            if (result.getStatus_info().getStatus_code() == 100) {
                                if (result.getOperate_status() == 1) {
                                    mRootView.collectSuccess(optType);
                                } else {
                                    mRootView.collectFailed();
                                }
                            } else if (result.getStatus_info().getStatus_code() == 128) {
                                mRootView.collectSuccess(optType);
                            }
                        }
                    }
                });
    }

}
