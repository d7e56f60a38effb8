/*
 * Maps NewsAudio objects to rows of the NEWS_AUDIO table for greenDAO's AbstractDao, with twelve
 * columns whose order is shared by the Properties ordinals, the CREATE TABLE list, the bind
 * positions and the cursor offsets. The key is an AUTOINCREMENT _id: an entity inserted with a
 * null id gets one from SQLite, and updateKeyAfterInsert stores it on the entity. Most fields,
 * createTime included, are nullable and go from null to NULL and back, while checked and isVisible
 * are primitive booleans kept in NOT NULL columns as 1 or 0.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.NewsAudio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_AUDIO".
*/
public class NewsAudioDao extends AbstractDao<NewsAudio, Long> {

    public static final String TABLENAME = "NEWS_AUDIO";

    /**
     * Properties of entity NewsAudio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id maps to _id; each ordinal is the cursor offset and one less than the bind position,
         * so Url at ordinal 8 is parameter 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ModuleId = new Property(2, String.class, "moduleId", false, "MODULE_ID");
        public final static Property ClassId = new Property(3, String.class, "classId", false, "CLASS_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property FileLength = new Property(5, String.class, "fileLength", false, "FILE_LENGTH");
        /**
         * CreateTime is a nullable Long, so its INTEGER column allows NULL and every read checks
         * isNull first.
         */
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property PublishTime = new Property(7, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        /**
         * Checked and IsVisible are primitive booleans, so their columns are NOT NULL and they are
         * bound on every write.
         */
        public final static Property Checked = new Property(10, boolean.class, "checked", false, "CHECKED");
        public final static Property IsVisible = new Property(11, boolean.class, "isVisible", false, "IS_VISIBLE");
    }


    public NewsAudioDao(DaoConfig config) {
        super(config);
    }
    
    public NewsAudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // true yields CREATE TABLE IF NOT EXISTS, so running setup again keeps the existing table
        // and its rows.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_AUDIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: articleId
                "\"MODULE_ID\" TEXT," + // 2: moduleId
                "\"CLASS_ID\" TEXT," + // 3: classId
                "\"TITLE\" TEXT," + // 4: title
                "\"FILE_LENGTH\" TEXT," + // 5: fileLength
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"PUBLISH_TIME\" TEXT," + // 7: publishTime
                "\"URL\" TEXT," + // 8: url
                "\"PATH\" TEXT," + // 9: path
                "\"CHECKED\" INTEGER NOT NULL ," + // 10: checked
                "\"IS_VISIBLE\" INTEGER NOT NULL );"); // 11: isVisible
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_AUDIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsAudio entity) {
        // Clearing first keeps a reused statement from carrying over the previous entity's values;
        // any field skipped below because it is null stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT assigns the key that
        // updateKeyAfterInsert later copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(6, fileLength);
        }
 
        // A null createTime leaves parameter 7 unbound, so NULL is stored rather than 0.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(8, publishTime);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        // Both booleans are bound every time, true as 1 and false as 0, because their columns are
        // NOT NULL.
        stmt.bindLong(11, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsVisible() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsAudio entity) {
        // Binds the same twelve values as the DatabaseStatement version for Android's own
        // SQLiteStatement; the two must stay in step, or rows would differ by the path used to
        // write them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(6, fileLength);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(8, publishTime);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        stmt.bindLong(11, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsVisible() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id at offset, so the base class can identify a row without building the
        // whole entity; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewsAudio readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor; with offset 0, url comes from
        // column 8 and isVisible from column 11, and each nullable column passes through isNull so
        // that SQL NULL becomes a null field.
        NewsAudio entity = new NewsAudio( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileLength
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // publishTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.getShort(offset + 10) != 0, // checked
            cursor.getShort(offset + 11) != 0 // isVisible
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsAudio entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModuleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileLength(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Keeps a stored NULL createTime as null instead of reading it as 0.
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPublishTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero short reads as true, so a stored 1 gives true and 0 gives false.
        entity.setChecked(cursor.getShort(offset + 10) != 0);
        entity.setIsVisible(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewsAudio entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore equals the row id of the insert, so that
        // value is set on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsAudio entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsAudio entity) {
        // True once the entity holds an id, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, telling AbstractDao that these entities can be changed in place, as the
        // setter-based readEntity overload and updateKeyAfterInsert do.
        return true;
    }
    
}
