/*
 * Persists HistoryAudio objects in the HISTORY_AUDIO table through greenDAO's AbstractDao, keyed
 * by a caller-supplied text id. Ten columns are mapped: seven nullable text fields including the
 * id, two int fields, and a boolean stored as INTEGER NOT NULL. bindValues writes them to
 * parameters 1 to 10 in column order, converting the boolean to 1 or 0. readEntity reads them back
 * from offset + 0 to offset + 9 and turns any nonzero checked value back into true. Each column's
 * position must match across Properties, createTable, both bindValues overloads and both
 * readEntity overloads.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.HistoryAudio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_AUDIO".
*/
public class HistoryAudioDao extends AbstractDao<HistoryAudio, String> {

    public static final String TABLENAME = "HISTORY_AUDIO";

    /**
     * Properties of entity HistoryAudio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        /**
         * chapterNumber and lastChapter are int and checked is boolean; these primitives can't be
         * null, so their columns are NOT NULL and they are bound on every write.
         */
        public final static Property ChapterNumber = new Property(4, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property LastChapter = new Property(5, int.class, "lastChapter", false, "LAST_CHAPTER");
        /**
         * playCount, timeLength and viewTime are held as text, so sorting by these columns in SQL
         * compares strings, where "9" sorts after "10".
         */
        public final static Property PlayCount = new Property(6, String.class, "playCount", false, "PLAY_COUNT");
        public final static Property TimeLength = new Property(7, String.class, "timeLength", false, "TIME_LENGTH");
        public final static Property ViewTime = new Property(8, String.class, "viewTime", false, "VIEW_TIME");
        public final static Property Checked = new Property(9, boolean.class, "checked", false, "CHECKED");
    }


    public HistoryAudioDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryAudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHECKED is INTEGER because SQLite has no boolean type; bindValues and readEntity convert
        // between it and the Java boolean.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_AUDIO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"COVER\" TEXT," + // 3: cover
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 4: chapterNumber
                "\"LAST_CHAPTER\" INTEGER NOT NULL ," + // 5: lastChapter
                "\"PLAY_COUNT\" TEXT," + // 6: playCount
                "\"TIME_LENGTH\" TEXT," + // 7: timeLength
                "\"VIEW_TIME\" TEXT," + // 8: viewTime
                "\"CHECKED\" INTEGER NOT NULL );"); // 9: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "HISTORY_AUDIO", so a missing table
        // is not an error; with false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_AUDIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryAudio entity) {
        // Clears all bindings first, since null text fields are skipped below and must not keep
        // values from an earlier write.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
        // The int chapter values are widened to long for bindLong; parameters 5 and 6 are ordinals
        // 4 and 5 plus one.
        stmt.bindLong(5, entity.getChapterNumber());
        stmt.bindLong(6, entity.getLastChapter());
 
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
 
        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(8, timeLength);
        }
 
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        // The boolean becomes 1L for true and 0L for false, so a checked entry is stored as 1 in
        // parameter 10.
        stmt.bindLong(10, entity.getChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryAudio entity) {
        // Uses the same column order and conversions as the DatabaseStatement overload, for
        // Android's own SQLiteStatement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
        stmt.bindLong(5, entity.getChapterNumber());
        stmt.bindLong(6, entity.getLastChapter());
 
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
 
        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(8, timeLength);
        }
 
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        stmt.bindLong(10, entity.getChecked() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HistoryAudio readEntity(Cursor cursor, int offset) {
        // checked is read with getShort and compared to 0, so a stored 1 gives true and 0 gives
        // false. The two int columns are read with getInt without null checks because they are NOT
        // NULL.
        HistoryAudio entity = new HistoryAudio( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover
            cursor.getInt(offset + 4), // chapterNumber
            cursor.getInt(offset + 5), // lastChapter
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timeLength
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewTime
            cursor.getShort(offset + 9) != 0 // checked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryAudio entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterNumber(cursor.getInt(offset + 4));
        entity.setLastChapter(cursor.getInt(offset + 5));
        entity.setPlayCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Reads checked the same way as the constructor form, so both overloads give the same flag
        // for the same row.
        entity.setChecked(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(HistoryAudio entity, long rowId) {
        // The returned key is the entity's existing text id, not the SQLite rowId, so inserts
        // never assign ids.
        return entity.getId();
    }
    
    @Override
    public String getKey(HistoryAudio entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryAudio entity) {
        // Reports whether an id is set; unlike getKey, a null entity here throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
