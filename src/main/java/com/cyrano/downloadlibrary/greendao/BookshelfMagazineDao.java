/*
 * Persists BookshelfMagazine objects in the BOOKSHELF_MAGAZINE table through greenDAO's
 * AbstractDao, keyed by a caller-supplied text id. Five columns are nullable text, and two,
 * pageSize and createTime, are primitive numbers stored as INTEGER NOT NULL. bindValues writes all
 * seven to parameters 1 to 7 in column order, and readKey and the readEntity overloads read them
 * back from offset + 0 to offset + 6. The two bindValues overloads and the two readEntity
 * overloads must stay in step with each other and with createTable.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.BookshelfMagazine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOKSHELF_MAGAZINE".
*/
public class BookshelfMagazineDao extends AbstractDao<BookshelfMagazine, String> {

    public static final String TABLENAME = "BOOKSHELF_MAGAZINE";

    /**
     * Properties of entity BookshelfMagazine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Volume = new Property(3, String.class, "volume", false, "VOLUME");
        /**
         * pageSize and createTime are Java primitives, so they can never be null; that is why
         * their columns are NOT NULL and why they are bound and read without null checks.
         */
        public final static Property PageSize = new Property(4, int.class, "pageSize", false, "PAGE_SIZE");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    }


    public BookshelfMagazineDao(DaoConfig config) {
        super(config);
    }
    
    public BookshelfMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two INTEGER columns are NOT NULL while the text columns allow NULL, matching which
        // fields can hold null in Java.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKSHELF_MAGAZINE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"NAME\" TEXT," + // 2: name
                "\"VOLUME\" TEXT," + // 3: volume
                "\"PAGE_SIZE\" INTEGER NOT NULL ," + // 4: pageSize
                "\"IMAGE\" TEXT," + // 5: image
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKSHELF_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookshelfMagazine entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(4, volume);
        }
        // Always bound, since an int has no null; parameter 5 is column ordinal 4 plus one, so a
        // pageSize of 120 goes in as the long 120.
        stmt.bindLong(5, entity.getPageSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
        // createTime is a long and binds at parameter 7, one past its ordinal 6; it too is bound
        // on every call.
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookshelfMagazine entity) {
        // Clearing matters here because name, volume and image may be skipped; the numeric
        // parameters 5 and 7 are rebound every time.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(4, volume);
        }
        stmt.bindLong(5, entity.getPageSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookshelfMagazine readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull, but pageSize and createTime are read directly with
        // getInt and getLong because their columns are NOT NULL.
        BookshelfMagazine entity = new BookshelfMagazine( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // volume
            cursor.getInt(offset + 4), // pageSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.getLong(offset + 6) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookshelfMagazine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt reads the stored INTEGER back as an int, matching the bindLong of an int on the
        // write side.
        entity.setPageSize(cursor.getInt(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookshelfMagazine entity, long rowId) {
        // The rowId from SQLite is discarded, and the entity's own text id is kept as the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(BookshelfMagazine entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookshelfMagazine entity) {
        // True once the id is set; unlike getKey, it does not guard against a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity mutable through setters, which the in-place
        // readEntity relies on.
        return true;
    }
    
}
