/*
 * Maps NewsClassInfo objects to rows of the NEWS_CLASS_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. The static createTable and dropTable run
 * the table's DDL, the bindValues overloads write an entity into statement parameters 1 to 10, and
 * readKey and the readEntity overloads read a row back from a cursor starting at a given column
 * offset. Column order in Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets must all agree, so any new column has to sit at the same position in each. Every
 * overriding method except isEntityUpdateable first calls PatchProxy with changeQuickRedirect and
 * returns early when the result is supported.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for NewsClassInfo with a Long primary key; isEntityUpdateable returns true, so stored rows
 * may be updated as well as inserted.
 */
public class NewsClassInfoDao extends AbstractDao<NewsClassInfo, Long> {

    public static final String TABLENAME = "NEWS_CLASS_INFO";
    /**
     * Static, so one value serves both static methods and every instance; each guarded method
     * passes it to PatchProxy.proxy and runs its own body only when the returned isSupported is
     * false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity NewsClassInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the cursor offset used in readEntity (offset + ordinal) and one less
         * than the bind index in bindValues, so Id at ordinal 0 is bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Resource_type = new Property(1, String.class, "resource_type", false, "RESOURCE_TYPE");
        /**
         * A primitive boolean stored as INTEGER NOT NULL, so unlike the String columns it is
         * always bound and read without a null check.
         */
        public final static Property IsSaved = new Property(2, boolean.class, "isSaved", false, "IS_SAVED");
        public final static Property Class_id = new Property(3, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_type = new Property(4, String.class, "class_type", false, "CLASS_TYPE");
        public final static Property Class_img = new Property(5, String.class, "class_img", false, "CLASS_IMG");
        public final static Property Class_default_img = new Property(6, String.class, "class_default_img", false, "CLASS_DEFAULT_IMG");
        public final static Property Is_lock = new Property(7, String.class, "is_lock", false, "IS_LOCK");
        /**
         * Held and stored as TEXT, so ordering by this column compares strings: "10" sorts before
         * "9".
         */
        public final static Property Order_index = new Property(8, String.class, "order_index", false, "ORDER_INDEX");
        public final static Property Class_name = new Property(9, String.class, "class_name", false, "CLASS_NAME");
    }


    /**
     * Builds the DAO from its config alone, without a DaoSession.
     */
    public NewsClassInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it.
     */
    public NewsClassInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte 1 or 0 for the argument array; the null target and the
        // true flag mark the call as static.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 836, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement succeeds on a database that already has the table;
        // with false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite pick the key when the id is left NULL, which
        // updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CLASS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESOURCE_TYPE\" TEXT," + // 1: resource_type
                "\"IS_SAVED\" INTEGER NOT NULL ," + // 2: isSaved
                "\"CLASS_ID\" TEXT," + // 3: class_id
                "\"CLASS_TYPE\" TEXT," + // 4: class_type
                "\"CLASS_IMG\" TEXT," + // 5: class_img
                "\"CLASS_DEFAULT_IMG\" TEXT," + // 6: class_default_img
                "\"IS_LOCK\" TEXT," + // 7: is_lock
                "\"ORDER_INDEX\" TEXT," + // 8: order_index
                "\"CLASS_NAME\" TEXT);"); // 9: class_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 837, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For ifExists true this yields DROP TABLE IF EXISTS "NEWS_CLASS_INFO", which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CLASS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NewsClassInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 838, new Class[]{DatabaseStatement.class, NewsClassInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null fields are skipped rather than bound, so clearing first turns each skipped slot
        // into NULL; without it a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert stores NULL and the AUTOINCREMENT key is
        // assigned.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(2, resource_type);
        }
        // isSaved is always written as 1 or 0, meeting the column's NOT NULL rule.
        stmt.bindLong(3, entity.getIsSaved() ? 1L: 0L);
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(4, class_id);
        }
 
        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(5, class_type);
        }
 
        String class_img = entity.getClass_img();
        if (class_img != null) {
            stmt.bindString(6, class_img);
        }
 
        String class_default_img = entity.getClass_default_img();
        if (class_default_img != null) {
            stmt.bindString(7, class_default_img);
        }
 
        String is_lock = entity.getIs_lock();
        if (is_lock != null) {
            stmt.bindString(8, is_lock);
        }
 
        String order_index = entity.getOrder_index();
        if (order_index != null) {
            stmt.bindString(9, order_index);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(10, class_name);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement; both must
     * change together or the two write paths store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, NewsClassInfo entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 839, new Class[]{SQLiteStatement.class, NewsClassInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(2, resource_type);
        }
        stmt.bindLong(3, entity.getIsSaved() ? 1L: 0L);
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(4, class_id);
        }
 
        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(5, class_type);
        }
 
        String class_img = entity.getClass_img();
        if (class_img != null) {
            stmt.bindString(6, class_img);
        }
 
        String class_default_img = entity.getClass_default_img();
        if (class_default_img != null) {
            stmt.bindString(7, class_default_img);
        }
 
        String is_lock = entity.getIs_lock();
        if (is_lock != null) {
            stmt.bindString(8, is_lock);
        }
 
        String order_index = entity.getOrder_index();
        if (order_index != null) {
            stmt.bindString(9, order_index);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(10, class_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 840, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Offset is the column where this entity's fields start; a NULL _id gives a null key
        // instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsClassInfo readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 841, new Class[]{Cursor.class, Integer.TYPE}, NewsClassInfo.class);
        if (proxyResult.isSupported) {
            return (NewsClassInfo) proxyResult.result;
        }
        // Builds the entity with its full constructor in column order; if the columns begin at
        // offset 3, id comes from column 3 and class_name from column 12.
        NewsClassInfo entity = new NewsClassInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resource_type
            cursor.getShort(offset + 2) != 0, // isSaved
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // class_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // class_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // class_img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // class_default_img
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_lock
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order_index
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // class_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsClassInfo entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 842, new Class[]{Cursor.class, NewsClassInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form, so both readEntity overloads must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResource_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSaved(cursor.getShort(offset + 2) != 0);
        entity.setClass_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClass_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClass_default_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_lock(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_index(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClass_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(NewsClassInfo entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 843, new Class[]{NewsClassInfo.class, Long.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The row id returned by the insert becomes the entity's id and is also returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsClassInfo entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 844, new Class[]{NewsClassInfo.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewsClassInfo entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 845, new Class[]{NewsClassInfo.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Requires a non-null entity, since it calls getId directly; returns true once an id is
        // set, for example after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Has no PatchProxy check, so it always returns true.
        return true;
    }
    
}
