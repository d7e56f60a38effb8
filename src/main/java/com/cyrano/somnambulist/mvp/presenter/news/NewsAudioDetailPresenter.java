/*
 * Fetches an audio article's detail over the network, marks it with its local download state,
 * hands it to the view and saves it to the local database; it also records listening history,
 * posts comments and sends collection actions. The view is held through a weak reference, and
 * every result callback checks viewNotNull before touching it, so responses that arrive after
 * detachView or after the view is collected are dropped. History records are built on the
 * computation scheduler, detail responses are mapped on the io scheduler, and the detail result is
 * delivered on the Android main thread. mLoadedPage is a comma-delimited record of page numbers,
 * and loadedPage queries it.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.function.bean.news.AudioDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoCollectionResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.datepicker.utils.DateUtils;
import com.cyrano.somnambulist.mvp.contract.news.NewsAudioDetailContract;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsAudioDetailPresenter implements NewsAudioDetailContract.Presenter {

    /**
     * Null until attachView and again after detachView; viewNotNull treats both cases, and a
     * collected view, as no view.
     */
    private WeakReference<NewsAudioDetailContract.View> mView = null;

    private String        chapterName   = null;
    /**
     * Copied into the history record as its last chapter when saveHistoryRecord's mapping runs.
     */
    private int           mPosition     = 0;
    /**
     * 章节对象集合
     */
    private List<Chapter> mChapters     = null;
    /**
     * 已加载页码，逗号分割
     */
    private StringBuilder mLoadedPage   = null;

    public NewsAudioDetailPresenter() {
        // Created here so loadedPage and getLoadedPage never meet a null builder.
        mLoadedPage = new StringBuilder();
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Override
    public void attachView(NewsAudioDetailContract.View mView) {
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    private void loadChapter(){}

    @Override
    public void loadPage(int page) {
    }

    /**
     * 判断当前页是否已经加载
     */
    @Override
    public boolean loadedPage(int page) {
        // Matches only a page wrapped in commas on both sides, so each entry must be stored with a
        // leading and trailing comma; for content ",2,13," page 13 is found but page 3 is not,
        // because ",3," never occurs.
        return -1 != mLoadedPage.indexOf("," + page + ",");
    }

    @Override
    public StringBuilder getLoadedPage() {
        // Returns the live builder rather than a copy, so a caller that appends to it changes what
        // loadedPage reports.
        return mLoadedPage;
    }

    @Override
    public void saveHistoryRecord(final AudioArticleDetailInfoBean articleDetailInfoBean) {
        // A null bean returns before anything is subscribed, so no history record is written.
        if (null == articleDetailInfoBean) {
            return;
        }
        // Subscribing returns at once; the record is built and saved on the computation scheduler,
        // off the caller's thread.
        Single.just(articleDetailInfoBean)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<AudioArticleDetailInfoBean, HistoryAudio>() {
                    @Override
                    public HistoryAudio apply(AudioArticleDetailInfoBean allAudioListBean) throws Exception {
                        if (null == allAudioListBean) {
                            return new HistoryAudio();
                        }
                        HistoryAudio audio = new HistoryAudio();
                        audio.setAuthor(allAudioListBean.getAuthor());
                        // The chapter count is the size of the article's audio list; an exception
                        // thrown inside this mapping reaches onError, which does nothing, so no
                        // record is saved.
                        audio.setChapterNumber(allAudioListBean.getAudio_list().size());
                        audio.setCover("");
                        audio.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
                        audio.setId(allAudioListBean.getArticle_id());
                        // Reads mPosition when the mapping runs on the computation thread, not
                        // when saveHistoryRecord was called.
                        audio.setLastChapter(mPosition);
                        audio.setPlayCount(allAudioListBean.getView_count());
                        audio.setTimeLength(allAudioListBean.getFile_length());
                        audio.setTitle(allAudioListBean.getTitle());
                        return audio;
                    }
                })
                .subscribe(new SingleObserver<HistoryAudio>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HistoryAudio historyAudio) {
                        if (null == historyAudio) {
                            return;
                        }
                        // Only a non-null mapped record reaches the history store.
                        HistoryRecordHelper.saveHistoryRecord(historyAudio);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private boolean viewNotNull() {
        // False before attachView, after detachView, or once the weak reference has been cleared.
        return !(mView == null || mView.get() == null);
    }

    /**
     * 获取音频数据
     */
    @Override
    public void getAudioInfo(String articleId, String category, String title) {
        // 参数不全且界面仍在时不请求
        if ((TextUtils.isEmpty(articleId) || TextUtils.isEmpty(category) || TextUtils.isEmpty(title)) && viewNotNull()) {
            return;
        }
        // The request and the download-state mapping both run on the io scheduler, so the database
        // lookup stays off the main thread; only the subscriber below runs on the main thread.
        ApiManager.getNewsService()
                .getAudioPlayInfo(ParamFactory.getAudioArticleDetailParams(articleId, category, title))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<AudioDetailInfoResultBean>, BaseResponse<AudioDetailInfoResultBean>>() {
                    @Override
                    public BaseResponse<AudioDetailInfoResultBean> apply(BaseResponse<AudioDetailInfoResultBean> baseResponse) throws Exception {
                        // A response with no result or no article info passes through unchanged,
                        // so onNext decides how to report it.
                        if (null == baseResponse || null == baseResponse.getResult() || null == baseResponse.getResult().getArticle_info()) {
                            return baseResponse;
                        }
                        AudioArticleDetailInfoBean audio = baseResponse.getResult().getArticle_info();
                        // The download flag is set only when both the article id and the mp3 URL
                        // are non-empty; otherwise the bean keeps whatever value it arrived with.
                        if(!TextUtils.isEmpty(audio.getArticle_id()) && !TextUtils.isEmpty(audio.getMp3_http_file())) {
                            // Looks up a stored download by article id and remote URL; the three
                            // outcomes below give flag 0 for no record, 1 for a record with an
                            // empty path, and 2 for a record with a path.
                            NewsAudio queryCondition = DownloadHelper.loadNewsAudio(audio.getArticle_id(), audio.getMp3_http_file());
                            if (null == queryCondition) {
                                audio.setDownloaded((short) 0);
                            } else {
                                if (TextUtils.isEmpty(queryCondition.getPath())) {
                                    audio.setDownloaded((short) 1);
                                } else {
                                    audio.setDownloaded((short) 2);
                                    // With a stored path, the remote URL in the bean is replaced
                                    // by that path, so the view and the database save below
                                    // receive the local location.
                                    audio.setMp3_http_file(queryCondition.getPath());
                                }
                            }
                        }
                        return baseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioDetailInfoResultBean>>() {

                    @Override
                    public void onNext(BaseResponse<AudioDetailInfoResultBean> response) {
                        // Drops the response when the view is gone, so nothing below can
                        // dereference a cleared reference.
                        if (!viewNotNull()){
                            return;
                        }
                        if (null == response.getResult() || null == response.getResult().getStatus_info()) {
                            mView.get().showMessage("音频数据获取失败，请返回重试~");
                            return;
                        }
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Status code 100 is the only branch that updates the view and saves the
                        // article; any other code shows the server's status message instead.
                        if (100 == statusInfo.getStatus_code()){
                            AudioArticleDetailInfoBean detailInfoBean = response.getResult().getArticle_info();
                            mView.get().updateView(detailInfoBean);
                            GreenDaoDataBaseHelper.getInstance().save(detailInfoBean,"3");
                        } else {
                            mView.get().showMessage(statusInfo.getStatus_message());
                        }
                    }

                    // Stream failures show the same fixed message as a missing result, so the user
                    // sees one message for both.
                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().showMessage("音频数据获取失败，请返回重试~");
                        }
                    }
                });
    }

    /**
     * Posts a comment; the first flag of commentResult is true only when the status code is 100
     * and operate status is 1, and the second flag is true only from onError.
     */
    @Override
    public void doUserComment(String username, String userId, String userHeadImg, String articleId, String columnId, String articleTitle, String content, String reply_comment_id) {

        // The first argument comes from AppInfoManager.getUserId, while the userId parameter is
        // passed separately further along the same parameter list.
        ApiManager.getNewsService().doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(AppInfoManager.getUserId(), articleId, userHeadImg, username, userId, reply_comment_id, columnId, articleTitle, content))
                .compose(new IoMainScheduler<DoCommentResponse>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @Override
                    public void onNext(DoCommentResponse doCommentResponse) {
                        DoCommentResponse.ResultBean resultBean = doCommentResponse.getResult();
                        if (resultBean.getStatus_info().getStatus_code() == 100) {
                            // Status 100 alone is not success: an operate status other than 1 is
                            // still reported as a failed comment with a fixed message.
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
                            mView.get().commentResult(false,true,e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends a collection action and passes actionType back to collectResult so the view can tell
     * which action finished.
     */
    @Override
    public void doNewsArticleCollection(String usrName, String userId, String userhead, String actionType) {
        ApiManager.getNewsService()
                .doNewsArticleCollect(ParamFactory.getNewsArticleCollect(AppInfoManager.getUserId(), "1", usrName, userId, userhead, actionType))
                .compose(new IoMainScheduler<DoCollectionResponse>())
                .subscribe(new AdoreSubscriber<DoCollectionResponse>() {
                    @Override
                    public void onNext(DoCollectionResponse doCollectionResponse) {
                        // The view check comes before reading the result, so a response after
                        // detachView is never inspected.
                        if (viewNotNull()) {
                            DoCollectionResponse.Result result = doCollectionResponse.getResult();
                            if (result.getStatusInfo().getStatus_code() == 100) {
                                mView.get().collectResult(true,false ,actionType, "");
                            } else {
                                mView.get().collectResult(false,false ,actionType, result.getStatusInfo().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            // The second flag is true only here, marking a stream failure rather
                            // than a rejected status.
                            mView.get().collectResult(false,true ,actionType, e.getMessage());
                        }
                    }
                });
    }

    private void deleteFromLoadedPage(int position) {
        String pos = "," + position + ",";
        if (-1 != (mLoadedPage + ",").indexOf(pos)) {
            int start = mLoadedPage.indexOf(pos);
            mLoadedPage.delete(start, start + pos.length());
        }
    }
}
