/*
 * Stores and queries offline content in a greenDAO database: magazines with their issues,
 * catalogs, articles and images, audio books with chapters, news audio, videos, news columns, a
 * bookshelf, viewing history and a read cache. Every query goes through one static DaoSession
 * obtained when the class is initialised. Most save methods call the matching exist overload,
 * which counts rows by key or by another column, and then choose update or insert; DaoException is
 * logged and swallowed, so failures reach callers only as a missing, null or empty result.
 * Download progress is tracked by columns that hold local file paths: a row whose path column is
 * still null is listed as "downloading" and a row with a path is done. The Rx methods wrap a query
 * in a Single or Observable whose work runs on the io scheduler when subscribed. getMagazineList
 * merges issue rows and bookshelf rows through one raw UNION query.
 */
package com.cyrano.downloadlibrary.helper;

import android.database.Cursor;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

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
import com.cyrano.downloadlibrary.bean.PageInfo;
import com.cyrano.downloadlibrary.bean.ReadCache;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.greendao.AudioChapterDao;
import com.cyrano.downloadlibrary.greendao.AudioDao;
import com.cyrano.downloadlibrary.greendao.BookshelfMagazineDao;
import com.cyrano.downloadlibrary.greendao.DaoSession;
import com.cyrano.downloadlibrary.greendao.GreenDaoManager;
import com.cyrano.downloadlibrary.greendao.HistoryAudioDao;
import com.cyrano.downloadlibrary.greendao.HistoryMagazineDao;
import com.cyrano.downloadlibrary.greendao.MagazineArticleDao;
import com.cyrano.downloadlibrary.greendao.MagazineCatalogDao;
import com.cyrano.downloadlibrary.greendao.MagazineGeneralDao;
import com.cyrano.downloadlibrary.greendao.MagazineImageDao;
import com.cyrano.downloadlibrary.greendao.MagazineSubDao;
import com.cyrano.downloadlibrary.greendao.NewsAudioDao;
import com.cyrano.downloadlibrary.greendao.NewsColumnDao;
import com.cyrano.downloadlibrary.greendao.ReadCacheDao;
import com.cyrano.downloadlibrary.greendao.VideoDao;
import com.cyrano.downloadlibrary.utils.BeanConvertUtils;
import com.cyrano.downloadlibrary.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOError;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

/**
 * IDataBaseHelper implementation with no instance state of its own; the package-private
 * constructor limits creation to this package, and all instances share the static session below.
 */
public class GreenDaoDataBaseHelper implements IDataBaseHelper {

    /**
     * Read once when the class is initialised and never reassigned, so the null checks on it in
     * later methods test this captured value; validateNull instead asks GreenDaoManager for its
     * current session each time.
     */
    private static final DaoSession mDaoSession = GreenDaoManager.getInstance().getSession();

    /**
     * Nothing to set up, because all state lives in the static session field.
     */
    GreenDaoDataBaseHelper() {

    }

    /**
     * 验证集合是否为空，或数据库会话不可用
     */
    private <T> boolean validateNull(List<T> list) {
        // Callers treat true as "nothing to do", so a null list, an empty list and an unavailable
        // session all lead to the same early return; remove(MagazineSub) also uses it to skip its
        // delete loops.
        return null == list || 0 == list.size() || null == GreenDaoManager.getInstance() || null == GreenDaoManager.getInstance().getSession();
    }

    /**
     * Upsert keyed by id: a null object or empty id returns at once, because exist() would report
     * false for it and the insert branch would run with no key. A DaoException from the count or
     * the write is only logged.
     */
    @Override
    public void saveMagazine(MagazineGeneral magazineGeneral) {
        if (null == magazineGeneral || TextUtils.isEmpty(magazineGeneral.getId())) {
            return;
        }

        try {
            if (exist(magazineGeneral)) {
                mDaoSession.getMagazineGeneralDao().update(magazineGeneral);
            } else {
                mDaoSession.getMagazineGeneralDao().insert(magazineGeneral);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same upsert as saveMagazine, on the issue table; an existing issue row is overwritten with
     * every field of the given object, including a pdf url or path set earlier by
     * saveMagazinePdfUrl or saveMagazinePdfPath if this object lacks them.
     */
    @Override
    public void saveMagazineSub(MagazineSub magazineSub) {
        if (null == magazineSub || TextUtils.isEmpty(magazineSub.getId())) {
            return;
        }

        try {
            if (exist(magazineSub)) {
                mDaoSession.getMagazineSubDao().update(magazineSub);
            } else {
                mDaoSession.getMagazineSubDao().insert(magazineSub);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Unlike the other savers there is no per-item id check: exist(MagazineCatalog) matches on
     * parent id plus title, so two catalogs with the same title under one parent lead to the same
     * update-or-insert choice.
     */
    @Override
    public void saveMagazineCatalogList(List<MagazineCatalog> list) {
        if (validateNull(list)) {
            return;
        }

        // The try wraps the whole loop, so a DaoException on one catalog stops the catalogs after
        // it from being saved.
        try {
            for (MagazineCatalog magazineCatalog : list) {
                if (exist(magazineCatalog)) {
                    mDaoSession.getMagazineCatalogDao().update(magazineCatalog);
                } else {
                    mDaoSession.getMagazineCatalogDao().insert(magazineCatalog);
                }
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Articles with an empty id are skipped here; saveMagazineArticle catches its own
     * DaoException, so one failing article does not stop the rest of the list.
     */
    @Override
    public void saveMagazineArticleList(List<MagazineArticle> list) {
        if (validateNull(list)) {
            return;
        }

        try {
            for (MagazineArticle magazineCatalog : list) {
                if (TextUtils.isEmpty(magazineCatalog.getId())) {
                    continue;
                }
                saveMagazineArticle(magazineCatalog);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Each image goes through saveMagazineImage, which returns on a null item and catches its own
     * DaoException, so the loop keeps going past bad entries.
     */
    @Override
    public void saveMagazineImageList(List<MagazineImage> list) {
        if (validateNull(list)) {
            return;
        }

        try {
            for (MagazineImage magazineImage : list) {
                saveMagazineImage(magazineImage);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Upsert keyed by article id; an article saved while its Audio column is null shows up in
     * loadDownLoadingMagazineArticleList until that column is filled.
     */
    @Override
    public void saveMagazineArticle(MagazineArticle magazineArticle) {
        if (null == magazineArticle || TextUtils.isEmpty(magazineArticle.getId())) {
            return;
        }

        try {
            if (exist(magazineArticle)) {
                mDaoSession.getMagazineArticleDao().update(magazineArticle);
            } else {
                mDaoSession.getMagazineArticleDao().insert(magazineArticle);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * No id is required: exist(MagazineImage) decides by thumbnail path, so an image whose thumb
     * path matches a stored row takes the update branch.
     */
    @Override
    public void saveMagazineImage(MagazineImage magazineImage) {
        if (null == magazineImage) {
            return;
        }

        try {
            if (exist(magazineImage)) {
                mDaoSession.getMagazineImageDao().update(magazineImage);
            } else {
                mDaoSession.getMagazineImageDao().insert(magazineImage);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Loads the issue row by key so only the pdf url changes; when no row exists a stub with just
     * the id and url is inserted. Either way the row now has a url and no pdf path, which is
     * exactly what loadDownLoadingMagazinePdfList selects.
     */
    @Override
    public void saveMagazinePdfUrl(String id, String url) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            MagazineSub magazineSub = mDaoSession.getMagazineSubDao().load(id);
            if (null == magazineSub) {
                magazineSub = new MagazineSub();
                magazineSub.setId(id);
                magazineSub.setPdfUrl(url);
                mDaoSession.getMagazineSubDao().insert(magazineSub);
            } else {
                magazineSub.setPdfUrl(url);
                mDaoSession.getMagazineSubDao().update(magazineSub);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Counterpart of saveMagazinePdfUrl: once the path is set, the row no longer matches the
     * pending-pdf query because that query needs PdfPath to be null. A stub row is created when
     * the issue is unknown.
     */
    @Override
    public void saveMagazinePdfPath(String id, String path) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(path)) {
            return;
        }

        try {
            MagazineSub magazineSub = mDaoSession.getMagazineSubDao().load(id);
            if (null == magazineSub) {
                magazineSub = new MagazineSub();
                magazineSub.setId(id);
                magazineSub.setPdfPath(path);
                mDaoSession.getMagazineSubDao().insert(magazineSub);
            } else {
                magazineSub.setPdfPath(path);
                mDaoSession.getMagazineSubDao().update(magazineSub);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Counts rows with the same id; false is returned for a null object, an empty id or a
     * DaoException, so a database error looks like "absent" and the calling saver goes on to try
     * an insert.
     */
    @Override
    public boolean exist(MagazineGeneral magazineGeneral) {
        if (null == magazineGeneral || TextUtils.isEmpty(magazineGeneral.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getMagazineGeneralDao().queryBuilder().where(MagazineGeneralDao.Properties.Id.eq(magazineGeneral.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Issue-table existence by id, with the same false-on-null, false-on-empty-id and
     * false-on-error rules as the other overloads.
     */
    @Override
    public boolean exist(MagazineSub magazineSub) {
        if (null == magazineSub || TextUtils.isEmpty(magazineSub.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getMagazineSubDao().queryBuilder().where(MagazineSubDao.Properties.Id.eq(magazineSub.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Catalog identity is parent id plus title, not the primary key; there is no empty-id guard,
     * only a null check.
     */
    @Override
    public boolean exist(MagazineCatalog magazineCatalog) {
        if (null == magazineCatalog) {
            return false;
        }

        try {
            return 0 != mDaoSession.getMagazineCatalogDao().queryBuilder().where(
                    MagazineCatalogDao.Properties.ParentId.eq(magazineCatalog.getParentId()),
                    MagazineCatalogDao.Properties.Title.eq(magazineCatalog.getTitle())
            ).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean exist(MagazineArticle magazineArticle) {
        if (null == magazineArticle || TextUtils.isEmpty(magazineArticle.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getMagazineArticleDao().queryBuilder().where(MagazineArticleDao.Properties.Id.eq(magazineArticle.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Image identity is the thumbnail path; any stored row with the same Thumb_path counts as a
     * match, whatever its key or issue.
     */
    @Override
    public boolean exist(MagazineImage magazineImage) {
        if (null == magazineImage) {
            return false;
        }

        try {
            return 0 != mDaoSession.getMagazineImageDao().queryBuilder().where(MagazineImageDao.Properties.Thumb_path.eq(magazineImage.getThumb_path())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Audio existence by id; saveAudio uses it so that an existing audio row is never touched.
     */
    @Override
    public boolean exist(Audio audio) {
        if (null == audio || TextUtils.isEmpty(audio.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getAudioDao().queryBuilder().where(AudioDao.Properties.Id.eq(audio.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Chapter existence by id, used by saveAudioChapter to choose update or insert.
     */
    @Override
    public boolean exist(AudioChapter audioChapter) {
        if (null == audioChapter || TextUtils.isEmpty(audioChapter.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getAudioChapterDao().queryBuilder().where(AudioChapterDao.Properties.Id.eq(audioChapter.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * Bookshelf existence by id; both addBookshelf and remove(BookshelfMagazine) rely on it.
     */
    @Override
    public boolean exist(BookshelfMagazine bookshelfMagazine) {
        if (null == bookshelfMagazine || TextUtils.isEmpty(bookshelfMagazine.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getBookshelfMagazineDao().queryBuilder().where(BookshelfMagazineDao.Properties.Id.eq(bookshelfMagazine.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * History-audio existence by id; saveHistoryRecord and removeHistoryRecord for audio branch on
     * it.
     */
    @Override
    public boolean exist(HistoryAudio historyAudio) {
        if (null == historyAudio || TextUtils.isEmpty(historyAudio.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getHistoryAudioDao().queryBuilder().where(HistoryAudioDao.Properties.Id.eq(historyAudio.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * History-magazine existence by id, used the same way as the audio history overload.
     */
    @Override
    public boolean exist(HistoryMagazine historyMagazine) {
        if (null == historyMagazine || TextUtils.isEmpty(historyMagazine.getId())) {
            return false;
        }

        try {
            return 0 != mDaoSession.getHistoryMagazineDao().queryBuilder().where(HistoryMagazineDao.Properties.Id.eq(historyMagazine.getId())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * The read cache is identified by its type, which getReadCache also uses as the primary key;
     * type 0 is treated as not stored, so saveReadCache always inserts such an entry.
     */
    @Override
    public boolean exist(ReadCache readCache) {
        if (null == readCache || 0 == readCache.getType()) {
            return false;
        }

        try {
            return 0 != mDaoSession.getReadCacheDao().queryBuilder().where(ReadCacheDao.Properties.Type.eq(readCache.getType())).count();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * greenDAO save() updates when the entity already carries a key and inserts otherwise. The
     * article id is required because loadVideo finds videos by it. There is no try here, so a
     * DaoException reaches the caller.
     */
    @Override
    public void save(Video video) {
        if (null == mDaoSession || null == mDaoSession.getVideoDao() || null == video || TextUtils.isEmpty(video.getArticleId())) {
            return;
        }
        mDaoSession.getVideoDao().save(video);
    }

    /**
     * Only null checks guard this save: no field is required, and a DaoException is not caught.
     */
    @Override
    public void save(NewsAudio voice) {
        if (null == voice || null == mDaoSession || null == mDaoSession.getNewsAudioDao()) {
            return;
        }
        mDaoSession.getNewsAudioDao().save(voice);
    }

    /**
     * A class id is required because loadNewsColumn looks columns up by it; write errors are
     * logged.
     */
    @Override
    public void save(NewsColumn column) {
        if (null == column || TextUtils.isEmpty(column.getClassId())) {
            return;
        }
        try {
            mDaoSession.getNewsColumnDao().save(column);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Insert-only: an audio already present is left unchanged, so later changes to its fields are
     * not written by this method.
     */
    @Override
    public void saveAudio(Audio audio) {
        if (null == audio || TextUtils.isEmpty(audio.getId())) {
            return;
        }

        try {
            if (!exist(audio)) {
                mDaoSession.getAudioDao().insert(audio);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Chapter upsert keyed by id; download state lives in the chapter's Audio column, which the
     * chapter queries below test for null.
     */
    @Override
    public void saveAudioChapter(AudioChapter audioChapter) {
        if (null == audioChapter || TextUtils.isEmpty(audioChapter.getId())) {
            return;
        }

        try {
            if (exist(audioChapter)) {
                mDaoSession.getAudioChapterDao().update(audioChapter);
            } else {
                mDaoSession.getAudioChapterDao().insert(audioChapter);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Emits every chapter of the audio, downloaded or not, matched by ParentId equal to the audio
     * id. A null audio gives an empty list at once, without switching to the io scheduler.
     */
    @Override
    public Observable<List<AudioChapter>> loadChapterListByAudio(Audio audio) {
        if (null == audio) {
            return Observable.just(new ArrayList<AudioChapter>());
        }

        return Observable.just(audio)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Audio, List<AudioChapter>>() {
                    @Override
                    public List<AudioChapter> apply(Audio audio) throws Exception {
                        List<AudioChapter> audioChapterList = mDaoSession.getAudioChapterDao().queryBuilder().where(AudioChapterDao.Properties.ParentId.eq(audio.getId())).list();
                        // RxJava 2 does not allow map to return null, so a null query result is
                        // replaced by an empty list.
                        return null == audioChapterList ? new ArrayList<AudioChapter>() : audioChapterList;
                    }
                });
    }

    /**
     * The Single only emits true to start the chain; the query itself runs in map on the io
     * scheduler. Chapters whose Audio column, the local file path, is null are the ones still to
     * download, across all audios.
     */
    @Override
    public Single<List<AudioChapter>> loadDownloadingChapterList() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<AudioChapter>>() {
                    @Override
                    public List<AudioChapter> apply(Boolean aBoolean) {
                        return mDaoSession.getAudioChapterDao().queryBuilder().where(AudioChapterDao.Properties.Audio.isNull()).list();
                    }
                });
    }

    /**
     * Downloaded chapters of one audio: Audio path set and ParentId equal to its id. For a null
     * audio an empty list is emitted, still on the io scheduler like the normal path.
     */
    @Override
    public Observable<List<AudioChapter>> loadDownloadedChapterList(Audio audio) {
        if (null == audio) {
            return Observable.<List<AudioChapter>>just(new ArrayList<AudioChapter>()).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }

        return Observable.just(audio.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, List<AudioChapter>>() {
                    @Override
                    public List<AudioChapter> apply(String s) throws Exception {
                        return mDaoSession.getAudioChapterDao().queryBuilder().where(AudioChapterDao.Properties.Audio.isNotNull(), AudioChapterDao.Properties.ParentId.eq(s)).list();
                    }
                });
    }

    /**
     * Trigger-then-map pattern as in loadDownloadingChapterList; articles with no Audio value are
     * the pending ones, across all issues.
     */
    @Override
    public Single<List<MagazineArticle>> loadDownLoadingMagazineArticleList() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, List<MagazineArticle>>() {
            @Override
            public List<MagazineArticle> apply(Boolean aBoolean) throws Exception {
                return mDaoSession.getMagazineArticleDao().queryBuilder().where(MagazineArticleDao.Properties.Audio.isNull()).list();
            }
        });
    }

    /**
     * An issue needs its cover fetched when the remote Image is known but no local Path has been
     * stored yet.
     */
    @Override
    public Single<List<MagazineSub>> loadDownLoadingMagazineCoverList() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, List<MagazineSub>>() {
            @Override
            public List<MagazineSub> apply(Boolean aBoolean) throws Exception {
                return mDaoSession.getMagazineSubDao().queryBuilder().where(MagazineSubDao.Properties.Image.isNotNull(), MagazineSubDao.Properties.Path.isNull()).list();
            }
        });
    }

    /**
     * Pending pdfs: a url was recorded by saveMagazinePdfUrl but saveMagazinePdfPath has not yet
     * stored a local path.
     */
    @Override
    public Single<List<MagazineSub>> loadDownLoadingMagazinePdfList() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, List<MagazineSub>>() {
            @Override
            public List<MagazineSub> apply(Boolean aBoolean) throws Exception {
                return mDaoSession.getMagazineSubDao().queryBuilder().where(MagazineSubDao.Properties.PdfUrl.isNotNull(), MagazineSubDao.Properties.PdfPath.isNull()).list();
            }
        });
    }

    /**
     * Images with no local Path are still to download; rows from every issue are returned.
     */
    @Override
    public Single<List<MagazineImage>> loadDownloadingMagazineImageList() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, List<MagazineImage>>() {
            @Override
            public List<MagazineImage> apply(Boolean aBoolean) throws Exception {
                return mDaoSession.getMagazineImageDao().queryBuilder().where(MagazineImageDao.Properties.Path.isNull()).list();
            }
        });
    }

    /**
     * Does nothing when the issue row is absent, so the issue must be saved before its downloaded
     * flag can be set. Errors are logged only.
     */
    @Override
    public void updateMagazineDownloadState(String magazineId, boolean downloaded) {
        try {
            MagazineSubDao magazineSubDao = mDaoSession.getMagazineSubDao();
            MagazineSub magazineSub = magazineSubDao.load(magazineId);
            if (null == magazineSub) {
                return;
            }
            magazineSub.setDownloaded(downloaded);
            magazineSubDao.update(magazineSub);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Three states: 1 when no issue row exists or the lookup fails, 2 when the row exists but is
     * not marked downloaded, 3 when updateMagazineDownloadState has set it. For example, right
     * after saveMagazineSub this returns 2.
     */
    @Override
    public short getMagazineDownloadState(String magazineId) {
        try {
            MagazineSub magazineSub = mDaoSession.getMagazineSubDao().load(magazineId);
            if (null != magazineSub) {
                return magazineSub.getDownloaded() ? (short) 3 : (short) 2;
            } else {
                return 1;
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return 1;
        }
    }

    /**
     * load returns null when the id is absent, while a DaoException yields an empty object, so
     * callers must handle both.
     */
    @Override
    public MagazineGeneral getMagazineGeneral(String id) {
        try {
            return mDaoSession.getMagazineGeneralDao().load(id);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new MagazineGeneral();
        }
    }

    /**
     * Same contract as getMagazineGeneral: null when absent, empty object on a DaoException.
     */
    @Override
    public MagazineSub getMagazineSub(String id) {
        try {
            return mDaoSession.getMagazineSubDao().load(id);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new MagazineSub();
        }
    }

    /**
     * Catalogs belong to an issue through ParentId; an empty list is returned on error.
     */
    @Override
    public List<MagazineCatalog> getMagazineCatalogBySub(String subId) {
        try {
            return mDaoSession.getMagazineCatalogDao().queryBuilder().where(MagazineCatalogDao.Properties.ParentId.eq(subId)).list();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Articles of an issue, matched on Sub_id, in every download state.
     */
    @Override
    public List<MagazineArticle> getMagazineArticleBySub(String subId) {
        try {
            return mDaoSession.getMagazineArticleDao().queryBuilder().where(MagazineArticleDao.Properties.Sub_id.eq(subId)).list();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Narrows the issue's articles to one catalog; both ids must match.
     */
    @Override
    public List<MagazineArticle> getMagazineArticleByCatalog(String subId, String catalogId) {
        try {
            return mDaoSession.getMagazineArticleDao().queryBuilder().where(MagazineArticleDao.Properties.Sub_id.eq(subId), MagazineArticleDao.Properties.CatalogId.eq(catalogId)).list();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Images of an issue, matched on Sub_id, whether downloaded or not.
     */
    @Override
    public List<MagazineImage> getMagazineImageBySub(String subId) {
        try {
            return mDaoSession.getMagazineImageDao().queryBuilder().where(MagazineImageDao.Properties.Sub_id.eq(subId)).list();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Returns every issue row, including those still downloading and pdf-url stubs.
     */
    @Override
    public List<MagazineSub> getDownloadMagazineList() {
        try {
            return mDaoSession.getMagazineSubDao().loadAll();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Every stored audio row, whatever the state of its chapters.
     */
    @Override
    public List<Audio> getDownloadAudioList() {
        try {
            return mDaoSession.getAudioDao().loadAll();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * No id check here: with an empty id exist() returns false, so the object is inserted rather
     * than updated.
     */
    @Override
    public void addBookshelf(BookshelfMagazine bookshelfMagazine) {
        if (null == bookshelfMagazine) {
            return;
        }

        try {
            if (exist(bookshelfMagazine)) {
                mDaoSession.getBookshelfMagazineDao().update(bookshelfMagazine);
            } else {
                mDaoSession.getBookshelfMagazineDao().insert(bookshelfMagazine);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Deletes by key only after exist() confirms the row, so removing an unknown magazine is a
     * no-op.
     */
    @Override
    public void remove(BookshelfMagazine bookshelfMagazine) {
        if (null == bookshelfMagazine || TextUtils.isEmpty(bookshelfMagazine.getId())) {
            return;
        }

        try {
            if (exist(bookshelfMagazine)) {
                mDaoSession.getBookshelfMagazineDao().deleteByKey(bookshelfMagazine.getId());
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Every bookshelf row; getMagazineList merges these with the issue table.
     */
    @Override
    public List<BookshelfMagazine> getBookshelfMagazineList() {
        try {
            return mDaoSession.getBookshelfMagazineDao().loadAll();
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Builds one newest-first list from issue rows (source 1) and bookshelf rows (source 2),
     * keeping one entry per id and preferring a local image path when either table has one.
     */
    @Override
    public List<Magazine> getMagazineList() {
        try {

            // Column names come from the DAO properties, so the SQL below follows the generated
            // schema names.
            final String MAGAZINE_SUB_COLUMN_ID = MagazineSubDao.Properties.Id.columnName;
            final String MAGAZINE_SUB_COLUMN_PARENT_ID = MagazineSubDao.Properties.ParentId.columnName;
            final String MAGAZINE_SUB_COLUMN_NAME = MagazineSubDao.Properties.Name.columnName;
            final String MAGAZINE_SUB_COLUMN_VOLUME = MagazineSubDao.Properties.Volume.columnName;
            final String MAGAZINE_SUB_COLUMN_PAGE_SIZE = MagazineSubDao.Properties.PageSize.columnName;
            final String MAGAZINE_SUB_COLUMN_IMAGE = MagazineSubDao.Properties.Image.columnName;
            final String MAGAZINE_SUB_COLUMN_PATH = MagazineSubDao.Properties.Path.columnName;
            final String MAGAZINE_SUB_COLUMN_CREATE_TIME = MagazineSubDao.Properties.CreateTime.columnName;

            final String BOOKSHELF_MAGAZINE_COLUMN_ID = BookshelfMagazineDao.Properties.Id.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_PARENT_ID = BookshelfMagazineDao.Properties.ParentId.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_NAME = BookshelfMagazineDao.Properties.Name.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_VOLUME = BookshelfMagazineDao.Properties.Volume.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_PAGE_SIZE = BookshelfMagazineDao.Properties.PageSize.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_IMAGE = BookshelfMagazineDao.Properties.Image.columnName;
            final String BOOKSHELF_MAGAZINE_COLUMN_CREATE_TIME = BookshelfMagazineDao.Properties.CreateTime.columnName;

            // Both SELECTs alias their columns in the same order, which the cursor reads depend
            // on: 0 id, 1 parent_id, 2 name, 3 volume, 4 page_size, 5 image, 6 create_time, 7
            // path, 8 source.
            final String MAGAZINE_SUB_COLUMN = MAGAZINE_SUB_COLUMN_ID + " as `id` , " +
                    MAGAZINE_SUB_COLUMN_PARENT_ID + " as `parent_id` , " +
                    MAGAZINE_SUB_COLUMN_NAME + " as `name` , " +
                    MAGAZINE_SUB_COLUMN_VOLUME + " as `volume` , " +
                    MAGAZINE_SUB_COLUMN_PAGE_SIZE + " as `page_size` , " +
                    MAGAZINE_SUB_COLUMN_IMAGE + " as `image` , " +
                    MAGAZINE_SUB_COLUMN_CREATE_TIME + " as `create_time` , " +
                    MAGAZINE_SUB_COLUMN_PATH + " as `path` , " +
                    "1 as `source` ";

            // The bookshelf table has no local path, so its image column fills `path`
            final String BOOKSHELF_MAGAZINE_COLUMN = BOOKSHELF_MAGAZINE_COLUMN_ID + " as `id` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_PARENT_ID + " as `parent_id` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_NAME + " as `name` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_VOLUME + " as `volume` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_PAGE_SIZE + " as `page_size` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_IMAGE + " as `image` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_CREATE_TIME + " as `create_time` , " +
                    BOOKSHELF_MAGAZINE_COLUMN_IMAGE + " as `path` , " +
                    "2 as `source` ";

            // UNION ALL keeps an id that is in both tables twice, and ORDER BY sorts the whole
            // union by the create_time alias, so for a shared id the row with the later
            // create_time is read first and becomes the kept entry.
            final String SQL = "SELECT " + MAGAZINE_SUB_COLUMN + " FROM MAGAZINE_SUB UNION ALL " +
                    "SELECT " + BOOKSHELF_MAGAZINE_COLUMN + " FROM BOOKSHELF_MAGAZINE " +
                    "ORDER BY create_time DESC ";

            List<Magazine> result = new ArrayList<>();

            Cursor cursor = null;
            try {

                cursor = mDaoSession.getDatabase().rawQuery(SQL, null);
                // An empty union returns a new empty list; the finally block still closes the
                // cursor.
                if (null == cursor || 0 == cursor.getCount() || cursor.isClosed()) {
                    return new ArrayList<>();
                }

                // Maps each magazine id to its index in result so later rows with that id are
                // merged instead of added again.
                Map<String, Integer> map = new ArrayMap<>();

                while (cursor.moveToNext()) {
                    final String MAGAZINE_ID = cursor.getString(0);
                    // Column 7 holds the issue's local path for source 1 and a copy of the remote
                    // image for source 2, so a value not starting with "http" marks a local file.
                    final String IMAGE = cursor.getString(7);

                    // A repeat id only contributes a non-empty local path: it replaces the image
                    // and, unless the kept entry already has source 1, takes this row's source.
                    // For example, a newer bookshelf row kept with source 2 followed by an issue
                    // row with a local path ends with that path as image and source 1.
                    if (map.containsKey(MAGAZINE_ID)) {
                        int index = map.get(MAGAZINE_ID);
                        if (index < result.size() && !TextUtils.isEmpty(IMAGE) && !IMAGE.startsWith("http")) {
                            result.get(index).setImage(IMAGE);

                            if (1 != result.get(index).getSource()) {
                                result.get(index).setSource(cursor.getShort(8));
                            }
                        }
                        continue;
                    }

                    Magazine magazine = new Magazine();
                    magazine.setId(MAGAZINE_ID);
                    magazine.setParentId(cursor.getString(1));
                    magazine.setName(cursor.getString(2));
                    magazine.setVolume(cursor.getString(3));
                    magazine.setPageSize(cursor.getInt(4));
                    // For a first occurrence, a local path is preferred as the image; an empty or
                    // http value falls back to the remote image in column 5.
                    if (TextUtils.isEmpty(IMAGE) || IMAGE.startsWith("http")) {
                        magazine.setImage(cursor.getString(5));
                    } else {
                        magazine.setImage(IMAGE);
                    }
                    magazine.setCreateTime(cursor.getLong(6));
                    magazine.setSource(cursor.getShort(8));

                    map.put(MAGAZINE_ID, result.size());
                    result.add(magazine);

                    if (cursor.isLast()) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the cursor returns the rows gathered so far, without
                // logging.
                return result;
            } finally {
                // Runs on every exit, including the early returns, so the cursor is always closed
                // once opened.
                if (null != cursor) {
                    cursor.close();
                }
            }

            return result;
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Deletes an issue and everything hanging off it on the io scheduler; a null or empty id
     * yields false at once without touching the database.
     */
    @Override
    public Single<Boolean> remove(final MagazineSub magazineSub) {
        if (null == magazineSub || TextUtils.isEmpty(magazineSub.getId())) {
            return Single.just(false);
        }

        return Single.just(magazineSub)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<MagazineSub, Boolean>() {
                    @Override
                    public Boolean apply(MagazineSub magazineSub) throws Exception {
                        if (null == magazineSub || TextUtils.isEmpty(magazineSub.getId())) {
                            return false;
                        }

                        // The row is loaded before deletion so its parent id is still known, and
                        // the general magazine with that parent id is then deleted too.
                        MagazineSub magazine = mDaoSession.getMagazineSubDao().load(magazineSub.getId());
                        mDaoSession.getMagazineSubDao().deleteByKey(magazineSub.getId());
                        if (null != magazine && !TextUtils.isEmpty(magazine.getParentId())) {
                            mDaoSession.getMagazineGeneralDao().deleteByKey(magazine.getParentId());
                        }

                        // These helpers swallow DaoException and return empty lists, so a failed
                        // lookup just skips that part of the cleanup; catalogs are matched by
                        // ParentId and images and articles by Sub_id.
                        List<MagazineCatalog> magazineCatalogs = getMagazineCatalogBySub(magazineSub.getId());
                        List<MagazineImage> magazineImages = getMagazineImageBySub(magazineSub.getId());
                        List<MagazineArticle> magazineArticles = getMagazineArticleBySub(magazineSub.getId());

                        if (!validateNull(magazineCatalogs)) {
                            for (MagazineCatalog magazineCatalog : magazineCatalogs) {
                                mDaoSession.getMagazineCatalogDao().deleteByKey(magazineCatalog.getId());
                            }
                        }

                        if (!validateNull(magazineImages)) {
                            for (MagazineImage magazineImage : magazineImages) {
                                mDaoSession.getMagazineImageDao().deleteByKey(magazineImage.getId());
                            }
                        }

                        if (!validateNull(magazineArticles)) {
                            for (MagazineArticle magazineArticle : magazineArticles) {
                                mDaoSession.getMagazineArticleDao().deleteByKey(magazineArticle.getId());
                            }
                        }

                        // True is returned even if no rows existed; a DaoException from a
                        // deleteByKey propagates and ends the Single with an error.
                        return true;
                    }
                });
    }

    /**
     * Deletes an audio row, its chapter rows and their local files on the io scheduler; a null or
     * empty id yields false at once.
     */
    @Override
    public Single<Boolean> remove(final Audio audio) {
        if (null == audio || TextUtils.isEmpty(audio.getId())) {
            return Single.just(false);
        }

        return Single.just(audio)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Audio, Boolean>() {
                    @Override
                    public Boolean apply(Audio audio) throws Exception {
                        if (null == audio || TextUtils.isEmpty(audio.getId())) {
                            return false;
                        }

                        // The audio row goes first, then chapters found by ParentId, so a failure
                        // during the chapter loop leaves chapters without their parent.
                        mDaoSession.getAudioDao().deleteByKey(audio.getId());
                        List<AudioChapter> audioChapterList = mDaoSession.getAudioChapterDao().queryBuilder().where(AudioChapterDao.Properties.ParentId.eq(audio.getId())).list();
                        if (!validateNull(audioChapterList)) {

                            for (AudioChapter audioChapter : audioChapterList) {
                                if (null == audioChapter || TextUtils.isEmpty(audioChapter.getId())) {
                                    continue;
                                }

                                // Each chapter row is deleted before its file; a file that cannot
                                // be removed is not retried and leaves no row pointing at it.
                                mDaoSession.getAudioChapterDao().deleteByKey(audioChapter.getId());

                                // The chapter's Audio column holds its local file path;
                                // File.delete() reports failure by returning false, and anything
                                // it throws is logged here so the remaining chapters are still
                                // processed.
                                try {
                                    if (!TextUtils.isEmpty(audioChapter.getAudio())) {
                                        File audioFile = new File(audioChapter.getAudio());
                                        if (audioFile.exists()) {
                                            audioFile.delete();
                                        }
                                    }
                                } catch (IOError e) {
                                    LogUtils.e(e.getMessage());
                                } catch (Throwable e) {
                                    LogUtils.e(e.getMessage());
                                }
                            }
                        }

                        return true;
                    }
                });
    }

    /**
     * Upsert by id; a record that already exists is overwritten, which is how a re-viewed item
     * updates its view time.
     */
    @Override
    public void saveHistoryRecord(HistoryMagazine historyMagazine) {
        try {
            if (exist(historyMagazine)) {
                mDaoSession.getHistoryMagazineDao().update(historyMagazine);
            } else {
                mDaoSession.getHistoryMagazineDao().insert(historyMagazine);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same upsert for audio history; updateLastPlayChapter later edits the row saved here.
     */
    @Override
    public void saveHistoryRecord(HistoryAudio historyAudio) {
        try {
            if (exist(historyAudio)) {
                mDaoSession.getHistoryAudioDao().update(historyAudio);
            } else {
                mDaoSession.getHistoryAudioDao().insert(historyAudio);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Deletes by key only when exist() finds the record.
     */
    @Override
    public void removeHistoryRecord(HistoryMagazine historyMagazine) {
        try {
            if (exist(historyMagazine)) {
                mDaoSession.getHistoryMagazineDao().deleteByKey(historyMagazine.getId());
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same guarded delete for audio history.
     */
    @Override
    public void removeHistoryRecord(HistoryAudio historyAudio) {
        try {
            if (exist(historyAudio)) {
                mDaoSession.getHistoryAudioDao().deleteByKey(historyAudio.getId());
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * One page of magazine history grouped by day, built on the io scheduler. Pages are 1-based:
     * page 2 with size 10 gives offset 10, rows 11 to 20 by ViewTime descending.
     */
    @Override
    public Single<BaseHistory<HistoryItemListByDay<HistoryMagazine>>> getHistoryMagazineList(int pageIndex, int pageSize) {
        return Single.just(new PageInfo(pageIndex, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<PageInfo, BaseHistory<HistoryItemListByDay<HistoryMagazine>>>() {
                    @Override
                    public BaseHistory<HistoryItemListByDay<HistoryMagazine>> apply(PageInfo pageInfo) throws Exception {
                        BaseHistory<HistoryItemListByDay<HistoryMagazine>> baseHistory = new BaseHistory<>();
                        baseHistory.setPage(pageInfo);

                        final int page = pageInfo.getPage();
                        final int pageSize = pageInfo.getPageSize();

                        List<HistoryMagazine> historyMagazineList = mDaoSession
                                .getHistoryMagazineDao()
                                .queryBuilder()
                                .offset((page - 1) * pageSize)
                                .limit(pageSize)
                                .orderDesc(HistoryMagazineDao.Properties.ViewTime)
                                .list();
                        // Day grouping is done by BeanConvertUtils on the already sorted page, not
                        // in SQL.
                        baseHistory.setList(BeanConvertUtils.historyMagazineList2ListByDay(historyMagazineList));

                        // A second query counts all rows, so the totals cover the whole table
                        // rather than the page.
                        int totalItem = (int) mDaoSession.getHistoryMagazineDao().queryBuilder().count();
                        pageInfo.setTotalItem(totalItem);
                        // Ceiling division: 25 items with page size 10 give 25 % 10 = 5, so 2 + 1
                        // = 3 pages; 20 items give exactly 2. A page size of 0 throws
                        // ArithmeticException here, which ends the Single with an error.
                        pageInfo.setTotalPage(pageInfo.getTotalItem() % pageSize == 0 ? pageInfo.getTotalItem() / pageSize : pageInfo.getTotalItem() / pageSize + 1);

                        return baseHistory;
                    }
                });
    }

    /**
     * Audio counterpart of getHistoryMagazineList with the same 1-based paging, day grouping and
     * ceiling page count.
     */
    @Override
    public Single<BaseHistory<HistoryItemListByDay<HistoryAudio>>> getHistoryAudioList(int pageIndex, int pageSize) {
        return Single.just(new PageInfo(pageIndex, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<PageInfo, BaseHistory<HistoryItemListByDay<HistoryAudio>>>() {
                    @Override
                    public BaseHistory<HistoryItemListByDay<HistoryAudio>> apply(PageInfo pageInfo) throws Exception {
                        BaseHistory<HistoryItemListByDay<HistoryAudio>> baseHistory = new BaseHistory<>();
                        baseHistory.setPage(pageInfo);

                        final int page = pageInfo.getPage();
                        final int pageSize = pageInfo.getPageSize();

                        // Offset (page - 1) * pageSize with descending ViewTime, so page 1 holds
                        // the most recently played audios.
                        List<HistoryAudio> historyAudioList = mDaoSession
                                .getHistoryAudioDao()
                                .queryBuilder()
                                .offset((page - 1) * pageSize)
                                .limit(pageSize)
                                .orderDesc(HistoryAudioDao.Properties.ViewTime)
                                .list();
                        baseHistory.setList(BeanConvertUtils.historyAudioList2ListByDay(historyAudioList));

                        int totalItem = (int) mDaoSession.getHistoryAudioDao().queryBuilder().count();
                        pageInfo.setTotalItem(totalItem);
                        // Same ceiling rule: 7 items with size 5 give 7 / 5 + 1 = 2 pages; size 0
                        // fails with ArithmeticException.
                        pageInfo.setTotalPage(pageInfo.getTotalItem() % pageSize == 0 ? pageInfo.getTotalItem() / pageSize : pageInfo.getTotalItem() / pageSize + 1);

                        return baseHistory;
                    }
                });
    }

    /**
     * Only updates an existing audio history row, loaded by the audio id as key; without a saved
     * record the chapter is not stored.
     */
    @Override
    public void updateLastPlayChapter(String audioId, int chapter) {
        if (TextUtils.isEmpty(audioId)) {
            return;
        }

        try {
            HistoryAudio historyAudio = mDaoSession.getHistoryAudioDao().load(audioId);
            if (null == historyAudio) {
                return;
            }
            historyAudio.setLastChapter(chapter);
            mDaoSession.getHistoryAudioDao().update(historyAudio);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Upsert keyed by type; a cache with type 0 always takes the insert branch because exist()
     * rejects it.
     */
    @Override
    public void saveReadCache(ReadCache readCache) {
        try {
            if (exist(readCache)) {
                mDaoSession.getReadCacheDao().update(readCache);
            } else {
                mDaoSession.getReadCacheDao().insert(readCache);
            }
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Loads the cache with the type as primary key and returns an empty ReadCache when none is
     * stored.
     */
    @Override
    public Single<ReadCache> getReadCache(Long type) {
        // This try only covers building the chain; the load in map runs on subscription, so its
        // errors reach the subscriber as a Single error.
        try {
            return Single.just(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<Long, ReadCache>() {
                        @Override
                        public ReadCache apply(Long aLong) throws Exception {
                            ReadCache readCache = mDaoSession.getReadCacheDao().load(aLong);
                            return null == readCache ? new ReadCache() : readCache;
                        }
                    });
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return Single.just(new ReadCache());
        }
    }

    /**
     * null when no article has this id, an empty article after a DaoException.
     */
    @Override
    public MagazineArticle getArticle(String id) {
        try {
            return mDaoSession.getMagazineArticleDao().load(id);
        } catch (DaoException e) {
            LogUtils.e(e.getMessage());
            return new MagazineArticle();
        }
    }

    /**
     * uniqueOrThrow throws when no row matches or when more than one does; both cases are logged
     * and give null, as do missing arguments.
     */
    @Override
    public NewsAudio loadNewsAudio(String articleId, String url) {
        if (null == mDaoSession
                || null == mDaoSession.getNewsAudioDao()
                || TextUtils.isEmpty(articleId)
                || TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            return mDaoSession.getNewsAudioDao().queryBuilder().where(
                    NewsAudioDao.Properties.ArticleId.eq(articleId),
                    NewsAudioDao.Properties.Url.eq(url)
            ).uniqueOrThrow();
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
            return null;
        }
    }

    /**
     * Stores the state as its decimal string; the empty-id check also covers the empty object
     * getArticle returns after an error. The update is not wrapped in a try.
     */
    @Override
    public void updateArticleCollectState(String articleId, int state) {
        MagazineArticle article = getArticle(articleId);
        if (null == article || TextUtils.isEmpty(article.getId())) {
            return;
        }
        article.setIs_collect(String.valueOf(state));
        mDaoSession.getMagazineArticleDao().update(article);
    }

    /**
     * Looks up many news audios in one raw query and maps "articleId,url" to 1 when the stored row
     * has no path yet or 2 when it has one. Audios not in the database get no entry, and null
     * rather than an empty map is returned when nothing matches.
     */
    @Override
    public Map<String, Short> getDownloadState(List<NewsAudio> list) {
        if (null == list || 0 == list.size() || null == mDaoSession) {
            return null;
        }

        StringBuffer sql = new StringBuffer();
        List<String> args = new ArrayList<>();

        for (NewsAudio audio : list) {
            if (null == audio || TextUtils.isEmpty(audio.getArticleId()) || TextUtils.isEmpty(audio.getUrl())) {
                continue;
            }

            // The first valid item opens the WHERE clause and each later one adds an OR group,
            // with two arguments per group in the same order. Two items give WHERE (A = ? AND U =
            // ?) OR (A = ? AND U = ?) with four arguments.
            if (TextUtils.isEmpty(sql)) {
                sql.append(" WHERE (" +
                        NewsAudioDao.Properties.ArticleId.columnName + " = ? AND " +
                        NewsAudioDao.Properties.Url.columnName + " = ?) ");
            } else {
                sql.append(" OR (" +
                        NewsAudioDao.Properties.ArticleId.columnName + " = ? AND " +
                        NewsAudioDao.Properties.Url.columnName + " = ?) ");
            }

            args.add(audio.getArticleId());
            args.add(audio.getUrl());
        }

        // Every item was null or lacked an article id or url, so there is no WHERE clause to run.
        if (args.isEmpty()) {
            return null;
        }

        String[] argsArr = new String[args.size()];
        args.toArray(argsArr);

        // greenDAO queryRaw appends this clause to the entity's own SELECT, so only the WHERE part
        // is built above.
        List<NewsAudio> resultList = mDaoSession.queryRaw(NewsAudio.class, sql.toString(), argsArr);
        if (null == resultList || 0 == resultList.size()) {
            return null;
        }

        Map<String, Short> result = new ArrayMap<>();
        for (NewsAudio audio : resultList) {
            if (null == audio) {
                continue;
            }

            // The key joins article id and url with a comma; a later row with the same pair
            // replaces the earlier one's state.
            String id = audio.getArticleId() + "," + audio.getUrl();
            short state = TextUtils.isEmpty(audio.getPath()) ? (short) 1 : (short) 2;
            result.put(id, state);
        }

        return result;
    }

    /**
     * Pending news audio: a url to fetch and no local path yet; DaoException is not caught here.
     */
    @Override
    public List<NewsAudio> getDownloadingNewsAudioList() {
        if (null == mDaoSession || null == mDaoSession.getNewsAudioDao()) {
            return null;
        }
        return mDaoSession.getNewsAudioDao().queryBuilder().where(
                NewsAudioDao.Properties.Url.isNotNull(),
                NewsAudioDao.Properties.Path.isNull()
        ).list();
    }

    /**
     * null for a missing article id or when zero or several videos share it, because uniqueOrThrow
     * throws in both cases.
     */
    @Override
    public Video loadVideo(String articleId) {
        if (TextUtils.isEmpty(articleId) || null == mDaoSession || null == mDaoSession.getVideoDao()) {
            return null;
        }

        try {
            return mDaoSession.getVideoDao().queryBuilder().where(
                    VideoDao.Properties.ArticleId.eq(articleId)
            ).uniqueOrThrow();
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
            return null;
        }
    }

    /**
     * Finished news audio is any row with a local path; there are no null checks, so an
     * unavailable session fails here.
     */
    @Override
    public List<NewsAudio> getAccomplishNewsAudioList() {
        return mDaoSession.getNewsAudioDao().queryBuilder().where(
                NewsAudioDao.Properties.Path.isNotNull()
        ).list();
    }

    /**
     * A video counts as finished only when both the video file and its cover have local paths.
     */
    @Override
    public List<Video> getAccomplishVideoList() {
        return mDaoSession.getVideoDao().queryBuilder().where(
                VideoDao.Properties.VideoPath.isNotNull(),
                VideoDao.Properties.VideoCoverPath.isNotNull()
        ).list();
    }

    /**
     * null for an empty class id or when zero or several columns match, with the error logged.
     */
    @Override
    public NewsColumn loadNewsColumn(String classId) {
        if (TextUtils.isEmpty(classId)) {
            return null;
        }

        try {
            return mDaoSession.getNewsColumnDao().queryBuilder().where(
                    NewsColumnDao.Properties.ClassId.eq(classId)
            ).uniqueOrThrow();
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
            return null;
        }
    }

    /**
     * Pending audio of one column: ClassId matches and no local path yet.
     */
    @Override
    public List<NewsAudio> getDownloadingNewsAudioByColumn(String classId) {
        if (TextUtils.isEmpty(classId)
                || null == mDaoSession
                || null == mDaoSession.getNewsAudioDao()
                || null == mDaoSession.getNewsAudioDao().queryBuilder()) {
            return null;
        }

        return mDaoSession.getNewsAudioDao().queryBuilder().where(
                NewsAudioDao.Properties.ClassId.eq(classId),
                NewsAudioDao.Properties.Path.isNull()
        ).list();
    }

    /**
     * Downloaded audio of one column: ClassId matches and a local path is stored.
     */
    @Override
    public List<NewsAudio> getDownloadedNewsAudioByColumn(String classId) {
        if (TextUtils.isEmpty(classId)
                || null == mDaoSession
                || null == mDaoSession.getNewsAudioDao()
                || null == mDaoSession.getNewsAudioDao().queryBuilder()) {
            return null;
        }

        return mDaoSession.getNewsAudioDao().queryBuilder().where(
                NewsAudioDao.Properties.ClassId.eq(classId),
                NewsAudioDao.Properties.Path.isNotNull()
        ).list();
    }

    /**
     * The id string is parsed as the Long key, so a null or non-numeric id throws
     * NumberFormatException to the caller.
     */
    @Override
    public void DelVideoItem(String id) {
        mDaoSession.getVideoDao().deleteByKey(Long.valueOf(id));
    }

    /**
     * Same parsing rule as DelVideoItem: the key must be a numeric string.
     */
    @Override
    public void DelVoiceItem(String id) {
        mDaoSession.getNewsAudioDao().deleteByKey(Long.valueOf(id));
    }

    /**
     * Columns whose local path is still null are treated as pending.
     */
    @Override
    public List<NewsColumn> getDownloadingNewsColumnList() {
        if (null == mDaoSession
                || null == mDaoSession.getNewsColumnDao()
                || null == mDaoSession.getNewsColumnDao().queryBuilder()) {
            return null;
        }
        return mDaoSession.getNewsColumnDao().queryBuilder().where(
                NewsColumnDao.Properties.Path.isNull()
        ).list();
    }

    /**
     * A video is pending while either path is missing, the exact complement of
     * getAccomplishVideoList, so each stored video falls into one of the two lists.
     */
    @Override
    public List<Video> getDownloadingVideoList() {
        if (null == mDaoSession
                || null == mDaoSession.getVideoDao()
                || null == mDaoSession.getVideoDao().queryBuilder()) {
            return null;
        }
        return mDaoSession.getVideoDao().queryBuilder().whereOr(
                VideoDao.Properties.VideoCoverPath.isNull(),
                VideoDao.Properties.VideoPath.isNull()
        ).list();
    }

}
