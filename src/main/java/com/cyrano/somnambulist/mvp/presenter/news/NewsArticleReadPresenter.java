/*
 * Loads a news article's detail and its comment pages for a reading screen, and sends the reader's
 * comment, like ("support") and collect actions to the news service. Each request is an RxJava
 * chain whose subscriber checks that the view is still attached before touching it, then branches
 * on the server status code, where 100 counts as success. A successful detail load caches the
 * article, hands it to the view, and then requests comment page 1 using the article_attr from that
 * response. The view is held through a weak reference, so attachView must come before any request,
 * and detachView makes every later callback skip its view updates.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.function.bean.news.AudioDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCollectionResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.news.NewsArticleReadContract;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Presenter for the article reading screen; it keeps no article state of its own, so callers pass
 * the article, attribute and class ids into each action.
 */
public class NewsArticleReadPresenter implements NewsArticleReadContract.Presenter {

    /**
     * Weak so that a finished screen can be collected while requests are still running; every
     * callback reads it through viewNotNull() or the same null checks.
     */
    private WeakReference<NewsArticleReadContract.View> mView;
    /**
     * Never reassigned here, so each comment page request asks for the same size alongside the
     * varying pageNum.
     */
    private int pageLimit = 10;//每页获取评论数

    @Override
    public void attachView(NewsArticleReadContract.View view) {
        // Replaces any earlier view; a presenter reused for a second screen drops its link to the
        // first.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Guarded because detachView may be called before attachView; clearing makes get() return
        // null, so results that arrive later are dropped.
        if (mView != null) {
            mView.clear();
        }
    }

    /*根据文章标识（articleId）获取文章详情，articleType为19时按音频文章获取 */
    @Override
    public void getNewsItemArticleInfo(String articleId, String comId, String articleType) {
        // The equals call is made on the literal, so a null articleType is safe and simply takes
        // the plain article branch; only the exact string "19" takes the audio branch.
        if (!"19".equals(articleType)) {
            ApiManager.getNewsService()
                    .getNewsArticleContent(ParamFactory.getNewsArticleDetailsParamApi(articleId, comId, articleType))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleDetailContentResultBean>>() {
                        @Override
                        public void onNext(BaseResponse<NewsArticleDetailContentResultBean> response) {
                            // Checked before reading the response, so a response that arrives
                            // after detach does no caching, no view update and no follow-up
                            // comment request.
                            if (viewNotNull()) {
                                StatusInfo status_info = response.getResult().getStatus_info();
                                // Any code other than 100 counts as failure: the server code and
                                // message are logged and only a generic toast is shown, and the
                                // view gets no callback.
                                if (status_info.getStatus_code() == 100) {
                                    NewsArticleDetailContentResultBean.ArticleInfoBean article_info = response.getResult().getArticle_info();
                                    //缓存文章详情
                                    GreenDaoDataBaseHelper.getInstance().save(article_info,"1");

                                    // The view receives the article before the comment request
                                    // starts, so its comment list can rely on article fields
                                    // already being set.
                                    mView.get().updateArticleInfo(article_info);
                                    //首次加载评论列表数据
                                    getNewsArticleCommentList(articleId, article_info.getArticle_attr(), 1);
                                } else {
                                    LogUtils.e(">>> 获取详情信息失败：" + status_info.getStatus_code() + " " + status_info.getStatus_message());
                                    ToastStaticUtils.showShortMessage("获取详情信息失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logged even when the view is gone; the toast is shown only while a
                            // view is attached.
                            LogUtils.e(">>> 获取详情信息失败：" + e.getMessage());
                            if (viewNotNull()) {
                                ToastStaticUtils.showShortMessage("获取详情信息失败");
                            }
                        }
                    });
        } else {
            ApiManager.getNewsService()
                    .getAudioPlayInfo(ParamFactory.getNewsArticleDetailsParamApi(articleId, comId, articleType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<BaseResponse<AudioDetailInfoResultBean>, BaseResponse<NewsArticleDetailContentResultBean>>() {
                        @Override
                        public BaseResponse<NewsArticleDetailContentResultBean> apply(
                                                                                              BaseResponse<AudioDetailInfoResultBean> response) throws Exception {
                            StatusInfo status_info = response.getResult().getStatus_info();
                            AudioArticleDetailInfoBean article_info = response.getResult().getArticle_info();

                            // A new wrapper is built instead of changing the audio response,
                            // because the two results are different generic types.
                            BaseResponse<NewsArticleDetailContentResultBean> response1 = new BaseResponse<>();
                            NewsArticleDetailContentResultBean articleDetailContentResultBean = new NewsArticleDetailContentResultBean();
                            // With no article in the audio result, only the status is passed on;
                            // the subscriber then decides from the status code alone, e.g. a
                            // non-100 code ends in the failure toast.
                            if (article_info == null) {
                                articleDetailContentResultBean.setStatus_info(status_info);
                                response1.setResult(articleDetailContentResultBean);
                                return response1;
                            }
                            // Copies each field the two beans share one to one.
                            NewsArticleDetailContentResultBean.ArticleInfoBean articleInfoBean = new NewsArticleDetailContentResultBean.ArticleInfoBean();
                            articleInfoBean.setArticle_attr(article_info.getArticle_attr());
                            articleInfoBean.setArticle_id(article_info.getArticle_id());
                            articleInfoBean.setArticle_type(article_info.getArticle_type());
                            articleInfoBean.setAuthor(article_info.getAuthor());
                            articleInfoBean.setClass_id(article_info.getClass_id());
                            articleInfoBean.setCom_id(article_info.getCom_id());
                            // Company and group names are not copied from the audio bean and are
                            // set to empty strings here.
                            articleInfoBean.setCom_name("");
                            articleInfoBean.setComment_count(article_info.getComment_count());
                            articleInfoBean.setContent(article_info.getContent());
                            articleInfoBean.setCreate_time(article_info.getCreate_time());
                            articleInfoBean.setFile_length(article_info.getFile_length());
                            articleInfoBean.setGroup_id(article_info.getGroup_id());
                            articleInfoBean.setGroup_name("");
                            articleInfoBean.setHas_audio(article_info.getHas_audio());
                            articleInfoBean.setIntrotitle(article_info.getIntrotitle());
                            articleInfoBean.setIs_allowcomment(article_info.getIs_allowcomment());
                            articleInfoBean.setIs_collect(article_info.getIs_collect());
                            articleInfoBean.setIs_comment(article_info.getIs_comment());
                            // Follow flags are not copied from the audio bean; they are set to 0
                            // here.
                            articleInfoBean.setIs_follow_com(0);
                            articleInfoBean.setIs_follow_group(0);
                            articleInfoBean.setIs_read(article_info.getIs_read());
                            articleInfoBean.setIs_support(article_info.getIs_support());
                            articleInfoBean.setModule_id(article_info.getModule_id());
                            articleInfoBean.setMp3_http_file(article_info.getMp3_http_file());
                            articleInfoBean.setPublish_time(article_info.getPublish_time());
                            articleInfoBean.setShare_content(article_info.getShare_content());
                            articleInfoBean.setShare_image(article_info.getShare_image());
                            articleInfoBean.setShare_title(article_info.getShare_title());
                            articleInfoBean.setShare_url(article_info.getShare_url());
                            articleInfoBean.setSource_from(article_info.getSource_from());
                            articleInfoBean.setSummary(article_info.getSummary());
                            articleInfoBean.setSupport_count(article_info.getSupport_count());
                            articleInfoBean.setTitle(article_info.getTitle());
                            articleInfoBean.setVice_title(article_info.getVice_title());
                            // The audio bean's video fields are not copied; these are set to empty
                            // strings here.
                            articleInfoBean.setVideo_cover("");
                            articleInfoBean.setVideo_path("");
                            articleInfoBean.setVideo_url("");
                            articleInfoBean.setView_count(article_info.getView_count());
                            articleDetailContentResultBean.setStatus_info(status_info);
                            articleDetailContentResultBean.setArticle_info(articleInfoBean);
                            response1.setResult(articleDetailContentResultBean);
                            return response1;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleDetailContentResultBean>>() {
                        // Same handling as the plain-article subscriber: cache, update the view,
                        // then load comment page 1 with the article_attr from the converted
                        // result.
                        @Override
                        public void onNext(BaseResponse<NewsArticleDetailContentResultBean> response) {
                            if (viewNotNull()) {
                                StatusInfo status_info = response.getResult().getStatus_info();
                                if (status_info.getStatus_code() == 100) {
                                    NewsArticleDetailContentResultBean.ArticleInfoBean article_info = response.getResult().getArticle_info();
                                    //缓存文章详情
                                    GreenDaoDataBaseHelper.getInstance().save(article_info,"1");
                                    mView.get().updateArticleInfo(article_info);
                                    //首次加载评论列表数据
                                    getNewsArticleCommentList(articleId, article_info.getArticle_attr(), 1);
                                } else {
                                    LogUtils.e(">>> 获取详情信息失败：" + status_info.getStatus_code() + " " + status_info.getStatus_message());
                                    ToastStaticUtils.showShortMessage("获取详情信息失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(">>> 获取详情信息失败：" + e.getMessage());
                            if (viewNotNull()) {
                                ToastStaticUtils.showShortMessage("获取详情信息失败");
                            }
                        }
                    });
        }
    }

    /*获取文章评论列表*/
    @Override
    public void getNewsArticleCommentList(String articleId, String articleAttr, int pageNum) {
        // The fixed "1" and null arguments are passed on to ParamFactory unchanged; only
        // articleId, articleAttr, pageNum and pageLimit vary between calls.
        ApiManager.getNewsService()
                .getNewsArticleCommentList(ParamFactory.getNewsArticleCommentList(articleId, articleAttr, "1", null, pageNum, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onNext(CommentResponse response) {
                        // A null response or result is ignored silently: no error callback is made
                        // and the view's loading state is left as it was.
                        if (viewNotNull() && response != null && response.getResult() != null) {
                            StatusInfo status_info = response.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                PageInfo page_info = response.getResult().getPage_info();
                                if (page_info != null) {
                                    // A page past the end means no more data. For example, if
                                    // page_info reports current_page_num 4 with total_page_num 3,
                                    // then 4 > 3 and the view is told that loading more is
                                    // complete; with current 3 of 3 the list for that page is
                                    // delivered.
                                    if (page_info.getCurrent_page_num() > page_info.getTotal_page_num()) {
                                        //加载更多完成
                                        mView.get().loadMoreComplete();
                                    } else {
                                        //获取评论列表成功
                                        List<CommentListItem> comment_list = response.getResult().getComment_list();
                                        mView.get().updateCommentList(comment_list,page_info);
                                    }
                                }else{
                                    // A success status without page info is reported as a
                                    // non-network error (false) carrying the server's status
                                    // message.
                                    mView.get().getCommentListError(false,status_info.getStatus_message());
                                }
                            }else{
                                // The false flag separates server-side failures from the exception
                                // path below, which passes true.
                                mView.get().getCommentListError(false,status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; the view is then told it
                        // was a thrown error (true) and gets the exception message.
                        super.onError(e);
                        // Same test as viewNotNull(), written out inline.
                        if(mView != null && mView.get() != null){
                            mView.get().getCommentListError(true,e.getMessage());
                        }
                    }
                });

    }

    //发表评论
    @Override
    public void doUserComment(String articleId, String articleAttr, String comId, String classId,
                              String actionTypeAdd, String content, String completeDate) {
        // The user id is read from AppInfoManager when the request is built. The null in the
        // argument list is passed as is, and actionTypeAdd is echoed back to the view, so one
        // callback pair can serve each comment action type.
        ApiManager.getNewsService().doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(
                AppInfoManager.getUserId(),
                classId,
                comId,
                articleId,
                articleAttr,
                completeDate,
                actionTypeAdd,
                null,
                content))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @Override
                    public void onNext(DoCommentResponse response) {
                        DoCommentResponse.ResultBean result = response.getResult();
                        // Success needs both status code 100 and operate_status 1. A 100 with any
                        // other operate_status fails without a toast; only a non-100 code shows
                        // the server's message.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            //评论成功
                            if (result.getOperate_status() == 1) {
                                if (viewNotNull()) {
                                    mView.get().commentSuccess(actionTypeAdd);
                                }
                            } else {
                                if (viewNotNull()) {
                                    mView.get().commentFailed(actionTypeAdd);
                                }
                            }
                        } else {
                            if (viewNotNull()) {
                                mView.get().commentFailed(actionTypeAdd);
                                ToastStaticUtils.showShortMessage(result.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report the failure with a fixed toast text, not a
                        // server message.
                        if (viewNotNull()) {
                            mView.get().commentFailed(actionTypeAdd);
                            ToastStaticUtils.showShortMessage("评论失败");
                        }
                    }
                });
    }

    //新闻文章点赞
    @Override
    public void doNewsArticleSupport(String articleId, String articleAttr, String classId) {
        // A null or empty id returns at once, with no request and no view callback, so the view's
        // like state stays unchanged.
        if(TextUtils.isEmpty(articleId)){
            return;
        }
        ApiManager.getNewsService()
                .doNewsArticleSupport(ParamFactory.getNewsReadSupport(
                        AppInfoManager.getUserId(),
                        articleId,
                        articleAttr,
                        classId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        // After detach the whole result is dropped, including any failure message.
                        if (!viewNotNull()) return;
                        StatusInfo status_info = response.getResult().getStatus_info();
                        if (100 == status_info.getStatus_code()) {
                            // As with comments, status 100 alone is not enough; operate_status
                            // must also be 1 for the like to count.
                            if (1 == response.getResult().getOperate_status()) {
                                //支持成功
                                mView.get().supportSuccess();
                            } else{
                                //支持失败
                                mView.get().supportFailed(false,status_info.getStatus_message());
                            }
                        } else {
                            //支持失败
                            mView.get().supportFailed(false,status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only thrown errors pass true, and they use the localized support_failure
                        // string from the app context instead of a server message.
                        super.onError(e);
                        //支持异常
                        if(viewNotNull()){
                            mView.get().supportFailed(true,App.getmContext().getString(com.cyrano.somnambulist.R.string.support_failure));
                        }
                    }
                });

    }

    //新闻文章收藏
    @Override
    public void doNewsArticleCollection(String title, String comId, String classId, String articleId, String actionType) {
        // The title is sent along with the ids. actionType is passed back to collectSuccess, so
        // the view can tell which collect action the server accepted.
        ApiManager.getNewsService()
                .doNewsArticleCollect(ParamFactory.getNewsArticleCollect(
                        AppInfoManager.getUserId(),
                        articleId,
                        title,
                        comId,
                        classId,
                        actionType))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoCollectionResponse>() {
                    @Override
                    public void onNext(DoCollectionResponse response) {
                        if (viewNotNull()) {
                            // Only the status code is checked here; unlike comment and like,
                            // operate_status is not read, so any 100 response counts as success.
                            if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                                mView.get().collectSuccess(actionType);
                            } else {
                                mView.get().collectFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and non-100 codes both end in the same collectFailed call with no
                        // message or toast.
                        if (viewNotNull()) {
                            mView.get().collectFailed();
                        }
                    }
                });
    }

    /**
     * True only while a view is attached and not yet cleared or collected; each callback that
     * reads mView.get() checks this, or the same condition inline, first.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
