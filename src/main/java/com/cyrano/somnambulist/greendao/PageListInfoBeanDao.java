/*
 * Maps PageListInfoBean objects to rows of the PAGE_LIST_INFO_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods to create the table, bind entity fields into insert and
 * update statements, build or refill entities from cursor rows, and track the Long primary key.
 * The Properties ordinals, the column list in createTable, the bind indexes in both bindValues
 * overloads and the cursor offsets in readKey and readEntity all follow one column order, so
 * adding or moving a column means changing all of them together. Every method except the
 * constructors and isEntityUpdateable first hands its arguments to Robust's PatchProxy with the
 * shared static changeQuickRedirect; when the result reports isSupported, the patch's result is
 * returned and the body below is skipped.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAGE_LIST_INFO_BEAN".
 */
public class PageListInfoBeanDao extends AbstractDao<PageListInfoBean, Long> {
//region robust
    public static ChangeQuickRedirect changeQuickRedirect;
//endregion
    public static final String TABLENAME = "PAGE_LIST_INFO_BEAN";

    /**
     * Properties of entity PageListInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make this the key column "_id"; each ordinal is
         * the column's offset from the cursor start and one less than its bind index, so Pub_date
         * at ordinal 12 is read at offset + 12 and bound at index 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Page_id = new Property(1, String.class, "page_id", false, "PAGE_ID");
        public final static Property Page_name = new Property(2, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Page_number = new Property(3, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Cover_img = new Property(4, String.class, "cover_img", false, "COVER_IMG");
        public final static Property Support_count = new Property(5, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Has_hotspot = new Property(6, String.class, "has_hotspot", false, "HAS_HOTSPOT");
        public final static Property Item_id = new Property(7, String.class, "item_id", false, "ITEM_ID");
        public final static Property Resource_id = new Property(8, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Item_name = new Property(9, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Item_volume = new Property(10, String.class, "item_volume", false, "ITEM_VOLUME");
        public final static Property Volume = new Property(11, String.class, "volume", false, "VOLUME");
        public final static Property Pub_date = new Property(12, String.class, "pub_date", false, "PUB_DATE");
        /**
         * The only non-String, non-key property; being a primitive boolean it can never be null,
         * which is why its column is created NOT NULL and stored as an integer 0 or 1.
         */
        public final static Property IsShow = new Property(13, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property ImagePath = new Property(14, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property UsePointStatus = new Property(15, String.class, "usePointStatus", false, "USE_POINT_STATUS");
    }


    /**
     * Builds a DAO with no session, so it has only what the DaoConfig supplies.
     */
    public PageListInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession; the session is passed up to AbstractDao
     * unchanged.
     */
    public PageListInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
//region robust
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 866, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // A patch handled the call, so no table is created here.
            return;
        }
//endregion
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 15; "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted with a NULL id receives a key chosen by SQLite, and
        // with ifNotExists false the statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_LIST_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAGE_ID\" TEXT," + // 1: page_id
                "\"PAGE_NAME\" TEXT," + // 2: page_name
                "\"PAGE_NUMBER\" TEXT," + // 3: page_number
                "\"COVER_IMG\" TEXT," + // 4: cover_img
                "\"SUPPORT_COUNT\" TEXT," + // 5: support_count
                "\"HAS_HOTSPOT\" TEXT," + // 6: has_hotspot
                "\"ITEM_ID\" TEXT," + // 7: item_id
                "\"RESOURCE_ID\" TEXT," + // 8: resource_id
                "\"ITEM_NAME\" TEXT," + // 9: item_name
                "\"ITEM_VOLUME\" TEXT," + // 10: item_volume
                "\"VOLUME\" TEXT," + // 11: volume
                "\"PUB_DATE\" TEXT," + // 12: pub_date
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 13: isShow
                "\"IMAGE_PATH\" TEXT," + // 14: imagePath
                "\"USE_POINT_STATUS\" TEXT);"); // 15: usePointStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
//region robust
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 867, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // A patch handled the call, so the table is left in place.
            return;
        }
//endregion
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_LIST_INFO_BEAN\"";
        // Without "IF EXISTS" this statement fails when the table is absent, so callers that may
        // run it on a fresh database pass ifExists as true.
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with the entity's fields; bind index equals property
     * ordinal plus one, and the statement may be reused across entities, so clearBindings runs
     * first to turn every parameter left unbound below into NULL rather than the previous entity's
     * value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PageListInfoBean entity) {
//region robust
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 868, new Class[]{DatabaseStatement.class, PageListInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
//endregion
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, which on insert lets SQLite
        // assign the key that updateKeyAfterInsert later copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field follows the same rule: a null value is skipped and becomes NULL in the
        // row, a non-null value, including an empty string, is bound as text.
        String page_id = entity.getPage_id();
        if (page_id != null) {
            stmt.bindString(2, page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(3, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(4, page_number);
        }
 
        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(5, cover_img);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }
 
        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(7, has_hotspot);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(9, resource_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(10, item_name);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(11, item_volume);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(13, pub_date);
        }
        // Bound unconditionally because the column is NOT NULL; true becomes 1 and false becomes
        // 0, matching the getShort check on the reading side.
        stmt.bindLong(14, entity.getIsShow() ? 1L: 0L);
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(15, imagePath);
        }
 
        String usePointStatus = entity.getUsePointStatus();
        if (usePointStatus != null) {
            stmt.bindString(16, usePointStatus);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both
     * bodies use identical indexes and null rules and must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PageListInfoBean entity) {
//region robust
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 869, new Class[]{SQLiteStatement.class, PageListInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
//endregion
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String page_id = entity.getPage_id();
        if (page_id != null) {
            stmt.bindString(2, page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(3, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(4, page_number);
        }
 
        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(5, cover_img);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }
 
        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(7, has_hotspot);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(9, resource_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(10, item_name);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(11, item_volume);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(13, pub_date);
        }
        // As in the other overload, isShow is always bound, as 1 or 0, because its column does not
        // accept NULL.
        stmt.bindLong(14, entity.getIsShow() ? 1L: 0L);
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(15, imagePath);
        }
 
        String usePointStatus = entity.getUsePointStatus();
        if (usePointStatus != null) {
            stmt.bindString(16, usePointStatus);
        }
    }

    /**
     * Reads only the key column at offset + 0, returning null when "_id" is NULL instead of the 0
     * that getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
//region robust
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 870, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        // The patch supplies the key, and the cursor is not read.
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
//endregion
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageListInfoBean readEntity(Cursor cursor, int offset) {
//region robust
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 871, new Class[]{Cursor.class, Integer.TYPE}, PageListInfoBean.class);
        if (patchProxyResult.isSupported) {
            return (PageListInfoBean) patchProxyResult.result;
        } else
//endregion
        {
            // Arguments follow the bean constructor's order, which is the same as the column
            // order; every String and the id turn SQL NULL into Java null, while isShow treats any
            // non-zero value as true, so a stored 1 yields true and 0 yields false.
            PageListInfoBean entity = new PageListInfoBean(
                    cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                    cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // page_id
                    cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // page_name
                    cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // page_number
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover_img
                    cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // support_count
                    cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // has_hotspot
                    cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_id
                    cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // resource_id
                    cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_name
                    cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // item_volume
                    cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // volume
                    cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pub_date
                    cursor.getShort(offset + 13) != 0, // isShow
                    cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imagePath
                    cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // usePointStatus
            );
            // A new instance is returned for each call; the existing-entity overload below refills
            // an instance instead.
            return entity;
        }
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageListInfoBean entity, int offset) {
//region robust
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 872, new Class[]{Cursor.class, PageListInfoBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A patch handled the call, so the entity keeps its current field values.
            return;
        }
//endregion
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Together with setId on the line above, every field of the passed entity is overwritten
        // from the row, so values not stored in the table cannot survive and a NULL column resets
        // the field to null.
        entity.setPage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPage_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupport_count(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHas_hotspot(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResource_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItem_volume(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVolume(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPub_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read as a short and compared with zero, the same rule as the constructor path, so 1 maps
        // to true and 0 to false.
        entity.setIsShow(cursor.getShort(offset + 13) != 0);
        entity.setImagePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUsePointStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PageListInfoBean entity, long rowId) {
//region robust
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 873, new Class[]{PageListInfoBean.class, Long.TYPE}, Long.class);
        // The patch decides the key, and the entity's id is not changed here.
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
//endregion
        entity.setId(rowId);
        // After setId, the entity carries the row id SQLite assigned, for example 42, so later
        // updates and deletes of this same object find its row; the same value is returned as the
        // key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PageListInfoBean entity) {
//region robust
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 874, new Class[]{PageListInfoBean.class}, Long.class);
        // The patch's result is returned as the key.
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
//endregion
        if(entity != null) {
            // The key is simply the entity's id, which is null until the entity has been inserted
            // or loaded.
            return entity.getId();
        } else {
            // A null entity gives a null key rather than an exception.
            return null;
        }
    }

    /**
     * Reports whether the entity already has a primary key, true only when getId returns non-null.
     */
    @Override
    public boolean hasKey(PageListInfoBean entity) {
//region robust
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 875, new Class[]{PageListInfoBean.class}, Boolean.TYPE);
        // The patch's answer is returned unchanged.
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
//endregion
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this table may be written back with
        // update statements keyed on "_id".
        return true;
    }
    
}
