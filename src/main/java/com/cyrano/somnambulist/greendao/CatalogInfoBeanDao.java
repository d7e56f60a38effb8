/*
 * Maps CatalogInfoBean objects to rows of the CATALOG_INFO_BEAN table and back for greenDAO's
 * AbstractDao. DaoMaster's schema helpers call the static createTable and dropTable. The
 * bindValues pair writes an entity's six fields into an insert or update statement. The readEntity
 * pair and readKey rebuild objects from a cursor, using the same column order declared in
 * Properties. The article list is the only field not stored as-is: a NewspaperArticleInfoConverter
 * turns it into one TEXT value and back, and every method except isEntityUpdateable first asks
 * PatchProxy whether a replacement is supported and, if so, returns that result without running
 * its own body.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.converter.NewspaperArticleInfoConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATALOG_INFO_BEAN".
*/
public class CatalogInfoBeanDao extends AbstractDao<CatalogInfoBean, Long> {

    /**
     * Static hook passed as an argument to each PatchProxy.proxy call in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "CATALOG_INFO_BEAN";

    /**
     * Properties of entity CatalogInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the offset the read methods add to the cursor start, and ordinal plus one
         * is the parameter index used in bindValues. Only Id is flagged as key, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Page_id = new Property(1, String.class, "page_id", false, "PAGE_ID");
        public final static Property Page_name = new Property(2, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Page_number = new Property(3, String.class, "page_number", false, "PAGE_NUMBER");
        /**
         * Typed String because the column is TEXT, although the entity field is a List that passes
         * through magazine_article_listConverter.
         */
        public final static Property Magazine_article_list = new Property(4, String.class, "magazine_article_list", false, "MAGAZINE_ARTICLE_LIST");
        public final static Property Item_id = new Property(5, String.class, "item_id", false, "ITEM_ID");
    }

    /**
     * One converter per DAO instance, used in both directions: by the bindValues pair when writing
     * and by the readEntity pair when reading.
     */
    private final NewspaperArticleInfoConverter magazine_article_listConverter = new NewspaperArticleInfoConverter();

    public CatalogInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatalogInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, with
        // Boolean.TYPE given as its class; if the proxy reports support, no table is created here.
        if(PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 798, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported){return;}
        // With true the SQL reads CREATE TABLE IF NOT EXISTS, so an existing table is left alone;
        // with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the cursor offsets in
        // readEntity. AUTOINCREMENT on _id lets SQLite assign ids to rows inserted with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAGE_ID\" TEXT," + // 1: page_id
                "\"PAGE_NAME\" TEXT," + // 2: page_name
                "\"PAGE_NUMBER\" TEXT," + // 3: page_number
                "\"MAGAZINE_ARTICLE_LIST\" TEXT," + // 4: magazine_article_list
                "\"ITEM_ID\" TEXT);"); // 5: item_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if(PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 799, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported){return;}
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CatalogInfoBean entity) {
        if(PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 800, new Class[]{DatabaseStatement.class, CatalogInfoBean.class}, Void.TYPE).isSupported){return;}
        // Clearing first resets every parameter to NULL. A null field skipped below is then
        // written as NULL instead of keeping a value bound for a previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal: id goes to 1, page_id to 2,
        // and so on up to item_id at 6.
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which for the INTEGER PRIMARY KEY column lets SQLite
        // choose the row id on insert.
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
 
        List<NewspaperArticleListBean> magazine_article_list = entity.getMagazine_article_list();
        if (magazine_article_list != null) {
            // The whole list is stored as the single string the converter returns. A null list
            // stays NULL in the column, and readEntity turns that back into a null list, not an
            // empty one.
            stmt.bindString(5, magazine_article_listConverter.convertToDatabaseValue(magazine_article_list));
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(6, item_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above but on Android's SQLiteStatement, so
     * any column change has to be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CatalogInfoBean entity) {
        if(PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 801, new Class[]{SQLiteStatement.class, CatalogInfoBean.class}, Void.TYPE).isSupported){return;}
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
        List<NewspaperArticleListBean> magazine_article_list = entity.getMagazine_article_list();
        if (magazine_article_list != null) {
            stmt.bindString(5, magazine_article_listConverter.convertToDatabaseValue(magazine_article_list));
        }
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(6, item_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 802, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // The key is the first column of the entity's block, and offset is where that block starts
        // in the cursor row; with offset 0 column 0 (_id) is read. The isNull check matters
        // because getLong returns 0 for NULL, which would be mistaken for a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public CatalogInfoBean readEntity(Cursor cursor, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 803, new Class[]{Cursor.class, Integer.TYPE}, CatalogInfoBean.class);
        if (proxy.isSupported) {
            return (CatalogInfoBean) proxy.result;
        }
        // Each column is read at offset plus its ordinal and checked with isNull first. The
        // article list string goes through the converter only when the column holds a value, so
        // for example offset 6 reads page_name from column 8.
        CatalogInfoBean entity = new CatalogInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // page_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // page_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // page_number
            cursor.isNull(offset + 4) ? null : magazine_article_listConverter.convertToEntityProperty(cursor.getString(offset + 4)), // magazine_article_list
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // item_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CatalogInfoBean entity, int offset) {
        if(PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 804, new Class[]{Cursor.class, CatalogInfoBean.class, Integer.TYPE}, Void.TYPE).isSupported){return;}
        // Refills an existing entity instead of creating one, with the same offsets and null
        // handling as the readEntity above. Every field is overwritten, including with null when
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPage_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMagazine_article_list(cursor.isNull(offset + 4) ? null : magazine_article_listConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setItem_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CatalogInfoBean entity, long rowId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 805, new Class[]{CatalogInfoBean.class, Long.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // Copies the row id SQLite assigned back into the entity. After inserting a bean with a
        // null id and getting rowId 42, getId() returns 42 and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CatalogInfoBean entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 806, new Class[]{CatalogInfoBean.class}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(CatalogInfoBean entity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 807, new Class[]{CatalogInfoBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A bean built in memory with a null id reports false; one that has been inserted or
        // loaded from a row with a non-NULL _id reports true.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
