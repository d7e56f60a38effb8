/*
 * Maps NewsColumn objects to rows of the NEWS_COLUMN SQLite table for the greenDAO base class,
 * whose insert, load and query paths call the instance methods here. Properties fixes each field's
 * ordinal and column name. createTable lays the columns out in that same order. bindValues writes
 * an entity into statement parameter ordinal+1, and both readEntity overloads read column
 * offset+ordinal back. The id key is null on a new entity until updateKeyAfterInsert fills it from
 * SQLite's row id. A column added or reordered must change all four places together.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.NewsColumn;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_COLUMN".
*/
public class NewsColumnDao extends AbstractDao<NewsColumn, Long> {

    /**
     * Same name as the quoted identifier in the createTable and dropTable SQL; a rename must
     * change all three.
     */
    public static final String TABLENAME = "NEWS_COLUMN";

    /**
     * Properties of entity NewsColumn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name). The
         * ordinal is the position the readEntity methods add to offset, and bindValues binds it at
         * ordinal+1; for example, Path with ordinal 10 is bound at 11 and read at offset+10. Only
         * Id is flagged as the key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PlayCount = new Property(4, String.class, "playCount", false, "PLAY_COUNT");
        public final static Property FileCount = new Property(5, int.class, "fileCount", false, "FILE_COUNT");
        public final static Property DownloadCount = new Property(6, int.class, "downloadCount", false, "DOWNLOAD_COUNT");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * allDownload is a boolean field but an INTEGER column: it is written as 1 or 0, and any
         * nonzero value reads back as true.
         */
        public final static Property AllDownload = new Property(9, boolean.class, "allDownload", false, "ALL_DOWNLOAD");
        public final static Property Path = new Property(10, String.class, "path", false, "PATH");
    }


    public NewsColumnDao(DaoConfig config) {
        super(config);
    }
    
    public NewsColumnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite throws if the table already exists; with true, that case
        // is a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields (String, Long) get nullable columns, and primitive fields (int,
        // long, boolean) get NOT NULL ones, which is why readEntity reads primitives without an
        // isNull check. AUTOINCREMENT on _id stops SQLite from reusing a row id, even after the
        // highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_COLUMN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"COVER\" TEXT," + // 2: cover
                "\"NAME\" TEXT," + // 3: name
                "\"PLAY_COUNT\" TEXT," + // 4: playCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 5: fileCount
                "\"DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 6: downloadCount
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"ALL_DOWNLOAD\" INTEGER NOT NULL ," + // 9: allDownload
                "\"PATH\" TEXT);"); // 10: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_COLUMN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsColumn entity) {
        // The statement may be reused across entities, so old bindings are cleared first. A null
        // field is then simply left unbound, which SQLite stores as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(5, playCount);
        }
        // Primitive fields are bound unconditionally, with int values widened to long for
        // bindLong.
        stmt.bindLong(6, entity.getFileCount());
        stmt.bindLong(7, entity.getDownloadCount());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getUpdateTime());
        stmt.bindLong(10, entity.getAllDownload() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(11, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsColumn entity) {
        // Same binding as the DatabaseStatement overload, but against the raw Android statement
        // type. The base class may use either one, so the two must stay identical field by field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(5, playCount);
        }
        stmt.bindLong(6, entity.getFileCount());
        stmt.bindLong(7, entity.getDownloadCount());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getUpdateTime());
        stmt.bindLong(10, entity.getAllDownload() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(11, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get the id without building an entity; offset
        // is where this table's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewsColumn readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Reference columns become null when the column
        // is NULL, and primitive columns are read directly.
        NewsColumn entity = new NewsColumn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playCount
            cursor.getInt(offset + 5), // fileCount
            cursor.getInt(offset + 6), // downloadCount
            cursor.getLong(offset + 7), // createTime
            cursor.getLong(offset + 8), // updateTime
            cursor.getShort(offset + 9) != 0, // allDownload
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsColumn entity, int offset) {
        // Overwrites every field of an existing instance through its setters, using the same
        // offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileCount(cursor.getInt(offset + 5));
        entity.setDownloadCount(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
        entity.setAllDownload(cursor.getShort(offset + 9) != 0);
        entity.setPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewsColumn entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
        // has one afterwards and hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsColumn entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsColumn entity) {
        // Unlike getKey, this needs a non-null entity. A false result marks an entity that was
        // never inserted or whose id was cleared.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
