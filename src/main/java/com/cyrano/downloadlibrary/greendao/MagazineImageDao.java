/*
 * Maps MagazineImage objects to rows of the MAGAZINE_IMAGE table for greenDAO's AbstractDao, with
 * columns in the order id, sub_id, thumb_path, path. An insert with a null id leaves the key to
 * SQLite's AUTOINCREMENT, and updateKeyAfterInsert copies the assigned row id back, so afterwards
 * getKey returns the key that later updates use. The three text columns are nullable, and every
 * bind and read turns a null field into SQL NULL and back.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGAZINE_IMAGE".
*/
public class MagazineImageDao extends AbstractDao<MagazineImage, Long> {

    public static final String TABLENAME = "MAGAZINE_IMAGE";

    /**
     * Properties of entity MagazineImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals fix both the cursor offset and the bind position: Path has ordinal 3, so it is
         * read from offset + 3 and bound as parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sub_id = new Property(1, String.class, "sub_id", false, "SUB_ID");
        public final static Property Thumb_path = new Property(2, String.class, "thumb_path", false, "THUMB_PATH");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
    }


    public MagazineImageDao(DaoConfig config) {
        super(config);
    }
    
    public MagazineImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, so running setup twice leaves the existing table
        // and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUB_ID\" TEXT," + // 1: sub_id
                "\"THUMB_PATH\" TEXT," + // 2: thumb_path
                "\"PATH\" TEXT);"); // 3: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineImage entity) {
        // Clearing first keeps the previous entity's values on a reused statement from leaking
        // into this row; a field skipped below because it is null stays unbound and is written as
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets AUTOINCREMENT assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        String thumb_path = entity.getThumb_path();
        if (thumb_path != null) {
            stmt.bindString(3, thumb_path);
        }
 
        // The last column binds at position 4; a new column has to be added in this same order
        // here, in the other bindValues, in CREATE TABLE and in both readEntity methods.
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineImage entity) {
        // Binds exactly as the DatabaseStatement version does, for Android's own SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        String thumb_path = entity.getThumb_path();
        if (thumb_path != null) {
            stmt.bindString(3, thumb_path);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MagazineImage readEntity(Cursor cursor, int offset) {
        // Builds a new instance column by column from offset; with offset 2, thumb_path comes from
        // column 4.
        MagazineImage entity = new MagazineImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sub_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumb_path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MagazineImage entity, int offset) {
        // Refills an existing instance with the same offsets the constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSub_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MagazineImage entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so it equals the row id SQLite returns for the
        // insert; storing it lets later updates find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MagazineImage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineImage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
