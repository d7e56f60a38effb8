/*
 * Maps MagazineSub objects to rows of the MAGAZINE_SUB table for greenDAO's AbstractDao, with
 * eleven columns whose order is shared by the Properties ordinals, the CREATE TABLE list, the bind
 * positions and the cursor offsets. The key is a text ID the caller supplies, so an entity needs
 * its id set before insert, and the SQLite row id is not used. pageSize, createTime and downloaded
 * are primitives kept in NOT NULL columns and always bound, while the text fields may be null in
 * both directions.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineSub;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGAZINE_SUB".
*/
public class MagazineSubDao extends AbstractDao<MagazineSub, String> {

    public static final String TABLENAME = "MAGAZINE_SUB";

    /**
     * Properties of entity MagazineSub.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Volume = new Property(3, String.class, "volume", false, "VOLUME");
        /**
         * These primitive types match NOT NULL columns, so PageSize, CreateTime and Downloaded are
         * always bound and are read without a null check.
         */
        public final static Property PageSize = new Property(4, int.class, "pageSize", false, "PAGE_SIZE");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PdfUrl = new Property(8, String.class, "pdfUrl", false, "PDF_URL");
        public final static Property PdfPath = new Property(9, String.class, "pdfPath", false, "PDF_PATH");
        /**
         * Downloaded is stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Downloaded = new Property(10, boolean.class, "downloaded", false, "DOWNLOADED");
    }


    public MagazineSubDao(DaoConfig config) {
        super(config);
    }
    
    public MagazineSubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "MAGAZINE_SUB", so
        // repeated setup leaves an existing table as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_SUB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"NAME\" TEXT," + // 2: name
                "\"VOLUME\" TEXT," + // 3: volume
                "\"PAGE_SIZE\" INTEGER NOT NULL ," + // 4: pageSize
                "\"IMAGE\" TEXT," + // 5: image
                "\"PATH\" TEXT," + // 6: path
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"PDF_URL\" TEXT," + // 8: pdfUrl
                "\"PDF_PATH\" TEXT," + // 9: pdfPath
                "\"DOWNLOADED\" INTEGER NOT NULL );"); // 10: downloaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_SUB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineSub entity) {
        // Clearing stops a reused statement from keeping the previous entity's values; a null text
        // field stays unbound and is stored as NULL, which the NOT NULL ID column rejects.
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
        // pageSize is an int, so it has no null case to skip and is bound every time, 0 included;
        // createTime below is bound the same way.
        stmt.bindLong(5, entity.getPageSize());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.getCreateTime());
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(9, pdfUrl);
        }
 
        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(10, pdfPath);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getDownloaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineSub entity) {
        // Binds the same eleven values as the DatabaseStatement version, for Android's own
        // SQLiteStatement; the two must stay in step, or rows would differ by the path used to
        // write them.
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
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.getCreateTime());
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(9, pdfUrl);
        }
 
        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(10, pdfPath);
        }
        stmt.bindLong(11, entity.getDownloaded() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the ID text at offset without building the entity; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MagazineSub readEntity(Cursor cursor, int offset) {
        // Nullable text columns go through isNull, while pageSize, createTime and downloaded are
        // read directly because their columns are NOT NULL; with offset 0, downloaded comes from
        // column 10.
        MagazineSub entity = new MagazineSub( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // volume
            cursor.getInt(offset + 4), // pageSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
            cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pdfUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pdfPath
            cursor.getShort(offset + 10) != 0 // downloaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MagazineSub entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageSize(cursor.getInt(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setPdfUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPdfPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A stored 1 reads as true, only 0 reads as false, and any other nonzero value would also
        // read as true.
        entity.setDownloaded(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(MagazineSub entity, long rowId) {
        // The text ID is the key, not SQLite's row id, so the rowId argument is ignored and the
        // entity's own id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(MagazineSub entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineSub entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, telling AbstractDao that these entities can be changed in place, which the
        // setter-based readEntity overload already relies on.
        return true;
    }
    
}
