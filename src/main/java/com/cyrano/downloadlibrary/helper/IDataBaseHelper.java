/*
 * Declares the storage contract the download library uses for magazines and their parts, news
 * columns, videos, news audio, audio items and their chapters, bookshelf entries, read cache and
 * history records. FileDownloaderHelper gets it through HelperFactory and calls the save methods
 * from its finish listeners to record local file paths. It also calls loadNewsColumn to reload a
 * column before incrementing that column's counter. Some reads return RxJava Single or Observable
 * values that callers must subscribe to, while others return results directly. Several names, such
 * as save, exist, remove and saveHistoryRecord, are overloaded by argument type.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.BaseHistory;
import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.Magazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.ReadCache;
import com.cyrano.downloadlibrary.bean.Video;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface IDataBaseHelper {
    void saveMagazine(MagazineGeneral book);

    MagazineGeneral getMagazineGeneral(String parentId);

    void saveMagazineSub(MagazineSub book);

    MagazineSub getMagazineSub(String id);

    void saveMagazineCatalogList(List<MagazineCatalog> list);

    List<MagazineCatalog> getMagazineCatalogBySub(String subId);

    void saveMagazineArticleList(List<MagazineArticle> list);

    List<MagazineArticle> getMagazineArticleBySub(String subId);

    List<MagazineArticle> getMagazineArticleByCatalog(String subId,
                                                      String catalogId);

    void saveMagazineArticle(MagazineArticle article);

    void saveMagazineImageList(List<MagazineImage> list);

    List<MagazineImage> getMagazineImageBySub(String subId);

    void saveMagazineImage(MagazineImage image);

    Single<List<MagazineArticle>> loadDownLoadingMagazineArticleList();

    Single<List<MagazineImage>> loadDownloadingMagazineImageList();

    Single<List<MagazineSub>> loadDownLoadingMagazineCoverList();

    MagazineArticle getArticle(String id);

    /**
     * Called by FileDownloaderHelper only after a PDF task completes, with the local file path.
     */
    void saveMagazinePdfPath(String id, String pdfPath);

    /**
     * Called with the remote URL before the matching PDF task starts, keyed by the same id as the
     * path.
     */
    void saveMagazinePdfUrl(String id, String pdfUrl);

    Single<List<MagazineSub>> loadDownLoadingMagazinePdfList();

    void DelVideoItem(String id);

    void DelVoiceItem(String id);

    List<Magazine> getMagazineList();

    // News
    void save(NewsColumn column);

    /**
     * These save overloads are chosen by the argument's static type; the download listeners call
     * them after setting the local path on the bean.
     */
    void save(Video video);

    void save(NewsAudio audio);

    List<NewsColumn> getDownloadingNewsColumnList();

    List<Video> getDownloadingVideoList();

    List<Video> getAccomplishVideoList();

    List<NewsAudio> getDownloadingNewsAudioList();

    List<NewsAudio> getAccomplishNewsAudioList();

    List<BookshelfMagazine> getBookshelfMagazineList();

    void addBookshelf(BookshelfMagazine magazine);

    void remove(BookshelfMagazine magazine);

    List<MagazineSub> getDownloadMagazineList();

    void updateMagazineDownloadState(String subId, boolean downloaded);

    short getMagazineDownloadState(String subId);

    Video loadVideo(String id);

    Map<String, Short> getDownloadState(List<NewsAudio> newsAudioList);

    /**
     * Read inside the class lock in FileDownloaderHelper to get the current download and file
     * counts before incrementing; those callers treat a null result as nothing to update.
     */
    NewsColumn loadNewsColumn(String columnId);

    NewsAudio loadNewsAudio(String columnId, String audioUrl);

    List<NewsAudio> getDownloadingNewsAudioByColumn(String classId);

    List<NewsAudio> getDownloadedNewsAudioByColumn(String classId);

    Single<ReadCache> getReadCache(Long id);

    void saveReadCache(ReadCache cache);

    // History
    void saveHistoryRecord(HistoryMagazine history);
    void saveHistoryRecord(HistoryAudio history);

    /**
     * Paged by page and pageSize, and delivered asynchronously as a Single.
     */
    Single<BaseHistory<HistoryItemListByDay<HistoryAudio>>> getHistoryAudioList(int page, int pageSize);
    Single<BaseHistory<HistoryItemListByDay<HistoryMagazine>>> getHistoryMagazineList(int page, int pageSize);

    void removeHistoryRecord(HistoryAudio history);
    void removeHistoryRecord(HistoryMagazine history);

    boolean exist(HistoryAudio history);
    boolean exist(HistoryMagazine history);

    boolean exist(Audio audio);
    boolean exist(MagazineSub sub);
    boolean exist(BookshelfMagazine magazine);
    boolean exist(MagazineArticle article);
    boolean exist(MagazineCatalog catalog);
    boolean exist(MagazineImage image);
    boolean exist(MagazineGeneral general);
    boolean exist(ReadCache cache);

    // Audio
    List<Audio> getDownloadAudioList();
    void updateLastPlayChapter(String audioId, int itemId);
    void saveAudio(Audio audio);

    Single<List<AudioChapter>> loadDownloadingChapterList();
    Observable<List<AudioChapter>> loadDownloadedChapterList(Audio audio);

    Observable<List<AudioChapter>> loadChapterListByAudio(Audio audio);
    /**
     * Called after a chapter download completes, once the chapter's audio field has been set to
     * the local path.
     */
    void saveAudioChapter(AudioChapter chapter);

    boolean exist(AudioChapter chapter);

    /**
     * The Audio and MagazineSub removals report their outcome through a Single<Boolean>, while the
     * bookshelf removal returns nothing.
     */
    Single<Boolean> remove(Audio audio);

    void updateArticleCollectState(String articleId, int collect);

    Single<Boolean> remove(MagazineSub sub);

}
