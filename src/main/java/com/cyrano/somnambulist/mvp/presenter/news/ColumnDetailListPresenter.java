/*
 * Loads the audio article list of one column, marks each article with its local download state,
 * and reports the column-wide download state to a weakly held view. The paged and full-list
 * loaders run the network call and the download-state merge on an IO thread, then hand results to
 * the view on the main thread. Only a successful full-list load fills mAllAudioList, which
 * download() and the column-state check then work from. The offline loader skips the network and
 * rebuilds the list from audio already stored locally. attachView must run before any loader,
 * because several paths dereference mView without checking it.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.greendao.GreenDaoManager;
import com.cyrano.downloadlibrary.greendao.NewsColumnDao;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.AudioClassArticleListResultBean;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.mvp.contract.news.IColumnDetailListViewContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every request is fire-and-forget: no subscription is kept, so a detached view is handled only by
 * the checks inside each callback.
 */
public class ColumnDetailListPresenter implements IColumnDetailListViewContract.Presenter {

    /**
     * Null until attachView; after detachView the reference stays but get() returns null, which is
     * what every callback tests before touching the view.
     */
    private WeakReference<IColumnDetailListViewContract.View> mView;
    /**
     * Page size sent with each paged request; the full-list request does not use it.
     */
    private int pageLimit = 10;
    /**
     * Full column list from the last successful getListData(columnId); null before that, and read
     * later on IO threads by download() and the column-state calculation.
     */
    private List<ColumnDetailListBean> mAllAudioList = null;

    @Override
    public void getListData(final int page, final String columnId) {
        // A missing column id ends the call with a fixed error for this page and no request; mView
        // is used unchecked here, so a view must already be attached.
        if (TextUtils.isEmpty(columnId)) {
            mView.get().closeAnimation();
            mView.get().getDataError(false, page, "\u680f\u76eeid\u4e0d\u5b58\u5728~");
            return;
        }
        // The request and the merge both run off the main thread, and only the subscriber
        // callbacks are moved to the main thread.
        ApiManager.getNewsService()
                .getAudioClassArticleList(ParamFactory.getAudioClassArticleListParams("19", columnId, page, pageLimit))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<AudioClassArticleListResultBean>, BaseResponse<AudioClassArticleListResultBean>>() {
                    @Override
                    public BaseResponse<AudioClassArticleListResultBean> apply(BaseResponse<AudioClassArticleListResultBean> response) throws Exception {
                        // Empty or missing results pass through unchanged so that onNext, not the
                        // merge, decides between success and error.
                        if (response == null || response.getResult() == null || response.getResult().getArticle_list() == null || response.getResult().getArticle_list().size() == 0) {
                            return response;
                        }

                        // The converted list is used only to look up download state for every
                        // article in one batch.
                        List<NewsAudio> newsAudioList = BeanConvertUtils.columnDetailListBeanList2NewsAudioList(response.getResult().getArticle_list());
                        if (newsAudioList == null || newsAudioList.size() == 0) {
                            return response;
                        }

                        // Keys are built as article id, a comma, then the mp3 URL; for example,
                        // article "12" with URL "a.mp3" is looked up as "12,a.mp3".
                        Map<String, Short> downloadStateMap = DownloadHelper.getDownloadState(newsAudioList);
                        if (downloadStateMap != null) {
                            for (ColumnDetailListBean bean : response.getResult().getArticle_list()) {
                                // Articles without an id or URL cannot form a key and keep
                                // whatever download flag they already had.
                                if (bean == null || TextUtils.isEmpty(bean.getArticle_id()) || TextUtils.isEmpty(bean.getMp3_http_file())) {
                                    continue;
                                }
                                Short s = downloadStateMap.get(bean.getArticle_id() + "," + bean.getMp3_http_file());
                                // An article absent from the map has no local record and is marked
                                // 0.
                                bean.setDownloaded(s == null ? (short) 0 : s);
                            }
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioClassArticleListResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The page number goes back with the error so the view knows which page
                        // failed; a null exception message becomes an empty string.
                        if (!viewNotNull()) return;
                        mView.get().closeAnimation();
                        mView.get().getDataError(false, page, e.getMessage() == null ? "" : e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<AudioClassArticleListResultBean> response) {
                        if (!viewNotNull()) return;
                        mView.get().closeAnimation();
                        if (response == null || response.getResult() == null) {
                            mView.get().getDataError(false, page, "");
                            return;
                        }

                        StatusInfo info = response.getResult().getStatus_info();
                        // Status code 100 is handled as success and passes the page info along
                        // with the list; any other code shows the server's status message as the
                        // error.
                        if (100 == info.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            List<ColumnDetailListBean> allList = response.getResult().getArticle_list();
                            mView.get().updateList(page, allList, pageInfo);
                        } else
                            mView.get().getDataError(false, page, info.getStatus_message());

                    }
                });
    }

    /**
     * Unpaged load of the whole column; on success its result becomes the cached list used by the
     * download methods.
     */
    @Override
    public void getListData(final String columnId) {
        if (TextUtils.isEmpty(columnId)) {
            mView.get().closeAnimation();
            mView.get().getDataError(false, 1, "\u680f\u76eeid\u4e0d\u5b58\u5728~");
            return;
        }
        // retry(3) resubscribes the request up to three more times before an error reaches
        // onError; it sits before map, so exceptions thrown in the merge are not retried.
        ApiManager.getNewsService()
                .getAudioClassArticleList(ParamFactory.getAudioClassArticleListParams("19", columnId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3)
                .map(new Function<BaseResponse<AudioClassArticleListResultBean>, BaseResponse<AudioClassArticleListResultBean>>() {
                    // Same download-state merge as in the paged loader, with the same key format
                    // and the same 0 default.
                    @Override
                    public BaseResponse<AudioClassArticleListResultBean> apply(BaseResponse<AudioClassArticleListResultBean> response) throws Exception {
                        if (response == null || response.getResult() == null || response.getResult().getArticle_list() == null || response.getResult().getArticle_list().size() == 0) {
                            return response;
                        }

                        List<NewsAudio> newsAudioList = BeanConvertUtils.columnDetailListBeanList2NewsAudioList(response.getResult().getArticle_list());
                        if (newsAudioList == null || newsAudioList.size() == 0) {
                            return response;
                        }

                        Map<String, Short> downloadStateMap = DownloadHelper.getDownloadState(newsAudioList);
                        if (downloadStateMap != null) {
                            for (ColumnDetailListBean bean : response.getResult().getArticle_list()) {
                                if (bean == null || TextUtils.isEmpty(bean.getArticle_id()) || TextUtils.isEmpty(bean.getMp3_http_file())) {
                                    continue;
                                }
                                Short s = downloadStateMap.get(bean.getArticle_id() + "," + bean.getMp3_http_file());
                                bean.setDownloaded(s == null ? (short) 0 : s);
                            }
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioClassArticleListResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failure here shows only a fixed message; unlike the paged loader it does
                        // not call closeAnimation or getDataError.
                        if (mView != null && mView.get() != null) {
                            mView.get().showMessage("\u83b7\u53d6\u680f\u76ee\u97f3\u9891\u5217\u8868\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AudioClassArticleListResultBean> response) {
                        if (!viewNotNull()) return;
                        mView.get().closeAnimation();
                        if (response == null || response.getResult() == null) {
                            mView.get().showMessage("\u83b7\u53d6\u680f\u76ee\u97f3\u9891\u5217\u8868\u5931\u8d25");
                            return;
                        }

                        StatusInfo info = response.getResult().getStatus_info();
                        if (100 == info.getStatus_code()) {
                            // The cache must be replaced before getDownloadState runs, because
                            // that calculation reads mAllAudioList.
                            mAllAudioList = response.getResult().getArticle_list();
                            mView.get().updateView(mAllAudioList);

                            // The column-wide state is recomputed each time a fresh full list
                            // arrives.
                            getDownloadState(columnId, mAllAudioList);
                        } else
                            mView.get().showMessage(info.getStatus_message());

                    }
                });
    }

    /**
     * Returns the cached field itself, so it is null until a full load has succeeded.
     */
    @Override
    public List<ColumnDetailListBean> getAllAudioList() {
        return mAllAudioList;
    }

    /**
     * Older variant that passes the stored column record straight to the view instead of computing
     * a state value.
     */
    @Override
    @Deprecated
    public void getDownloadState(String columnId) {
        if (TextUtils.isEmpty(columnId)) return;

        Observable.just(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, NewsColumn>() {

                    @Override
                    public NewsColumn apply(String columnId) throws Exception {
                        // uniqueOrThrow throws when no row matches, so for an unknown column
                        // onNext is never reached and the view gets no update.
                        return GreenDaoManager.getInstance().getSession().getNewsColumnDao().queryBuilder().where(NewsColumnDao.Properties.ClassId.eq(columnId)).uniqueOrThrow();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<NewsColumn>() {
                    @Override
                    public void onNext(NewsColumn newsColumn) {
                        super.onNext(newsColumn);
                        if (mView != null && mView.get() != null) {
                            mView.get().updateDownloadState(newsColumn);
                        }
                    }
                });
    }

    /**
     * Derives one state for the whole column: 0 for not downloaded, 1 for downloading, 2 for all
     * downloaded. With missing input the view gets 0 at once on the calling thread.
     */
    public void getDownloadState(String columnId, final List<ColumnDetailListBean> allAudioList) {
        if (TextUtils.isEmpty(columnId) || allAudioList == null || allAudioList.size() == 0) {
            if (mView != null && mView.get() != null) {
                mView.get().updateDownloadState((short) 0);
            }
            return;
        }

        Observable.just(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Short>() {

                    @Override
                    public Short apply(String columnId) throws Exception {
                        //构造数据在云端上的所有音频的文章id集合
                        StringBuffer allArticleIdString = new StringBuffer();
                        // Each id is wrapped in commas so that a contains check matches whole ids
                        // only; ids 12 and 3 give ",12,,3,", and ",2," is not found inside it.
                        for (ColumnDetailListBean bean : mAllAudioList) {
                            if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) continue;
                            allArticleIdString.append(String.format(",%s,", bean.getArticle_id()));
                        }
                        // If no article has an id there is nothing to compare, so the state is 0.
                        if (TextUtils.isEmpty(allArticleIdString))
                            return (short) 0; //云端所有音频的你文章id集合为空

                        NewsColumn newsColumn = DownloadHelper.loadNewsColumn(columnId);
                        // Without a stored column record neither the downloading check nor the
                        // downloaded check can apply, so the state is 0.
                        if (newsColumn == null) return (short) 0;

                        String allArticleIdString_unStr = allArticleIdString.toString();
                        //若allDownload=true且有云端音频正在下载，则为下载中
                        List<NewsAudio> downloadingNewsAudioList = DownloadHelper.getDownloadingNewsAudioByColumn(columnId);
                        // State 1 needs both the column's allDownload flag and at least one
                        // in-progress audio whose id is in the current list; in-progress audio
                        // from other lists is ignored.
                        if (downloadingNewsAudioList != null && downloadingNewsAudioList.size() != 0 && newsColumn.getAllDownload()) {
                            for (NewsAudio x : downloadingNewsAudioList) {
                                if (x == null || TextUtils.isEmpty(x.getArticleId())) continue;
                                if (!allArticleIdString_unStr.contains(String.format(",%s,", x.getArticleId())))
                                    continue;
                                return (short) 1;
                            }
                        }

                        //若本地已经下载的集合为空，则为未下载
                        List<NewsAudio> downloadedNewsAudioList = DownloadHelper.getDownloadedNewsAudioByColumn(columnId);
                        if (downloadedNewsAudioList == null || downloadedNewsAudioList.size() == 0)
                            return (short) 0;

                        //从云端文章id集合中移除已经下载的文章id
                        for (NewsAudio x : downloadedNewsAudioList) {
                            if (x == null || TextUtils.isEmpty(x.getArticleId())) continue;
                            if (!allArticleIdString_unStr.contains(String.format(",%s,", x.getArticleId())))
                                continue;
                            // replace removes every copy of the token, so an id listed twice in
                            // the list is cleared by one downloaded record.
                            allArticleIdString_unStr = allArticleIdString_unStr.replace(String.format(",%s,", x.getArticleId()), "");
                        }
                        if (allArticleIdString_unStr.isEmpty())
                            return (short) 2; //云端所有音频均在下载的音频中，才是全部下载

                        // Partly downloaded columns fall here and show as not downloaded.
                        return (short) 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Short>() {
                    @Override
                    public void onNext(Short state) {
                        super.onNext(state);
                        if (mView != null && mView.get() != null) {
                            mView.get().updateDownloadState(state.shortValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base observer; the view keeps its previous state.
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the list from audio already stored locally for this column and never calls the
     * network.
     */
    @Override
    public void getListDataByOffline(String columnId) {
        if (TextUtils.isEmpty(columnId)) return;

        Observable.just(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, List<NewsAudio>>() {

                    @Override
                    public List<NewsAudio> apply(String columnId) throws Exception {
                        // Null results are replaced with empty lists because an RxJava 2 map may
                        // not emit null; a null would fail the stream instead of reaching onNext.
                        if (TextUtils.isEmpty(columnId)) return new ArrayList<NewsAudio>();
                        List<NewsAudio> list = DownloadHelper.getDownloadedNewsAudioByColumn(columnId);
                        return list == null ? new ArrayList<NewsAudio>() : list;
                    }
                })
                .map(new Function<List<NewsAudio>, List<ColumnDetailListBean>>() {

                    @Override
                    public List<ColumnDetailListBean> apply(List<NewsAudio> list) throws Exception {
                        if (list == null || list.size() == 0) return new ArrayList<>();
                        // Conversion from stored audio to list beans is delegated, and a null
                        // result is normalized the same way.
                        List<ColumnDetailListBean> result = BeanConvertUtils.newsAudioList2ColumnDetailList(list);
                        return result == null ? new ArrayList<ColumnDetailListBean>() : result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<ColumnDetailListBean>>() {
                    @Override
                    public void onNext(List<ColumnDetailListBean> list) {
                        super.onNext(list);
                        //不为空才刷新
                        if (mView != null && mView.get() != null && list != null && list.size() != 0) {
                            mView.get().updateListByOffline(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only reach the base observer, and the view keeps its current
                        // list.
                        super.onError(e);
                    }
                });
    }

    /**
     * Queues a download for each cached article that has no local record yet; it does nothing
     * until a full-list load has filled the cache.
     */
    @Override
    public void download() {
        if (mAllAudioList == null || mAllAudioList.size() == 0) return;

        Observable.just(mAllAudioList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<List<ColumnDetailListBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<ColumnDetailListBean> allAudioList) throws Exception {
                        List<String> downloadArticleIdPool = new ArrayList<>(); //下载过程中添加的文章id集合
                        if (allAudioList == null || allAudioList.size() == 0) return downloadArticleIdPool;
                        for (ColumnDetailListBean x : allAudioList) {
                            if (x == null || TextUtils.isEmpty(x.getArticle_id()) || TextUtils.isEmpty(x.getMp3_http_file()))
                                continue;
                            // A record is looked up by article id plus mp3 URL; any article that
                            // already has one is skipped whatever its state, so calling this twice
                            // does not queue duplicates.
                            NewsAudio newsAudio = DownloadHelper.loadNewsAudio(x.getArticle_id(), x.getMp3_http_file());
                            if (newsAudio == null) {
                                // Only articles that were actually queued are added to the pool
                                // returned to the view.
                                DownloadHelper.download(BeanConvertUtils.columnListBean2NewsAudio(x));
                                downloadArticleIdPool.add(x.getArticle_id());
                            }
                        }
                        return downloadArticleIdPool;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> downloadArticleIdList) {
                        super.onNext(downloadArticleIdList);
                        // An empty pool means nothing new was queued, and the view is left alone.
                        if (downloadArticleIdList == null || downloadArticleIdList.size() == 0 || mView == null || mView.get() == null)
                            return;
                        // The view receives only the ids queued by this call, not the whole list.
                        mView.get().updateList(downloadArticleIdList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Clears the stored column's allDownload flag; once cleared, getDownloadState no longer
     * reports 1 for this column.
     */
    @Override
    public void updateAllDownload(String columnId) {
        if (TextUtils.isEmpty(columnId)) return;

        Observable.just(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdoreObserver<String>() {
                    // With no map step the load and save run inside onNext on the IO thread, and
                    // the view is never notified.
                    @Override
                    public void onNext(String columnId) {
                        super.onNext(columnId);

                        NewsColumn n = DownloadHelper.loadNewsColumn(columnId);
                        // A column with no stored record is left as it is.
                        if (n == null) return;
                        n.setAllDownload(false);
                        DownloadHelper.save(n);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void attachView(IColumnDetailListViewContract.View view) {
        // A new attach replaces any earlier reference, so only the latest view receives callbacks.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Clearing instead of nulling the field keeps later callbacks from throwing on mView
        // itself; they see get() return null and stop.
        if (mView != null) mView.clear();
    }

    /**
     * Used by the list loaders' callbacks; the other callbacks repeat the same check inline.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
