/*
 * Owns the schema for fourteen greenDAO entity tables at version 4. It can create or drop all of
 * them, and it registers each DAO class so that class's configuration lands in daoConfigMap, which
 * every new DaoSession receives. OpenHelper creates the tables when Android's open helper builds a
 * fresh database, and DevOpenHelper answers any version change by dropping and recreating
 * everything, which discards stored rows. newDevSession chains these steps: it opens the database,
 * wraps it in a master and starts a session.
 */
package com.cyrano.downloadlibrary.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the superclass and to every OpenHelper. Raising it makes an existing database
     * on disk run onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table, and ifNotExists is passed straight through. This list
        // must cover the same DAO classes as the constructor and dropAllTables.
        AudioChapterDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        MagazineCatalogDao.createTable(db, ifNotExists);
        NewsAudioDao.createTable(db, ifNotExists);
        MagazineImageDao.createTable(db, ifNotExists);
        HistoryAudioDao.createTable(db, ifNotExists);
        BookshelfMagazineDao.createTable(db, ifNotExists);
        NewsColumnDao.createTable(db, ifNotExists);
        MagazineSubDao.createTable(db, ifNotExists);
        MagazineArticleDao.createTable(db, ifNotExists);
        HistoryMagazineDao.createTable(db, ifNotExists);
        MagazineGeneralDao.createTable(db, ifNotExists);
        AudioDao.createTable(db, ifNotExists);
        ReadCacheDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade calls this with ifExists true, so a table the old schema lacked
        // does not stop the drop.
        AudioChapterDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        MagazineCatalogDao.dropTable(db, ifExists);
        NewsAudioDao.dropTable(db, ifExists);
        MagazineImageDao.dropTable(db, ifExists);
        HistoryAudioDao.dropTable(db, ifExists);
        BookshelfMagazineDao.dropTable(db, ifExists);
        NewsColumnDao.dropTable(db, ifExists);
        MagazineSubDao.dropTable(db, ifExists);
        MagazineArticleDao.dropTable(db, ifExists);
        HistoryMagazineDao.dropTable(db, ifExists);
        MagazineGeneralDao.dropTable(db, ifExists);
        AudioDao.dropTable(db, ifExists);
        ReadCacheDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and, if needed, runs onCreate or onUpgrade before the
        // master is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw SQLite handle in greenDAO's Database interface and continues with the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later fetches by DAO class. A DAO
        // missing here leaves its map entry null, and DaoSession's clone call on that entry then
        // fails.
        registerDaoClass(AudioChapterDao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(MagazineCatalogDao.class);
        registerDaoClass(NewsAudioDao.class);
        registerDaoClass(MagazineImageDao.class);
        registerDaoClass(HistoryAudioDao.class);
        registerDaoClass(BookshelfMagazineDao.class);
        registerDaoClass(NewsColumnDao.class);
        registerDaoClass(MagazineSubDao.class);
        registerDaoClass(MagazineArticleDao.class);
        registerDaoClass(HistoryMagazineDao.class);
        registerDaoClass(MagazineGeneralDao.class);
        registerDaoClass(AudioDao.class);
        registerDaoClass(ReadCacheDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to turn
        // entity caching off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a freshly created database, where no
            // table exists yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // onCreate passes ifNotExists as false, so the drop has to run first or the create
            // would meet tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
