/*
 * Persists MagazineArticle objects in the MAGAZINE_ARTICLE table through greenDAO's AbstractDao,
 * keyed by a caller-supplied text id with six further nullable text columns. bindValues copies the
 * seven getters into statement parameters 1 to 7 in column order, skipping nulls. readKey and the
 * readEntity overloads read columns offset + 0 to offset + 6 back through the constructor or the
 * setters. Because every column is text, each one is null-checked on both write and read, and a
 * null id leaves the NOT NULL primary key unfilled, so the write fails.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineArticle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGAZINE_ARTICLE".
*/
public class MagazineArticleDao extends AbstractDao<MagazineArticle, String> {

    public static final String TABLENAME = "MAGAZINE_ARTICLE";

    /**
     * Properties of entity MagazineArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Sub_id and Is_collect keep their underscore names; the column names SUB_ID and
         * IS_COLLECT and the getters getSub_id and getIs_collect follow from them.
         */
        public final static Property Sub_id = new Property(1, String.class, "sub_id", false, "SUB_ID");
        public final static Property CatalogId = new Property(2, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Audio = new Property(5, String.class, "audio", false, "AUDIO");
        /**
         * is_collect is a String stored as TEXT, not a boolean, so whatever string the entity
         * holds is written as given.
         */
        public final static Property Is_collect = new Property(6, String.class, "is_collect", false, "IS_COLLECT");
    }


    public MagazineArticleDao(DaoConfig config) {
        super(config);
    }
    
    public MagazineArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The seven columns here, in this order, are what readEntity indexes as offset + 0 through
        // offset + 6.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_ARTICLE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SUB_ID\" TEXT," + // 1: sub_id
                "\"CATALOG_ID\" TEXT," + // 2: catalogId
                "\"TITLE\" TEXT," + // 3: title
                "\"URL\" TEXT," + // 4: url
                "\"AUDIO\" TEXT," + // 5: audio
                "\"IS_COLLECT\" TEXT);"); // 6: is_collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineArticle entity) {
        // Clears leftover values first: every field is skipped when null, so without clearing, a
        // null would keep an earlier article's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }
 
        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            // Parameter 7 is ordinal 6 plus one, because binding indexes in SQLite start at 1
            // while column ordinals start at 0.
            stmt.bindString(7, is_collect);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineArticle entity) {
        // Identical to the DatabaseStatement overload, but typed for Android's SQLiteStatement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }
 
        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(7, is_collect);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset + 0 is the ID column, so with an offset of 3 the key is read from cursor column
        // 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MagazineArticle readEntity(Cursor cursor, int offset) {
        // isNull guards each getString so that a NULL column becomes a null field; the argument
        // order must match the constructor's.
        MagazineArticle entity = new MagazineArticle( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sub_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // is_collect
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MagazineArticle entity, int offset) {
        // Fills an existing instance through its setters, overwriting every field, including with
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSub_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_collect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MagazineArticle entity, long rowId) {
        // Returns the id set by the caller unchanged, ignoring the rowId SQLite produced.
        return entity.getId();
    }
    
    @Override
    public String getKey(MagazineArticle entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineArticle entity) {
        // hasKey is true only when the id is non-null; it calls getId on the entity without a null
        // check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as updatable through setters, which the in-place readEntity relies on.
        return true;
    }
    
}
