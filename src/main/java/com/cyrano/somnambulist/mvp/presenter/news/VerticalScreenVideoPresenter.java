/*
 * Drives a vertical video detail screen. It fetches a video's details and a paged video list, and
 * sends like, comment and collect requests, reporting each result to a weakly held view. Every
 * request follows one pattern: build parameters with ParamFactory, compose with IoMainScheduler,
 * then subscribe with an AdoreSubscriber whose callbacks first confirm the view is still attached.
 * Status code 100 is the success test, and one boolean argument separates thrown errors (true)
 * from server-reported failures (false). Results reach the view only between attachView and
 * detachView; otherwise they are silently dropped.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsVideoListResultBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoCollectionResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.news.IVerticalScreenVideoContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Description: 视频详情 presenter
 */
public class VerticalScreenVideoPresenter implements IVerticalScreenVideoContract.Presenter {

    /**
     * Weak reference, so a finished view can be collected while requests are still pending.
     */
    private WeakReference<IVerticalScreenVideoContract.View> mView;
    /**
     * Holds the video info from the latest successful getVideoInfo; it stays null until then and
     * is overwritten by each later success.
     */
    private VideoArticleDetailBean.VideoInfoBean mVideoInfo;
    /**
     * Sent as the page size with every list request.
     */
    private final int pageLimit = 10;


    @Override
    public void getVideoInfo(String moduleId, String classId, String videoId) {
        // If any of the three ids is null or empty, the call logs the values, reports a
        // non-network failure and sends no request.
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(classId) || TextUtils.isEmpty(videoId)) {
            LogUtils.e(">>> 视频信息获取失败，传递信息不完整~ moduleId："+ moduleId + " classId: " + classId + " videoId: " + videoId);
            if (viewNotNull()) mView.get().getDataError(false, "信息获取失败，请返回重试~");
            return;
        }

        ApiManager.getNewsService().getNewsVideoDetailInfo(
                ParamFactory.getVideoArticleDetailParams(moduleId, classId, videoId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<VideoArticleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VideoArticleDetailBean> response) {
                        if (!viewNotNull()) return;

                        VideoArticleDetailBean result = response.getResult();
                        StatusInfo status_info = result.getStatus_info();

                        if (100 == status_info.getStatus_code()) {
                            // The detail is stored before the view is updated, so the field always
                            // matches what the view was last given.
                            mVideoInfo = result.getVideo_info();
                            mView.get().updateVideoInfo(mVideoInfo);

                        } else {
                            mView.get().getDataError(false, status_info.getStatus_message());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            // A thrown error shows a fixed message rather than the exception text.
                            mView.get().getDataError(true, "信息获取失败，请返回重试~");
                        }
                    }

                });

    }

    @Override
    public void doNewsArticleSupport(String articleId, String moduleId, String classId) {
        // An empty article id returns without notifying the view at all.
        if (TextUtils.isEmpty(articleId)) return;

        // The current user id from AppInfoManager is sent with the article, module and class ids.
        ApiManager.getNewsService().doNewsArticleSupport(
                ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), articleId, moduleId, classId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        if (!viewNotNull()) return;

                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Success needs both status code 100 and operate status 1; for example,
                        // status 100 with operate status 0 takes the failure branch and shows the
                        // server's message.
                        if (100 == status_info.getStatus_code() && 1 == response.getResult().getOperate_status()) {
                            /** 点赞成功 */
                            mView.get().supportResult(true, false, App.getmContext().getString(R.string.support_ok));
                        } else {
                            /** 点赞失败 */
                            mView.get().supportResult(false, false, status_info.getStatus_message());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only callback here that runs the base onError before
                        // notifying the view.
                        super.onError(e);

                        if (viewNotNull()) {
                            mView.get().supportResult(false, true, App.getmContext().getString(R.string.support_failure));
                        }

                    }

                });

    }

    @Override
    public void doUserComment(String articleId, String moduleId, String classId, String authorId, String replyId, String content) {
        // No ids are checked here; the literal "1" and a null argument are passed as given, and
        // replyId is forwarded unchanged.
        ApiManager.getNewsService().doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(
                AppInfoManager.getUserId(), "1", classId, articleId, moduleId, content, authorId, null, replyId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @Override
                    public void onNext(DoCommentResponse response) {
                        if (!viewNotNull()) return;

                        DoCommentResponse.ResultBean result = response.getResult();
                        // Success needs status code 100 and operate status 1; both failure
                        // branches show the same message, so the view cannot tell them apart.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            if (result.getOperate_status() == 1) {
                                /** 评论成功 */
                                mView.get().commentResult(true, false, App.getmContext().getString(R.string.comment_success));
                            } else {
                                /** 评论失败 */
                                mView.get().commentResult(false, false, App.getmContext().getString(R.string.comment_failure));
                            }
                        } else {
                            /** 评论失败 */
                            mView.get().commentResult(false, false, App.getmContext().getString(R.string.comment_failure));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            /** 评论失败 */
                            mView.get().commentResult(false, true, App.getmContext().getString(R.string.comment_failure));
                        }

                    }

                });

    }

    @Override
    public void doNewsArticleCollection(String articleId, String moduleId, String classId, String actionType) {
        // actionType is forwarded in the request and echoed in every callback, so the view knows
        // which collect action the result belongs to.
        ApiManager.getNewsService().doNewsArticleCollect(ParamFactory.getNewsArticleCollect(
                AppInfoManager.getUserId(), "1", articleId, moduleId, classId, actionType))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<DoCollectionResponse>() {
            @Override
            public void onNext(DoCollectionResponse response) {
                if (viewNotNull()) {
                    DoCollectionResponse.Result result = response.getResult();
                    // Only the status code is checked here, not an operate status; on success the
                    // message is empty.
                    if (result.getStatusInfo().getStatus_code() == 100) {
                        /** 操作成功 */
                        mView.get().collectResult(true, false, actionType, "");
                    } else {
                        mView.get().collectResult(false, false, actionType, result.getStatusInfo().getStatus_message());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                if (viewNotNull()) {
                    // A thrown error passes the exception's message, which may be null.
                    mView.get().collectResult(false, true, actionType, e.getMessage());
                }

            }

        });

    }

    //获取视频列表
    @Override
    public void getVideoListInfo(final int page, String classId) {
        // The literal "18" is passed as given; page is final so both callbacks can echo it back.
        ApiManager.getNewsService().getVideoItemList(ParamFactory.getNewsVideoListParams("18", classId, page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsVideoListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsVideoListResultBean> response) {
                        if (!viewNotNull()) return;

                        StatusInfo status_info = response.getResult().getStatus_info();
                        if (100 == status_info.getStatus_code()) {
                            PageInfo page_info = response.getResult().getPage_info();
                            List<NewsVideoItemBean> videoList = response.getResult().getVideoList();

                            // The requested page is echoed back with the returned list and page
                            // info.
                            mView.get().updateVideoList(page, videoList, page_info);

                        } else {
                            mView.get().getListDataError(false, page, status_info.getStatus_message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!viewNotNull()) return;

                        // Reports a thrown error (true) for the same page.
                        mView.get().getListDataError(true, page, e.getMessage());
                    }

                });

    }

    @Override
    public void attachView(IVerticalScreenVideoContract.View view) {
        // Each call replaces any previously attached view.
        mView = new WeakReference<>(view);

    }

    @Override
    public void detachView() {
        if (mView != null) {
            // After clearing, viewNotNull returns false, so callbacks still in flight do nothing.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        // Both the reference and the view it points to must be non-null.
        return mView != null && mView.get() != null;
    }

}
