/*
 * Gives one unit of work its own set of fourteen DAOs over a shared database. The constructor
 * takes the per-DAO configurations that DaoMaster registered and clones each one. It gives each
 * clone an identity scope of the requested type, then builds each DAO from its clone. Last, it
 * maps every entity class to its DAO so the generic methods inherited from AbstractDaoSession can
 * find the right one. Because the scopes live on the clones, entity caches are private to this
 * session and are emptied only through clear; DaoMaster.newSession supplies the db and
 * daoConfigMap passed in here.
 */
package com.cyrano.downloadlibrary.greendao;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.ReadCache;
import com.cyrano.downloadlibrary.bean.Video;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations. Each one holds this session's identity
     * scope, which clear empties.
     */
    private final DaoConfig audioChapterDaoConfig;
    private final DaoConfig videoDaoConfig;
    private final DaoConfig magazineCatalogDaoConfig;
    private final DaoConfig newsAudioDaoConfig;
    private final DaoConfig magazineImageDaoConfig;
    private final DaoConfig historyAudioDaoConfig;
    private final DaoConfig bookshelfMagazineDaoConfig;
    private final DaoConfig newsColumnDaoConfig;
    private final DaoConfig magazineSubDaoConfig;
    private final DaoConfig magazineArticleDaoConfig;
    private final DaoConfig historyMagazineDaoConfig;
    private final DaoConfig magazineGeneralDaoConfig;
    private final DaoConfig audioDaoConfig;
    private final DaoConfig readCacheDaoConfig;

    /**
     * Built once in the constructor, and every getter returns the same instance for the life of
     * the session.
     */
    private final AudioChapterDao audioChapterDao;
    private final VideoDao videoDao;
    private final MagazineCatalogDao magazineCatalogDao;
    private final NewsAudioDao newsAudioDao;
    private final MagazineImageDao magazineImageDao;
    private final HistoryAudioDao historyAudioDao;
    private final BookshelfMagazineDao bookshelfMagazineDao;
    private final NewsColumnDao newsColumnDao;
    private final MagazineSubDao magazineSubDao;
    private final MagazineArticleDao magazineArticleDao;
    private final HistoryMagazineDao historyMagazineDao;
    private final MagazineGeneralDao magazineGeneralDao;
    private final AudioDao audioDao;
    private final ReadCacheDao readCacheDao;

    /**
     * daoConfigMap must hold an entry for each of the fourteen DAO classes. A missing key yields
     * null, and the clone call on it throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, 
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning means initIdentityScope below acts on this session's copy rather than on the
        // template in the master's map, so each session gets its own cache.
        audioChapterDaoConfig = daoConfigMap.get(AudioChapterDao.class).clone();
        // With IdentityScopeType.None no cache is attached; with Session, a cache keyed by entity
        // key is attached to this config.
        audioChapterDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        magazineCatalogDaoConfig = daoConfigMap.get(MagazineCatalogDao.class).clone();
        magazineCatalogDaoConfig.initIdentityScope(type);

        newsAudioDaoConfig = daoConfigMap.get(NewsAudioDao.class).clone();
        newsAudioDaoConfig.initIdentityScope(type);

        magazineImageDaoConfig = daoConfigMap.get(MagazineImageDao.class).clone();
        magazineImageDaoConfig.initIdentityScope(type);

        historyAudioDaoConfig = daoConfigMap.get(HistoryAudioDao.class).clone();
        historyAudioDaoConfig.initIdentityScope(type);

        bookshelfMagazineDaoConfig = daoConfigMap.get(BookshelfMagazineDao.class).clone();
        bookshelfMagazineDaoConfig.initIdentityScope(type);

        newsColumnDaoConfig = daoConfigMap.get(NewsColumnDao.class).clone();
        newsColumnDaoConfig.initIdentityScope(type);

        magazineSubDaoConfig = daoConfigMap.get(MagazineSubDao.class).clone();
        magazineSubDaoConfig.initIdentityScope(type);

        magazineArticleDaoConfig = daoConfigMap.get(MagazineArticleDao.class).clone();
        magazineArticleDaoConfig.initIdentityScope(type);

        historyMagazineDaoConfig = daoConfigMap.get(HistoryMagazineDao.class).clone();
        historyMagazineDaoConfig.initIdentityScope(type);

        magazineGeneralDaoConfig = daoConfigMap.get(MagazineGeneralDao.class).clone();
        magazineGeneralDaoConfig.initIdentityScope(type);

        audioDaoConfig = daoConfigMap.get(AudioDao.class).clone();
        audioDaoConfig.initIdentityScope(type);

        readCacheDaoConfig = daoConfigMap.get(ReadCacheDao.class).clone();
        readCacheDaoConfig.initIdentityScope(type);

        // DAOs are constructed only after every config has its scope, because each DAO takes its
        // config at construction. Passing this gives each DAO a reference back to the session.
        audioChapterDao = new AudioChapterDao(audioChapterDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);
        magazineCatalogDao = new MagazineCatalogDao(magazineCatalogDaoConfig, this);
        newsAudioDao = new NewsAudioDao(newsAudioDaoConfig, this);
        magazineImageDao = new MagazineImageDao(magazineImageDaoConfig, this);
        historyAudioDao = new HistoryAudioDao(historyAudioDaoConfig, this);
        bookshelfMagazineDao = new BookshelfMagazineDao(bookshelfMagazineDaoConfig, this);
        newsColumnDao = new NewsColumnDao(newsColumnDaoConfig, this);
        magazineSubDao = new MagazineSubDao(magazineSubDaoConfig, this);
        magazineArticleDao = new MagazineArticleDao(magazineArticleDaoConfig, this);
        historyMagazineDao = new HistoryMagazineDao(historyMagazineDaoConfig, this);
        magazineGeneralDao = new MagazineGeneralDao(magazineGeneralDaoConfig, this);
        audioDao = new AudioDao(audioDaoConfig, this);
        readCacheDao = new ReadCacheDao(readCacheDaoConfig, this);

        // Maps each entity class to its DAO so that inherited calls such as insert(entity) or
        // load(Class, key) reach the matching table. NewsAudio, for example, goes to newsAudioDao.
        registerDao(AudioChapter.class, audioChapterDao);
        registerDao(Video.class, videoDao);
        registerDao(MagazineCatalog.class, magazineCatalogDao);
        registerDao(NewsAudio.class, newsAudioDao);
        registerDao(MagazineImage.class, magazineImageDao);
        registerDao(HistoryAudio.class, historyAudioDao);
        registerDao(BookshelfMagazine.class, bookshelfMagazineDao);
        registerDao(NewsColumn.class, newsColumnDao);
        registerDao(MagazineSub.class, magazineSubDao);
        registerDao(MagazineArticle.class, magazineArticleDao);
        registerDao(HistoryMagazine.class, historyMagazineDao);
        registerDao(MagazineGeneral.class, magazineGeneralDao);
        registerDao(Audio.class, audioDao);
        registerDao(ReadCache.class, readCacheDao);
    }
    
    /**
     * Empties every identity scope, so the next load of any key reads from the database and builds
     * a new object. Entities already handed out keep their state but are no longer the cached
     * instances, and the tables themselves are not touched.
     */
    public void clear() {
        audioChapterDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
        magazineCatalogDaoConfig.clearIdentityScope();
        newsAudioDaoConfig.clearIdentityScope();
        magazineImageDaoConfig.clearIdentityScope();
        historyAudioDaoConfig.clearIdentityScope();
        bookshelfMagazineDaoConfig.clearIdentityScope();
        newsColumnDaoConfig.clearIdentityScope();
        magazineSubDaoConfig.clearIdentityScope();
        magazineArticleDaoConfig.clearIdentityScope();
        historyMagazineDaoConfig.clearIdentityScope();
        magazineGeneralDaoConfig.clearIdentityScope();
        audioDaoConfig.clearIdentityScope();
        readCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; the same holds for each getter below.
     */
    public AudioChapterDao getAudioChapterDao() {
        return audioChapterDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public MagazineCatalogDao getMagazineCatalogDao() {
        return magazineCatalogDao;
    }

    public NewsAudioDao getNewsAudioDao() {
        return newsAudioDao;
    }

    public MagazineImageDao getMagazineImageDao() {
        return magazineImageDao;
    }

    public HistoryAudioDao getHistoryAudioDao() {
        return historyAudioDao;
    }

    public BookshelfMagazineDao getBookshelfMagazineDao() {
        return bookshelfMagazineDao;
    }

    public NewsColumnDao getNewsColumnDao() {
        return newsColumnDao;
    }

    public MagazineSubDao getMagazineSubDao() {
        return magazineSubDao;
    }

    public MagazineArticleDao getMagazineArticleDao() {
        return magazineArticleDao;
    }

    public HistoryMagazineDao getHistoryMagazineDao() {
        return historyMagazineDao;
    }

    public MagazineGeneralDao getMagazineGeneralDao() {
        return magazineGeneralDao;
    }

    public AudioDao getAudioDao() {
        return audioDao;
    }

    public ReadCacheDao getReadCacheDao() {
        return readCacheDao;
    }

}
