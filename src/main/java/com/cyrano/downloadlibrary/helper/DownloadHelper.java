/*
 * Static entry point for offline downloads of audio chapters, news audio, news columns, videos and
 * magazine parts. Each download method first writes its records through HelperFactory's database
 * helper and then hands them to HelperFactory's download helper, and the query methods pass
 * straight through to the database helper. initFileDownloader has to run first, because it fills
 * DEFAULT_SAVE_PATH and sets up FileDownloader. startDownloadingTask and resumeDownload reload the
 * lists returned by the database helper's downloading queries and restart them. Download state
 * reaches listeners as MessageEvent posts on the default EventBus.
 */
package com.cyrano.downloadlibrary.helper;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineDownloadingTask;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.utils.BeanConvertUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadHelper {

    //文件保存的总路径
    public static String DEFAULT_SAVE_PATH;

    /**
     * Picks the save root before FileDownloader is set up: the app-specific external Downloads
     * directory when SDCardUtils reports the card enabled, otherwise the internal files directory.
     */
    public static void initFileDownloader(Application app) {
        // 文件默认保存路径
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            DEFAULT_SAVE_PATH = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();//获取外部下载文件夹
        } else {
            DEFAULT_SAVE_PATH = app.getFilesDir().getPath();
        }
        // FileDownloader expects this setup call from Application.onCreate, before any download is
        // started through it.
        FileDownloader.setupOnApplicationOnCreate(app);//初始化文件下载器
    }

    public static void destroy() {
        // Passes the call on to the download helper; the stored records are left as they are.
        HelperFactory.getDownloadHelper().destroy();
    }

    /**
     * A null audio gives null, not an empty Observable, so callers must check the result before
     * subscribing.
     */
    public static Observable<List<AudioChapter>> loadChapterListByAudio(Audio audio) {
        if (audio == null) {
            return null;
        }
        return HelperFactory.getDataBaseHelper().loadChapterListByAudio(audio);
    }

    public static Observable<List<AudioChapter>> loadDownloadedChapterList(Audio audio) {
        // Unlike loadChapterListByAudio, this has no null guard, so a null audio goes straight to
        // the database helper.
        return HelperFactory.getDataBaseHelper().loadDownloadedChapterList(audio);
    }

    public static void download(Audio audio, AudioChapter chapter) {
        // Both the audio and the chapter rows are saved before the chapter download starts,
        // through the private single-chapter overload.
        HelperFactory.getDataBaseHelper().saveAudio(audio);
        HelperFactory.getDataBaseHelper().saveAudioChapter(chapter);

        download(chapter);
    }

    public static void download(final NewsAudio audio) {
        // Returns quietly when the database helper or EventBus is missing, or when the audio has
        // no article id or no url, so no row is written and no event is posted.
        if (HelperFactory.getDataBaseHelper() == null || audio == null
                || TextUtils.isEmpty(audio.getArticleId()) || TextUtils.isEmpty(audio.getUrl())
                || EventBus.getDefault() == null) {
            return;
        }

        // Looks for an existing row by the pair of article id and url. If a row is found, no new
        // download starts and only that row's stored state is posted again.
        NewsAudio tmp = HelperFactory.getDataBaseHelper().loadNewsAudio(audio.getArticleId(), audio.getUrl());
        if (tmp == null) {
            HelperFactory.getDataBaseHelper().save(audio);

            if (!TextUtils.isEmpty(audio.getUrl())) {
                HelperFactory.getDownloadHelper().download(audio);

                MessageEvent message = BeanConvertUtils.bean2Message(audio);
                message.setSource((short) 12);
                EventBus.getDefault().post(message);
            }
        } else {
            EventBus.getDefault().post(BeanConvertUtils.bean2Message(tmp));
        }
    }

    public static void download(final NewsColumn column) {
        if (column == null || TextUtils.isEmpty(column.getClassId())) {
            return;
        }

        // Both branches save a row, and an existing row keeps all its stored fields except the
        // allDownload flag, which is copied from the incoming column.
        NewsColumn tmp = HelperFactory.getDataBaseHelper().loadNewsColumn(column.getClassId());
        if (tmp == null) {
            HelperFactory.getDataBaseHelper().save(column);
        } else {
            tmp.setAllDownload(column.getAllDownload());
            HelperFactory.getDataBaseHelper().save(tmp);
        }

        // A download starts only when no row existed before, or when the stored row has an empty
        // path. A column found with a non-empty path just gets its flag updated.
        if (tmp == null || TextUtils.isEmpty(tmp.getPath())) {
            HelperFactory.getDownloadHelper().download(column);
        }
    }

    public static NewsColumn loadNewsColumn(String classId) {
        if (TextUtils.isEmpty(classId)) {
            return null;
        }

        return HelperFactory.getDataBaseHelper().loadNewsColumn(classId);
    }

    public static Map<String, Short> getDownloadState(List<NewsAudio> audioList) {
        // Gives a map from String keys to Short state codes; the keys and codes are whatever the
        // database helper uses.
        return HelperFactory.getDataBaseHelper().getDownloadState(audioList);
    }

    public static NewsAudio loadNewsAudio(String classId, String url) {
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(url)) {
            return null;
        }
        // An empty id or url gives null without touching the database.
        return HelperFactory.getDataBaseHelper().loadNewsAudio(classId, url);
    }

    public static Single<MagazineDownloadingTask> startDownloadingTask() {

        // This chapter subscription starts as soon as the method is called, even if no one
        // subscribes to the returned Single. No scheduler is set here, so it runs on whatever
        // thread the database helper's Single uses.
        loadDownloadingChapterList()
                .subscribe(new SingleObserver<List<AudioChapter>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<AudioChapter> chapters) {
                        // A null or empty chapter list starts nothing, and errors are only logged.
                        if (!(chapters == null || chapters.isEmpty())) {
                            download(chapters);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }
                });


        // The returned Single is lazy: the magazine queries and downloads run only when the caller
        // subscribes. zip waits for all four lists, so if any query fails the Single fails and
        // none of these magazine downloads start.
        return Single.zip(loadDownloadingMagazineArticleList(),
                loadDownloadingMagazineImageList(),
                loadDownloadingMagazineCoverList(),
                loadDownloadingMagazinePdfList(),
                new Function4<List<MagazineArticle>, List<MagazineImage>,
                        List<MagazineSub>, List<MagazineSub>, MagazineDownloadingTask>() {
                    @Override
                    public MagazineDownloadingTask apply(List<MagazineArticle> MagazineArticles,
                                                         List<MagazineImage> imageList,
                                                         List<MagazineSub> coverList,
                                                         List<MagazineSub> pdfList)
                            throws Exception {
                        MagazineDownloadingTask tasks = new MagazineDownloadingTask();
                        // The combiner starts the image, cover and PDF downloads and records each
                        // list in the task. An empty or null list leaves that field of the task
                        // unset.
                        if (!(imageList == null || imageList.isEmpty())) {
                            downloadImageList(imageList);
                            tasks.setImages(imageList);
                        }
                        if (!(coverList == null || coverList.isEmpty())) {
                            downloadCoverList(coverList);
                            tasks.setCovers(coverList);
                        }

                        if (!(pdfList == null || pdfList.isEmpty())) {
                            downloadPdfList(pdfList);
                            tasks.setPdfs(pdfList);
                        }

                        return tasks;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        
    }

    public static void download(MagazineGeneral magazine, MagazineSub catalog,
                                List<MagazineCatalog> list, List<MagazineArticle> MagazineArticles,
                                List<MagazineImage> imageList) {
        //杂志总表，目录子表，目录列表，文章列表，图片列表缓存数据库
        HelperFactory.getDataBaseHelper().saveMagazine(magazine);
        // Each part is saved as given, with no null check here, before any download starts.
        HelperFactory.getDataBaseHelper().saveMagazineSub(catalog);
        HelperFactory.getDataBaseHelper().saveMagazineCatalogList(list);
        HelperFactory.getDataBaseHelper().saveMagazineArticleList(MagazineArticles);
        HelperFactory.getDataBaseHelper().saveMagazineImageList(imageList);

        // Only the catalog sub-record and the image list are downloaded. The catalog list and the
        // article list are only stored.
        if (catalog != null) {
            download(catalog);
        }

        if (!(imageList == null || imageList.isEmpty())) {
            downloadImageList(imageList);
        }
    }

    public static void download(String subId, String url) {
        // Starts one PDF download for the given sub id and url, without writing anything to the
        // database first.
        HelperFactory.getDownloadHelper().downloadMagazinePdf(subId, url);
    }

    public static void downloadFinish(String subId) {
        // Sets the stored download flag for this sub id to true.
        HelperFactory.getDataBaseHelper().updateMagazineDownloadState(subId, true);
    }

    public static short getMagazineDownloadState(String magazineId) {
        // Gives the state as a short code from the database helper.
        return HelperFactory.getDataBaseHelper().getMagazineDownloadState(magazineId);
    }

    public static MagazineGeneral getMagazineGeneral(String magazineId) {
        return HelperFactory.getDataBaseHelper().getMagazineGeneral(magazineId);
    }

    public static MagazineSub getMagazineSub(String subId) {
        return HelperFactory.getDataBaseHelper().getMagazineSub(subId);
    }

    public static List<MagazineCatalog> getMagazineCatalogBySub(String subMagazineId) {
        return HelperFactory.getDataBaseHelper().getMagazineCatalogBySub(subMagazineId);
    }

    public static List<MagazineArticle> getMagazineArticleBySub(String subMagazineId) {
        return HelperFactory.getDataBaseHelper().getMagazineArticleBySub(subMagazineId);
    }

    public static List<MagazineArticle> getMagazineArticleByCatalog(String subMagazineId, String catalogId) {
        return HelperFactory.getDataBaseHelper().getMagazineArticleByCatalog(subMagazineId, catalogId);
    }

    public static List<MagazineImage> getMagazineImageBySub(String subMagazineId) {
        return HelperFactory.getDataBaseHelper().getMagazineImageBySub(subMagazineId);
    }

    public static List<MagazineSub> getDownloadMagazineList() {
        return HelperFactory.getDataBaseHelper().getDownloadMagazineList();
    }

    public static List<Audio> getDownloadAudioList() {
        return HelperFactory.getDataBaseHelper().getDownloadAudioList();
    }

    public static Single<Boolean> remove(MagazineSub pdf) {
        // The database helper does the removal, and its Single reports success as a Boolean.
        return HelperFactory.getDataBaseHelper().remove(pdf);
    }

    public static Single<Boolean> remove(Audio audio) {
        return HelperFactory.getDataBaseHelper().remove(audio);
    }
//------------------------------文章收藏-----------------------------------//

    public static void save(MagazineArticle article) {
        // Stores a single article. This belongs to the article-collection group, which shares the
        // same database helper as the downloads.
        HelperFactory.getDataBaseHelper().saveMagazineArticle(article);
    }

    public static void save(NewsColumn column) {
        HelperFactory.getDataBaseHelper().save(column);
    }

    public static MagazineArticle getArticle(String articleId) {
        return HelperFactory.getDataBaseHelper().getArticle(articleId);
    }

    public static void updateArticleCollectState(String articleId, int collectState) {
        // Writes the collect state for the article id as given.
        HelperFactory.getDataBaseHelper().updateArticleCollectState(articleId, collectState);
    }

    public static void resumeDownload() {
        // Each resume call subscribes on the io scheduler and returns at once, so the three
        // restarts run at the same time and may finish in any order.
        resumeDownloadNewsAudio();
        resumeDownloadNewsColumnCover();
        resumeDownloadVideo();
    }

    public static void download(Video video) {
        // Same pattern as the NewsAudio overload, but rows are matched by article id only. A video
        // with no url still passes this guard.
        if (HelperFactory.getDataBaseHelper() == null || video == null || TextUtils.isEmpty(video.getArticleId())) {
            return;
        }

        Video tmp = HelperFactory.getDataBaseHelper().loadVideo(video.getArticleId());
        if (tmp == null) {
            HelperFactory.getDataBaseHelper().save(video);
            HelperFactory.getDownloadHelper().download(video);
        } else {
            // An existing video row blocks a new download, and its stored state is posted again
            // with no source set.
            EventBus.getDefault().post(BeanConvertUtils.bean2Message(tmp));
        }
    }

    public static Video loadVideo(String classId) {
        // Looks the video up by article id, with no empty-value guard.
        return HelperFactory.getDataBaseHelper().loadVideo(classId);
    }


    public static List<NewsAudio> getDownloadingNewsAudioByColumn(String classId) {
        // An empty column id gives null rather than an empty list.
        if (TextUtils.isEmpty(classId)) {
            return null;
        }

        return HelperFactory.getDataBaseHelper().getDownloadingNewsAudioByColumn(classId);
    }

    public static List<NewsAudio> getDownloadedNewsAudioByColumn(String classId) {
        // This method also returns null when the database helper is missing, which
        // getDownloadingNewsAudioByColumn does not check.
        if (TextUtils.isEmpty(classId) || HelperFactory.getDataBaseHelper() == null) {
            return null;
        }

        return HelperFactory.getDataBaseHelper().getDownloadedNewsAudioByColumn(classId);
    }

    //---------------------------------数据库操作方法------------------------------------------------+

    private static Single<List<AudioChapter>> loadDownloadingChapterList() {
        // The private loaders below wrap the database helper's Single queries so
        // startDownloadingTask can zip them.
        return HelperFactory.getDataBaseHelper().loadDownloadingChapterList();
    }

    private static Single<List<MagazineArticle>> loadDownloadingMagazineArticleList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazineArticleList();
    }

    private static Single<List<MagazineSub>> loadDownloadingMagazineCoverList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazineCoverList();
    }

    private static Single<List<MagazineSub>> loadDownloadingMagazinePdfList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazinePdfList();
    }

    private static Single<List<MagazineImage>> loadDownloadingMagazineImageList() {
        return HelperFactory.getDataBaseHelper().loadDownloadingMagazineImageList();
    }

    //下载方法
    private static void download(AudioChapter chapter) {
        // Used by download(Audio, AudioChapter) after both rows are saved.
        HelperFactory.getDownloadHelper().download(chapter);
    }

    private static void download(List<AudioChapter> list) {
        // Used by startDownloadingTask to restart the whole reloaded chapter list in one call.
        HelperFactory.getDownloadHelper().download(list);
    }

    private static void download(MagazineSub catalog) {
        // Receives the catalog sub-record from the magazine download method.
        HelperFactory.getDownloadHelper().download(catalog);
    }

    private static void downloadArticleList(List<MagazineArticle> list) {
        HelperFactory.getDownloadHelper().downloadMagazineArticle(list);
    }

    private static void downloadImageList(List<MagazineImage> list) {
        HelperFactory.getDownloadHelper().downloadMagazineImage(list);
    }

    private static void downloadCoverList(List<MagazineSub> list) {
        HelperFactory.getDownloadHelper().downloadMagazineCover(list);
    }

    private static void downloadPdfList(List<MagazineSub> list) {
        HelperFactory.getDownloadHelper().downloadMagazinePdf(list);
    }

    private static void resumeDownloadNewsAudio() {
        // Just acts as a trigger so the map step runs the blocking database query on an io thread.
        // If the query returns null, RxJava 2 turns it into an error, and the empty onError drops
        // it.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<NewsAudio>>() {
                    @Override
                    public List<NewsAudio> apply(Boolean aBoolean) throws Exception {
                        return HelperFactory.getDataBaseHelper().getDownloadingNewsAudioList();
                    }
                })
                .subscribe(new Observer<List<NewsAudio>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<NewsAudio> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        for (NewsAudio tmp : list) {
                            // Entries with no url are skipped, and each other entry is passed to
                            // the download helper one by one.
                            if (tmp == null || TextUtils.isEmpty(tmp.getUrl())) {
                                continue;
                            }
                            HelperFactory.getDownloadHelper().download(tmp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void resumeDownloadNewsColumnCover() {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<NewsColumn>>() {
                    @Override
                    public List<NewsColumn> apply(Boolean aBoolean) throws Exception {
                        // A null result is swapped for an empty list, so RxJava does not reject a
                        // null value and the stream ends quietly.
                        List<NewsColumn> list = HelperFactory.getDataBaseHelper().getDownloadingNewsColumnList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .subscribe(new Observer<List<NewsColumn>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<NewsColumn> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        for (NewsColumn tmp : list) {
                            // A column is restarted only when it has a cover value. Columns
                            // without one stay as stored.
                            if (tmp == null || TextUtils.isEmpty(tmp.getCover())) {
                                continue;
                            }
                            HelperFactory.getDownloadHelper().download(tmp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void resumeDownloadVideo() {

        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<Video>>() {
                    @Override
                    public List<Video> apply(Boolean aBoolean) throws Exception {
                        // As for columns, null becomes an empty list before it reaches the
                        // observer.
                        List<Video> list = HelperFactory.getDataBaseHelper().getDownloadingVideoList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .subscribe(new Observer<List<Video>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Video> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        for (Video tmp : list) {
                            // A video is skipped only when both its cover and its video url are
                            // empty. For example, a row with a cover but no url is still passed
                            // on.
                            if (tmp == null || (TextUtils.isEmpty(tmp.getVideoCover()) && TextUtils.isEmpty(tmp.getVideoUrl()))) {
                                continue;
                            }
                            HelperFactory.getDownloadHelper().download(tmp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取已经下载完成的音频文件列表
     */
    public static List<NewsAudio> getAudioList() {
        // The query runs on the caller's thread, unlike the resume methods, which move their
        // queries to io.
        return HelperFactory.getDataBaseHelper().getAccomplishNewsAudioList();
    }

    /**
     * 获取已经下载完成的视频文件列表
     */

    public static List<Video> getVideoList() {
        // Also runs on the caller's thread.
        return HelperFactory.getDataBaseHelper().getAccomplishVideoList();
    }

    /**
     * 删除视频文件的下载
     *
     * @param id 数据库中的ArticleId
     */

    public static void removeVideoItem(String id) {
        // Removes the video record whose article id matches the given id.
        HelperFactory.getDataBaseHelper().DelVideoItem(id);
    }

    public static void removeVoiceItem(String id) {
        // The audio counterpart of removeVideoItem; the id is passed on unchecked.
        HelperFactory.getDataBaseHelper().DelVoiceItem(id);
    }
}
