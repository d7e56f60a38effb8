/*
 * Maps ArticleImageListBean objects to rows of the ARTICLE_IMAGE_LIST_BEAN SQLite table for
 * greenDAO: an autoincrement _id key plus three text columns. The static createTable and dropTable
 * manage the schema. The two bindValues overloads copy an entity's fields into a statement in
 * column order, and readKey and the readEntity methods copy a cursor row back, starting at a given
 * column offset. After an insert, updateKeyAfterInsert writes the new row id into the entity so
 * later updates and deletes can find it by key. Each method except the constructors and
 * isEntityUpdateable first defers to PatchProxy and returns early when a patch reports
 * isSupported.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_IMAGE_LIST_BEAN".
 */
public class ArticleImageListBeanDao extends AbstractDao<ArticleImageListBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "ARTICLE_IMAGE_LIST_BEAN";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity ArticleImageListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 3 must line up with the column order in createTable, the bind
         * indices 1 to 4 and the cursor offsets +0 to +3. The true flag marks Id as the primary
         * key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Is_zip = new Property(1, String.class, "is_zip", false, "IS_ZIP");
        public final static Property Article_id = new Property(2, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Article_image_path = new Property(3, String.class, "article_image_path", false, "ARTICLE_IMAGE_PATH");
    }


    public ArticleImageListBeanDao(DaoConfig config) {
        super(config);
    }

    public ArticleImageListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 788, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS
        // "ARTICLE_IMAGE_LIST_BEAN" (...), so it can run against an existing schema. With false,
        // SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign _id whenever no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_IMAGE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_ZIP\" TEXT," + // 1: is_zip
                "\"ARTICLE_ID\" TEXT," + // 2: article_id
                "\"ARTICLE_IMAGE_PATH\" TEXT);"); // 3: article_image_path

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 789, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same optional-clause pattern as createTable; dropping the table deletes every stored
        // row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_IMAGE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ArticleImageListBean entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 790, new Class[]{DatabaseStatement.class, ArticleImageListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first matters because statements are reused. A null field on this entity is
        // then left unbound and stored as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so an insert gets its key from AUTOINCREMENT.
        if (id != null) {
            // Bind indices are 1-based, one above the Property ordinal: id 1, is_zip 2, article_id
            // 3, article_image_path 4.
            stmt.bindLong(1, id);
        }
 
        String is_zip = entity.getIs_zip();
        if (is_zip != null) {
            stmt.bindString(2, is_zip);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(3, article_id);
        }
 
        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(4, article_image_path);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ArticleImageListBean entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 791, new Class[]{SQLiteStatement.class, ArticleImageListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String is_zip = entity.getIs_zip();
        if (is_zip != null) {
            stmt.bindString(2, is_zip);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(3, article_id);
        }
 
        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(4, article_image_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 792, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // offset is the cursor column where this entity's columns begin, so the key is at offset +
        // 0. A NULL column gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArticleImageListBean readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 793, new Class[]{Cursor.class, Integer.TYPE}, ArticleImageListBean.class);
        if (result.isSupported) {
            return (ArticleImageListBean) result.result;
        }
        // Each column is checked with isNull, so SQL NULL becomes Java null. With offset 0 this
        // reads columns 0 to 3; with offset 4 it reads columns 4 to 7.
        ArticleImageListBean entity = new ArticleImageListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // is_zip
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // article_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // article_image_path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleImageListBean entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 794, new Class[]{Cursor.class, ArticleImageListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites every field of the given entity from the row, setting a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_zip(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticle_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticle_image_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ArticleImageListBean entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 795, new Class[]{ArticleImageListBean.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // rowId is the id SQLite assigned to the inserted row. Storing it on the entity makes
        // hasKey and getKey report it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleImageListBean entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 796, new Class[]{ArticleImageListBean.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ArticleImageListBean entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 797, new Class[]{ArticleImageListBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that entities of this type may be updated. No patch
        // check runs in this method.
        return true;
    }

}
