/*
 * Drives a video detail screen: it loads an article's details over the network, merges in any
 * locally downloaded copy, and hands the result to a weakly held view, then pages that article's
 * comments and sends comment, like and collect actions. The article from a successful details load
 * is kept in mVideoInfo, and refresh, loadMore, commitComment and collect all read it, so they
 * return early or only report an error until getNewsVideoDetails has succeeded. Comment paging
 * shares mPage: refresh resets it to 1 and loadMore increments it before each request. Each
 * network callback checks that the view is still attached before touching it.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCollectionResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.newspaper.NewsVideoDetailsContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>视频详情界面</dd>
 * </dl>
 */
public class NewsVideoDetailsPresenter implements NewsVideoDetailsContract.Presenter {

    /**
     * Static hook passed to every PatchProxy.proxy call at this level; each guarded method runs
     * its own body only when the proxy result is not marked as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held through a WeakReference so pending network callbacks do not keep the screen alive; it
     * stays null until attachView, and detachView only clears the referent, so callbacks go
     * through viewNotNull before calling the view.
     */
    private WeakReference<NewsVideoDetailsContract.View> mView = null;
    /**
     * Article from the last successful details load; set only in the details onNext and later
     * mutated by collect, which flips its is_collect flag.
     */
    private VideoArticleDetailBean.VideoInfoBean mVideoInfo;
    /**
     * 1-based comment page number sent with the next comment request.
     */
    private int mPage = 1;
    /**
     * Page size passed with every comment list request, so each page asks for 10 comments.
     */
    private int pageLimit = 10;
    private Subscription mSubscription = null;
    /**
     * Text of the most recently sent comment, used to refuse an identical resubmission.
     */
    private String mLastComment = null;


    @Override
    public void attachView(NewsVideoDetailsContract.View view) {
        // If the patch proxy reports the call as handled, the method returns without running its
        // own body; most methods and callbacks here begin with this same guard, each under its own
        // numeric index.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1239, new Class[]{NewsVideoDetailsContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new WeakReference replaces any earlier one, so attaching a second view drops the
        // first.
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the referent rather than nulling mView makes viewNotNull return false for any
        // response that arrives afterwards.
        if (null != mView) {
            mView.clear();
        }
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page is reset before the null check, so it is 1 for the next comment request whether
        // or not an article is loaded; with no article nothing is fetched.
        mPage = 1;
        if (null == mVideoInfo) {
            return;
        }
        getCommentList(mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(), mPage);
    }

    /**
     * True only when a view was attached and has not been cleared or collected; callbacks test
     * this before each mView.get() use.
     */
    private boolean viewNotNull() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1242, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return null != mView && null != mView.get();
    }

    @Override
    public void getNewsVideoDetails(final String moduleId, final String classId, final String videoId) {
        if (PatchProxy.proxy(new Object[]{moduleId, classId, videoId}, this, changeQuickRedirect, false, 1243, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three ids are needed to build the request; if any is null or empty the error is
        // logged, the view is told to retry, and no request is sent.
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(classId) || TextUtils.isEmpty(videoId)) {
            LogUtils.e(">>> 视频信息获取失败，传递信息不完整~ moduleId：" + moduleId + " classId: " + classId + " videoId: " + videoId);
            if (viewNotNull()) {
                mView.get().showMessage("信息获取失败，请返回重试~");
            }
            return;
        }

        // The request and the map step both run on io threads, so the local download lookup in the
        // map stays off the main thread; only the subscriber runs on the Android main thread.
        ApiManager.getNewsService()
                .getNewsVideoDetailInfo(ParamFactory.getVideoArticleDetailParams(moduleId, classId, videoId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<VideoArticleDetailBean>, BaseResponse<VideoArticleDetailBean>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Merges local download state into the fresh response before it reaches the
                    // main thread, and returns the same response object it received.
                    @Override
                    public BaseResponse<VideoArticleDetailBean> apply(BaseResponse<VideoArticleDetailBean> detailBeanBaseResponse) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{detailBeanBaseResponse},
                                this, changeQuickRedirect, false, 1252,
                                new Class[]{BaseResponse.class}, BaseResponse.class);
                        if (proxyResult.isSupported) {
                            return (BaseResponse<VideoArticleDetailBean>) proxyResult.result;
                        }
                        // A response without a result or video info passes through unchanged,
                        // leaving onNext to handle it.
                        if (null == detailBeanBaseResponse
                                || null == detailBeanBaseResponse.getResult()
                                || null == detailBeanBaseResponse.getResult().getVideo_info()) {
                            return detailBeanBaseResponse;
                        }
                        VideoArticleDetailBean.VideoInfoBean newInfo = detailBeanBaseResponse.getResult().getVideo_info();
                        Video loadVideo = DownloadHelper.loadVideo(newInfo.getArticle_id());
                        // Download state, keyed by the article id from the response: 0 when no
                        // local record exists, 1 when a record exists but its video or cover path
                        // is empty, 2 when both are set. For example, a record with a video path
                        // but an empty cover path gives 1.
                        if (null == loadVideo) {
                            newInfo.setDownload((short) 0);
                        } else {
                            if (TextUtils.isEmpty(loadVideo.getVideoPath())
                                    || TextUtils.isEmpty(loadVideo.getVideoCoverPath())) {
                                newInfo.setDownload((short) 1);
                            } else {
                                newInfo.setDownload((short) 2);
                            }
                            // Each non-empty local path overrides the server's value, so a partial
                            // download still swaps in whichever file is present; in the example
                            // above only video_path is replaced.
                            if (!TextUtils.isEmpty(loadVideo.getVideoCoverPath())) {
                                newInfo.setVideo_cover(loadVideo.getVideoCoverPath());
                            }
                            if (!TextUtils.isEmpty(loadVideo.getVideoPath())) {
                                newInfo.setVideo_path(loadVideo.getVideoPath());
                            }
                        }
                        return detailBeanBaseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<VideoArticleDetailBean>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs on the main thread: builds the screen's item list, stores the article
                    // and starts loading the comment page.
                    @Override
                    public void onNext(BaseResponse<VideoArticleDetailBean> videoArticleDetailBeanBaseResponse) {
                        if (PatchProxy.proxy(new Object[]{videoArticleDetailBeanBaseResponse},
                                this, changeQuickRedirect, false, 1250,
                                new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull()) {
                            return;
                        }
                        // A null response and a response with a null result are both treated as a
                        // failed load.
                        VideoArticleDetailBean result = null == videoArticleDetailBeanBaseResponse
                                ? null : videoArticleDetailBeanBaseResponse.getResult();
                        if (null == result) {
                            mView.get().showMessage("信息获取失败，请返回重试~");
                            return;
                        }
                        // Status code 100 is the success value every response handler here checks;
                        // any other code shows the server's status message.
                        StatusInfo statusInfo = result.getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            VideoArticleDetailBean.VideoInfoBean videoInfo = result.getVideo_info();
                            // The article is written to the local database, with "2" as the second
                            // argument, before the view is updated.
                            GreenDaoDataBaseHelper.getInstance().save(videoInfo, "2");
                            // Item order: a type 1 entry holding the article always comes first,
                            // then a type 2 entry with the recommendations only when that list is
                            // non-empty; comments arrive later as a type 3 entry from
                            // getCommentList.
                            List<NewsVideoDetailsCategory> data = new ArrayList<>();
                            NewsVideoDetailsCategory infoCategory = new NewsVideoDetailsCategory(1);
                            infoCategory.setArticle(videoInfo);
                            data.add(infoCategory);
                            if (null != videoInfo
                                    && null != videoInfo.getRecommend_list()
                                    && !videoInfo.getRecommend_list().isEmpty()) {
                                NewsVideoDetailsCategory recommendCategory = new NewsVideoDetailsCategory(2);
                                recommendCategory.setRecommendList(videoInfo.getRecommend_list());
                                data.add(recommendCategory);
                            }
                            // The view receives both the item list and the article itself, in that
                            // order.
                            mView.get().updateView(data);
                            mView.get().updateView(videoInfo);
                            // mVideoInfo is replaced only by a non-null article, so a response
                            // without video info keeps the previous one; comments are then
                            // requested with the current mPage.
                            if (null != videoInfo) {
                                mVideoInfo = videoInfo;
                                getCommentList(mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(), mPage);
                            }
                        } else {
                            mView.get().showMessage(statusInfo.getStatus_message());
                        }
                    }

                    // On a network failure it falls back to a local download looked up by the
                    // videoId argument; if one is found it is converted and shown, otherwise a
                    // retry message appears.
                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable},
                                this, changeQuickRedirect, false, 1251,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            Video loadVideo = DownloadHelper.loadVideo(videoId);
                            if (null == loadVideo) {
                                mView.get().showMessage("信息获取失败，请返回重试~");
                            } else {
                                // This path neither sets mVideoInfo nor loads comments, so
                                // refresh, loadMore, collect and commitComment still see no
                                // article afterwards.
                                mView.get().updateView(BeanConvertUtils.video2VideoInfoBean(loadVideo));
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of pageLimit comments; page 1 replaces the comment section and later pages
     * are appended. An empty articleId sends nothing.
     */
    @Override
    public void getCommentList(String articleId, String articleAttr, int page) {
        if (PatchProxy.proxy(new Object[]{articleId, articleAttr, new Integer(page)}, this, changeQuickRedirect, false, 1244, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // The "1" and null arguments are the same on every call; page and pageLimit select which
        // slice comes back.
        ApiManager.getNewsService()
                .getNewsArticleCommentList(ParamFactory.getNewsArticleCommentList(articleId,
                        articleAttr,
                        "1",
                        null,
                        page,
                        pageLimit))
                .compose(new IoMainScheduler<CommentResponse>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(CommentResponse commentResponse) {
                        if (PatchProxy.proxy(new Object[]{commentResponse},
                                this, changeQuickRedirect, false, 1253,
                                new Class[]{CommentResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull() || null == commentResponse
                                || null == commentResponse.getResult()) {
                            return;
                        }
                        if (100 == commentResponse.getResult().getStatus_info().getStatus_code()) {
                            PageInfo pageInfo = commentResponse.getResult().getPage_info();
                            if (null != pageInfo) {
                                // Both checks below run, so the last page is still rendered: with
                                // 3 total pages, page 3 calls loadEnd and then appends, and a
                                // single-page list (current 1 of 1) calls loadEnd and then
                                // replaces the section.
                                if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                    //没有数据了
                                    mView.get().loadEnd();
                                }
                                // Page 1 builds a fresh type 3 entry, so a refresh after
                                // commenting replaces the old comments instead of appending to
                                // them.
                                if (1 == pageInfo.getCurrent_page_num()) {
                                    NewsVideoDetailsCategory category = new NewsVideoDetailsCategory(3);
                                    category.setCommentList(commentResponse.getResult().getComment_list());
                                    mView.get().clearAndUpdateView(category);
                                } else {
                                    mView.get().updateCommentList(commentResponse.getResult().getComment_list());
                                }
                            } else {
                                // Without page info, or with a non-100 status, the section is
                                // replaced by the placeholder from showEmptyCommentView.
                                showEmptyCommentView();
                            }
                        } else {
                            showEmptyCommentView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e},
                                this, changeQuickRedirect, false, 1254,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base subscriber's onError runs first, then the comment section is
                        // reset to the placeholder.
                        super.onError(e);
                        if (viewNotNull()) {
                            showEmptyCommentView();
                        }
                    }
                });
    }

    /**
     * Requests the next comment page for the loaded article.
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page advances only after the details check.
        if (null == mVideoInfo) {
            return;
        }
        // After a refresh and two loadMore calls, for example, this sends a request for page 3.
        mPage += 1;
        getCommentList(mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(), mPage);
    }

    /**
     * Validates the text, sends it as a comment on the loaded article and, on success, reloads
     * comments from page 1.
     */
    @Override
    public void commitComment(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1246, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            if (viewNotNull()) {
                mView.get().showMessage(App.getmContext().getString(R.string.warn_comment_content_empty));
            }
            return;
        }
        if (null == mVideoInfo || TextUtils.isEmpty(mVideoInfo.getArticle_id())) {
            if (viewNotNull()) {
                mView.get().showMessage(App.getmContext().getString(R.string.warn_get_content_fail));
            }
            return;
        }
        // Checks run in order: empty text, then a loaded article, then this duplicate test;
        // TextUtils.equals accepts a null mLastComment, so the first comment passes here.
        if (TextUtils.equals(mLastComment, content)) {
            if (viewNotNull()) {
                mView.get().showMessage(App.getmContext().getString(R.string.warn_repeat_submit_comment));
            }
            return;
        }
        // Recorded before the request is sent, so the same text is refused on a second tap even
        // while the first request is in flight or after it failed.
        mLastComment = content;
        // The class id is sent as a string, and the fixed "18" and "1" arguments go with the user
        // id, article id and attribute on every comment.
        ApiManager.getNewsService().doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(AppInfoManager.getUserId(), "18", String.valueOf(mVideoInfo.getClass_id()), mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(), null, "1", null, content))
                .compose(new IoMainScheduler<DoCommentResponse>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(DoCommentResponse commentDoCommentResponse) {
                        if (PatchProxy.proxy(new Object[]{commentDoCommentResponse},
                                this, changeQuickRedirect, false, 1255,
                                new Class[]{DoCommentResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull()) {
                            return;
                        }

                        DoCommentResponse.ResultBean result = commentDoCommentResponse.getResult();
                        // Success needs status 100 and operate_status 1; status 100 with any other
                        // operate_status shows the generic failure text.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            if (result.getOperate_status() == 1) {//评论成功
                                // refresh resets mPage to 1 and reloads comments, so the new
                                // comment shows up through the page 1 replacement path;
                                // commentSuccess follows on the view.
                                refresh();
                                mView.get().commentSuccess();
                            } else {
                                mView.get().showMessage(App.getmContext().getString(R.string.comment_failure));
                            }
                        } else {
                            mView.get().showMessage(commentDoCommentResponse.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e},
                                this, changeQuickRedirect, false, 1256,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            mView.get().showMessage(App.getmContext().getString(R.string.comment_failure));
                        }
                    }
                });
    }

    /**
     * Sends a like for the given ids, independent of mVideoInfo; an empty articleId sends nothing.
     */
    @Override
    public void support(String articleId, String articleAttr, String classId) {
        if (PatchProxy.proxy(new Object[]{articleId, articleAttr, classId}, this, changeQuickRedirect, false, 1247, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        ApiManager.getNewsService()
                .doNewsArticleSupport(ParamFactory.getNewsReadSupport(
                        AppInfoManager.getUserId(),
                        articleId,
                        articleAttr,
                        classId))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(DoSupportResponse readerDoSupportResponse) {
                        if (PatchProxy.proxy(new Object[]{readerDoSupportResponse},
                                this, changeQuickRedirect, false, 1257,
                                new Class[]{DoSupportResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo status_info = readerDoSupportResponse.getResult().getStatus_info();
                        // Only status 100 with operate_status 1 counts as success, shown as an
                        // app-wide toast rather than through the view; every other case passes the
                        // server's status message to supportFailure.
                        if (100 == status_info.getStatus_code()
                                && 1 == readerDoSupportResponse.getResult().getOperate_status()) {
                            ToastStaticUtils.showLongMessage(App.getmContext().getString(R.string.support_ok));
                        } else {
                            mView.get().supportFailure(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e},
                                this, changeQuickRedirect, false, 1258,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // After the base subscriber's onError, the view receives the local failure
                        // string.
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().supportFailure(App.getmContext().getString(R.string.support_failure));
                        }
                    }
                });
    }

    /**
     * Toggles collection of the loaded article: it sends "2" when is_collect is 1 and "1"
     * otherwise, and flips the local flag only after the server answers with status 100.
     */
    @Override
    public void collect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent until a details load has stored an article with a non-empty id.
        if (null == mVideoInfo || TextUtils.isEmpty(mVideoInfo.getArticle_id())) {
            return;
        }
        ApiManager.getNewsService()
                .doNewsArticleCollect(ParamFactory.getNewsArticleCollect(AppInfoManager.getUserId(),
                        "18",
                        mVideoInfo.getArticle_id(),
                        mVideoInfo.getArticle_attr(),
                        String.valueOf(mVideoInfo.getClass_id()),
                        1 == mVideoInfo.getIs_collect() ? "2" : "1"))
                .compose(new IoMainScheduler<DoCollectionResponse>())
                .subscribe(new AdoreSubscriber<DoCollectionResponse>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(DoCollectionResponse resultBaseResponse) {
                        if (PatchProxy.proxy(new Object[]{resultBaseResponse},
                                this, changeQuickRedirect, false, 1259,
                                new Class[]{DoCollectionResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            DoCollectionResponse.Result result = resultBaseResponse.getResult();
                            if (result.getStatusInfo().getStatus_code() == 100) {
                                // Example: from is_collect 0 it sends "1"; on success the flag
                                // becomes 1, collectSuccess is called and the collect_ok toast
                                // shows. From 1 it sends "2", the flag becomes 0, and no toast is
                                // shown.
                                mVideoInfo.setIs_collect(1 == mVideoInfo.getIs_collect() ? 0 : 1);
                                mView.get().collectSuccess();
                                if (1 == mVideoInfo.getIs_collect()) {
                                    ToastStaticUtils.showLongMessage(App.getmContext().getString(R.string.collect_ok));
                                }
                            } else {
                                mView.get().showMessage(result.getStatusInfo().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e},
                                this, changeQuickRedirect, false, 1260,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The flag is not flipped on error, so is_collect 1 means the failed call
                        // was an uncollect and picks uncollect_fail; otherwise collect_fail.
                        if (viewNotNull()) {
                            mView.get().showMessage(1 == mVideoInfo.getIs_collect() ?
                                    App.getmContext().getString(R.string.uncollect_fail) :
                                    App.getmContext().getString(R.string.collect_fail));

                        }
                    }
                });
    }

    /**
     * Returns the stored article, or null before any successful details load.
     */
    @Override
    public VideoArticleDetailBean.VideoInfoBean getArticle() {
        return mVideoInfo;
    }

    @Override
    public void saveHistoryArticle() {
        if (null == mVideoInfo) {
            return;
        }
    }

    /**
     * Replaces the comment section with a type 3 entry holding a single default-constructed
     * CommentListItem rather than an empty list; it tests mView directly with the same check
     * viewNotNull uses.
     */
    private void showEmptyCommentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null == mView || null == mView.get()) {
            return;
        }
        NewsVideoDetailsCategory category = new NewsVideoDetailsCategory(3);
        category.setCommentList(new ArrayList<>());
        category.getCommentList().add(new CommentListItem());
        mView.get().clearAndUpdateView(category);
    }


    private NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean convert() {
        return null;
    }
}
