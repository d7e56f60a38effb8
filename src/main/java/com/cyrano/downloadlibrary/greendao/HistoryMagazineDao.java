/*
 * Persists HistoryMagazine objects in the HISTORY_MAGAZINE table through greenDAO's AbstractDao.
 * Each row holds a caller-supplied text id, nullable title and viewTime text, and a checked flag
 * stored as INTEGER NOT NULL. bindValues writes them to parameters 1 to 4, turning checked into 1
 * or 0, and readKey and readEntity read them from offset + 0 to offset + 3.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.HistoryMagazine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_MAGAZINE".
*/
public class HistoryMagazineDao extends AbstractDao<HistoryMagazine, String> {

    public static final String TABLENAME = "HISTORY_MAGAZINE";

    /**
     * Properties of entity HistoryMagazine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ViewTime = new Property(2, String.class, "viewTime", false, "VIEW_TIME");
        /**
         * A boolean property; its column holds 0 or 1 and is never NULL, because every write binds
         * it.
         */
        public final static Property Checked = new Property(3, boolean.class, "checked", false, "CHECKED");
    }


    public HistoryMagazineDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // viewTime is stored as TEXT, so any ordering by VIEW_TIME in SQL compares strings
        // character by character.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_MAGAZINE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"VIEW_TIME\" TEXT," + // 2: viewTime
                "\"CHECKED\" INTEGER NOT NULL );"); // 3: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryMagazine entity) {
        // Earlier bindings are cleared so that a null title or viewTime, skipped below, is stored
        // as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(3, viewTime);
        }
        // Example: checked true binds 1L at parameter 4 and false binds 0L; the boolean is always
        // written.
        stmt.bindLong(4, entity.getChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryMagazine entity) {
        // Keeps the same parameter order and boolean conversion as the DatabaseStatement overload.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(3, viewTime);
        }
        stmt.bindLong(4, entity.getChecked() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HistoryMagazine readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in column order; checked is true for any nonzero short,
        // so a stored 1 reads as true.
        HistoryMagazine entity = new HistoryMagazine( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // viewTime
            cursor.getShort(offset + 3) != 0 // checked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryMagazine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setViewTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same nonzero test as the constructor form, so refreshing an instance in place
        // gives the same flag.
        entity.setChecked(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(HistoryMagazine entity, long rowId) {
        // The entity's own text id is the key; the rowId from the insert is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(HistoryMagazine entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryMagazine entity) {
        return entity.getId() != null;
    }

    /**
     * True, so AbstractDao treats HistoryMagazine as mutable through setters, which readEntity
     * with an existing instance needs.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
