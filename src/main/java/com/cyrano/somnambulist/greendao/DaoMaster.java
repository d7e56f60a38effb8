/*
 * Ties the eight DAO classes of this schema together at version 13. The static createAllTables and
 * dropAllTables pass the same flag to each DAO's createTable or dropTable. The constructor
 * registers each DAO class, building the daoConfigMap that newSession hands to a fresh DaoSession.
 * OpenHelper creates every table when a database is first made, while DevOpenHelper answers a
 * version change by dropping every table and recreating it, so stored rows are lost. newDevSession
 * chains these steps: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster
 * and returns a session.
 */
package com.cyrano.somnambulist.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 13): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Static hook passed to the PatchProxy calls of DaoMaster's own methods; the nested helpers
     * declare their own fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Given to the base master and to both open helpers. Raising it makes the open helper call
     * onUpgrade on an existing database with the old and new numbers, which in DevOpenHelper wipes
     * all tables.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag reaches each DAO unchanged. With true, tables that already exist are skipped;
        // with false, the first existing table throws, and the tables after it in this list are
        // not created.
        if(PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 808, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported){return;}
        PageListInfoBeanDao.createTable(db, ifNotExists);
        CatalogInfoBeanDao.createTable(db, ifNotExists);
        ItemInfoBeanDao.createTable(db, ifNotExists);
        NewspaperArticleInfoDao.createTable(db, ifNotExists);
        ArticleImageListBeanDao.createTable(db, ifNotExists);
        NewspaperArticleListBeanDao.createTable(db, ifNotExists);
        GMInfoBeanDao.createTable(db, ifNotExists);
        NewsClassInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        if(PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 809, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported){return;}
        // DevOpenHelper passes true here, so an upgrade does not fail on a table that was never
        // created.
        PageListInfoBeanDao.dropTable(db, ifExists);
        CatalogInfoBeanDao.dropTable(db, ifExists);
        ItemInfoBeanDao.dropTable(db, ifExists);
        NewspaperArticleInfoDao.dropTable(db, ifExists);
        ArticleImageListBeanDao.dropTable(db, ifExists);
        NewspaperArticleListBeanDao.dropTable(db, ifExists);
        GMInfoBeanDao.dropTable(db, ifExists);
        NewsClassInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 810, new Class[]{Context.class, String.class}, DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }
        // getWritableDb opens or creates the named database and runs onCreate or onUpgrade as
        // needed before the session is built, so after any schema version change the session
        // starts on empty tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase adapter and continues with the
     * Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass puts a DaoConfig for that class into daoConfigMap. DaoSession's
        // constructor looks up all eight classes there, so a DAO added to the session must also be
        // registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(PageListInfoBeanDao.class);
        registerDaoClass(CatalogInfoBeanDao.class);
        registerDaoClass(ItemInfoBeanDao.class);
        registerDaoClass(NewspaperArticleInfoDao.class);
        registerDaoClass(ArticleImageListBeanDao.class);
        registerDaoClass(NewspaperArticleListBeanDao.class);
        registerDaoClass(GMInfoBeanDao.class);
        registerDaoClass(NewsClassInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 811, new Class[0], DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }
        // IdentityScopeType.Session gives the session a cache keyed by primary key, so repeated
        // loads of one row can return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 812, new Class[]{IdentityScopeType.class}, DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to turn
        // off caching of loaded entities.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        /**
         * Hides DaoMaster.changeQuickRedirect for code inside OpenHelper; the proxy check in
         * onCreate reads this field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if(PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 814, new Class[]{Database.class}, Void.TYPE).isSupported){return;}
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so onCreate expects an empty database: if any of the eight tables
            // already exists, creation fails at that table.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Hides OpenHelper.changeQuickRedirect. onUpgrade reads this one, while the inherited
         * onCreate still reads OpenHelper's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if(PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 813, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){return;}
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops before recreating from the current definitions, so going from version 12 to 13
            // leaves every table empty. The drop must come first because onCreate creates without
            // IF NOT EXISTS.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
