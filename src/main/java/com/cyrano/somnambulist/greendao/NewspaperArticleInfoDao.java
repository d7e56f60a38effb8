/*
 * Maps NewspaperArticleInfo objects to and from the NEWSPAPER_ARTICLE_INFO SQLite table for
 * greenDAO's AbstractDao, keyed by the Long stored in the _id column. createTable and dropTable
 * issue the schema statements. On writes, bindValues fills an insert or update statement and
 * updateKeyAfterInsert copies the new row id back into the entity. On reads, readKey and the two
 * readEntity forms pull one row out of a Cursor starting at a caller-given column offset. Each
 * non-constant method first hands its arguments to PatchProxy.proxy with the shared static
 * changeQuickRedirect and skips its own body when the result is marked supported. Property
 * ordinals, CREATE TABLE column order, bind positions and cursor offsets form one shared contract
 * and must stay aligned.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWSPAPER_ARTICLE_INFO".
 */
public class NewspaperArticleInfoDao extends AbstractDao<NewspaperArticleInfo, Long> {

    /**
     * Shared by every method of this class, static ones included: it is passed into each
     * PatchProxy.proxy call, so one assignment affects all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The schema statements in createTable and dropTable spell the table name out as literals
     * rather than using this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "NEWSPAPER_ARTICLE_INFO";

    /**
     * Properties of entity NewspaperArticleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the column's position from the cursor
         * offset in readEntity and, plus one, its bind position in bindValues. The last argument
         * is the SQL column name. Id is the only property flagged as primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(3, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Has_image = new Property(7, String.class, "has_image", false, "HAS_IMAGE");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Item_id = new Property(9, String.class, "item_id", false, "ITEM_ID");
        public final static Property View_count = new Property(10, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Art_support_count = new Property(11, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Comment_count = new Property(12, String.class, "comment_count", false, "COMMENT_COUNT");
        /**
         * Four properties use primitive int: Articleclass_type, Is_support, Is_collect and
         * Is_allowcomment. Their columns are declared NOT NULL, and they are bound and read
         * without any null check.
         */
        public final static Property Articleclass_type = new Property(13, int.class, "articleclass_type", false, "ARTICLECLASS_TYPE");
        public final static Property Share_image = new Property(14, String.class, "share_image", false, "SHARE_IMAGE");
        public final static Property Share_content = new Property(15, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_title = new Property(16, String.class, "share_title", false, "SHARE_TITLE");
        public final static Property Share_url = new Property(17, String.class, "share_url", false, "SHARE_URL");
        public final static Property Is_support = new Property(18, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_collect = new Property(19, int.class, "is_collect", false, "IS_COLLECT");
        public final static Property Editor = new Property(20, String.class, "editor", false, "EDITOR");
        public final static Property Resource_id = new Property(21, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Has_audio = new Property(22, String.class, "has_audio", false, "HAS_AUDIO");
        public final static Property Subitem_id = new Property(23, String.class, "subitem_id", false, "SUBITEM_ID");
        public final static Property Pdf_page_id = new Property(24, String.class, "pdf_page_id", false, "PDF_PAGE_ID");
        public final static Property Page_name = new Property(25, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Page_number = new Property(26, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Qr_img_url = new Property(27, String.class, "qr_img_url", false, "QR_IMG_URL");
        public final static Property Mp3_http_file = new Property(28, String.class, "mp3_http_file", false, "MP3_HTTP_FILE");
        public final static Property Rand_view_count = new Property(29, String.class, "rand_view_count", false, "RAND_VIEW_COUNT");
        public final static Property Category_id = new Property(30, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Item_volume = new Property(31, String.class, "item_volume", false, "ITEM_VOLUME");
        public final static Property Is_read = new Property(32, String.class, "is_read", false, "IS_READ");
        public final static Property Is_comment = new Property(33, String.class, "is_comment", false, "IS_COMMENT");
        public final static Property Article_attr = new Property(34, String.class, "article_attr", false, "ARTICLE_ATTR");
        public final static Property Module_id = new Property(35, String.class, "module_id", false, "MODULE_ID");
        public final static Property Source_from = new Property(36, String.class, "source_from", false, "SOURCE_FROM");
        public final static Property Is_allowcomment = new Property(37, int.class, "is_allowcomment", false, "IS_ALLOWCOMMENT");
        /**
         * Publish_time at ordinal 38 is last, giving 39 columns. A new property would take ordinal
         * 39, bind position 40 and cursor column offset + 39, and must be added in all of those
         * places together.
         */
        public final static Property Publish_time = new Property(38, String.class, "publish_time", false, "PUBLISH_TIME");
    }


    /**
     * Both constructors only forward to AbstractDao; the two-argument form also passes a
     * DaoSession along.
     */
    public NewspaperArticleInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NewspaperArticleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The ifNotExists flag travels to PatchProxy boxed as a Byte, 1 for true and 0 for false,
        // while the declared parameter types still list Boolean.TYPE. The null target and the true
        // flag mark this as a static call. When the result is supported, no SQL runs here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 846, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS. A second call
        // against an existing table is then a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order, 0 to 38. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, an insert with id left NULL lets SQLite assign the next row id, which
        // updateKeyAfterInsert copies back. Only the four int-backed columns are NOT NULL. Every
        // other column is nullable TEXT, counts and flags such as VIEW_COUNT or IS_READ included.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: article_id
                "\"TITLE\" TEXT," + // 2: title
                "\"VICETITLE\" TEXT," + // 3: vicetitle
                "\"INTROTITLE\" TEXT," + // 4: introtitle
                "\"AUTHOR\" TEXT," + // 5: author
                "\"CONTENT\" TEXT," + // 6: content
                "\"HAS_IMAGE\" TEXT," + // 7: has_image
                "\"CREATE_TIME\" TEXT," + // 8: create_time
                "\"ITEM_ID\" TEXT," + // 9: item_id
                "\"VIEW_COUNT\" TEXT," + // 10: view_count
                "\"ART_SUPPORT_COUNT\" TEXT," + // 11: art_support_count
                "\"COMMENT_COUNT\" TEXT," + // 12: comment_count
                "\"ARTICLECLASS_TYPE\" INTEGER NOT NULL ," + // 13: articleclass_type
                "\"SHARE_IMAGE\" TEXT," + // 14: share_image
                "\"SHARE_CONTENT\" TEXT," + // 15: share_content
                "\"SHARE_TITLE\" TEXT," + // 16: share_title
                "\"SHARE_URL\" TEXT," + // 17: share_url
                "\"IS_SUPPORT\" INTEGER NOT NULL ," + // 18: is_support
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 19: is_collect
                "\"EDITOR\" TEXT," + // 20: editor
                "\"RESOURCE_ID\" TEXT," + // 21: resource_id
                "\"HAS_AUDIO\" TEXT," + // 22: has_audio
                "\"SUBITEM_ID\" TEXT," + // 23: subitem_id
                "\"PDF_PAGE_ID\" TEXT," + // 24: pdf_page_id
                "\"PAGE_NAME\" TEXT," + // 25: page_name
                "\"PAGE_NUMBER\" TEXT," + // 26: page_number
                "\"QR_IMG_URL\" TEXT," + // 27: qr_img_url
                "\"MP3_HTTP_FILE\" TEXT," + // 28: mp3_http_file
                "\"RAND_VIEW_COUNT\" TEXT," + // 29: rand_view_count
                "\"CATEGORY_ID\" TEXT," + // 30: category_id
                "\"ITEM_VOLUME\" TEXT," + // 31: item_volume
                "\"IS_READ\" TEXT," + // 32: is_read
                "\"IS_COMMENT\" TEXT," + // 33: is_comment
                "\"ARTICLE_ATTR\" TEXT," + // 34: article_attr
                "\"MODULE_ID\" TEXT," + // 35: module_id
                "\"SOURCE_FROM\" TEXT," + // 36: source_from
                "\"IS_ALLOWCOMMENT\" INTEGER NOT NULL ," + // 37: is_allowcomment
                "\"PUBLISH_TIME\" TEXT);"); // 38: publish_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The boolean is handed to PatchProxy as a Byte in the same way as in createTable; a
        // supported result skips the DROP entirely.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 847, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // through execSQL. With true, that case becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NewspaperArticleInfo entity) {
        // A supported proxy result returns before anything is bound, leaving the statement exactly
        // as the caller passed it.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 848, new Class[]{DatabaseStatement.class, NewspaperArticleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets every parameter to NULL first. Without this, a field skipped below because it is
        // null would keep whatever value an earlier call bound on the same statement object, and
        // that stale value would be written into this row.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so it is written as NULL and the AUTOINCREMENT _id
        // picks a fresh row id on insert. A set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows one pattern: bind it at ordinal plus one only when it is
        // non-null, otherwise leave the cleared NULL. For example, title "A" with author null
        // binds "A" at position 3 and leaves position 6 NULL.
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(4, vicetitle);
        }
 
        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(5, introtitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String has_image = entity.getHas_image();
        if (has_image != null) {
            stmt.bindString(8, has_image);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(11, view_count);
        }
 
        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(12, art_support_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(13, comment_count);
        }
        // Primitive int fields are always bound, since they cannot be null and their columns are
        // NOT NULL. bindLong widens the int, so an articleclass_type of 2 is stored as the integer
        // 2 at position 14.
        stmt.bindLong(14, entity.getArticleclass_type());
 
        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }
 
        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(16, share_content);
        }
 
        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(17, share_title);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        // Positions 19 and 20 are Is_support and Is_collect, ordinals 18 and 19, bound back to
        // back between the string fields.
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(22, resource_id);
        }
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(23, has_audio);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(24, subitem_id);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(25, pdf_page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(26, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(27, page_number);
        }
 
        String qr_img_url = entity.getQr_img_url();
        if (qr_img_url != null) {
            stmt.bindString(28, qr_img_url);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(29, mp3_http_file);
        }
 
        String rand_view_count = entity.getRand_view_count();
        if (rand_view_count != null) {
            stmt.bindString(30, rand_view_count);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(31, category_id);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(32, item_volume);
        }
 
        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(33, is_read);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(34, is_comment);
        }
 
        String article_attr = entity.getArticle_attr();
        if (article_attr != null) {
            stmt.bindString(35, article_attr);
        }
 
        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(36, module_id);
        }
 
        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(37, source_from);
        }
        // Is_allowcomment sits at position 38, between the Source_from and Publish_time strings.
        // Bind numbering therefore follows ordinals, not field types.
        stmt.bindLong(38, entity.getIs_allowcomment());
 
        String publish_time = entity.getPublish_time();
        if (publish_time != null) {
            // Position 39 is the last parameter. Binding it assumes the prepared statement lists
            // all 39 columns in the CREATE TABLE order.
            stmt.bindString(39, publish_time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NewspaperArticleInfo entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement.
        // The two bodies have to be edited together, or rows written through one statement type
        // would differ from rows written through the other.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 849, new Class[]{SQLiteStatement.class, NewspaperArticleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(4, vicetitle);
        }
 
        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(5, introtitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String has_image = entity.getHas_image();
        if (has_image != null) {
            stmt.bindString(8, has_image);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(11, view_count);
        }
 
        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(12, art_support_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(13, comment_count);
        }
        // The same unconditional int binding at position 14 as in the other overload.
        stmt.bindLong(14, entity.getArticleclass_type());
 
        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }
 
        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(16, share_content);
        }
 
        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(17, share_title);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        // The same two unconditional int positions, 19 and 20.
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(22, resource_id);
        }
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(23, has_audio);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(24, subitem_id);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(25, pdf_page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(26, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(27, page_number);
        }
 
        String qr_img_url = entity.getQr_img_url();
        if (qr_img_url != null) {
            stmt.bindString(28, qr_img_url);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(29, mp3_http_file);
        }
 
        String rand_view_count = entity.getRand_view_count();
        if (rand_view_count != null) {
            stmt.bindString(30, rand_view_count);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(31, category_id);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(32, item_volume);
        }
 
        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(33, is_read);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(34, is_comment);
        }
 
        String article_attr = entity.getArticle_attr();
        if (article_attr != null) {
            stmt.bindString(35, article_attr);
        }
 
        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(36, module_id);
        }
 
        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(37, source_from);
        }
        // Is_allowcomment is again bound at position 38 with no null check.
        stmt.bindLong(38, entity.getIs_allowcomment());
 
        String publish_time = entity.getPublish_time();
        if (publish_time != null) {
            stmt.bindString(39, publish_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        Object[] args = new Object[]{cursor, Integer.valueOf(offset)};
        // Long.class is passed as the return type so that a supported result can be cast straight
        // back to the key.
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 850, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if(result.isSupported) {
            return (Long)result.result;
        } else {
            Long key;
            // The key is read from offset + 0, the first column of this entity's window in the
            // row; with offset 0 that is _id itself. A NULL there yields a null key instead of
            // reading a number from a NULL column.
            if(cursor.isNull(offset + 0)) {
                key = null;
            } else {
                key = Long.valueOf(cursor.getLong(offset + 0));
            }

            return key;
        }
    }    
    /** @inheritdoc */
    @Override
    public NewspaperArticleInfo readEntity(Cursor cursor, int offset) {
        Object[] args = new Object[]{cursor, Integer.valueOf(offset)};
        // A supported proxy result is returned as the entity, and no cursor columns are read.
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 851, new Class[]{Cursor.class, Integer.TYPE}, NewspaperArticleInfo.class);
        if(result.isSupported) {
            return (NewspaperArticleInfo)result.result;
        } else {
            // Column values go positionally, in ordinal order, to a 39-argument constructor, so
            // each offset + n has to match that constructor's parameter order. With offset 10, for
            // example, title is read from column 12. The int fields use getInt without an isNull
            // check, relying on their NOT NULL columns.
            NewspaperArticleInfo entity = new NewspaperArticleInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vicetitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introtitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // has_image
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // view_count
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // art_support_count
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // comment_count
                cursor.getInt(offset + 13), // articleclass_type
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // share_image
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // share_content
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // share_title
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // share_url
                cursor.getInt(offset + 18), // is_support
                cursor.getInt(offset + 19), // is_collect
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // editor
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // resource_id
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // has_audio
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // subitem_id
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pdf_page_id
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // page_name
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // page_number
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // qr_img_url
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // mp3_http_file
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rand_view_count
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // category_id
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // item_volume
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // is_read
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // is_comment
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // article_attr
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // module_id
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // source_from
                cursor.getInt(offset + 37), // is_allowcomment
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // publish_time
            );
            return entity;
        }
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewspaperArticleInfo entity, int offset) {
        // Refreshes an existing object in place rather than building a new one. A supported proxy
        // result leaves the entity untouched.
        if(PatchProxy.proxy(new Object[]{cursor, entity, Integer.valueOf(offset)}, this, changeQuickRedirect, false, 852, new Class[]{Cursor.class, NewspaperArticleInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // All 39 setters run, so a NULL column sets the matching field back to null even if the
        // entity had a value before. Offsets are identical to the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0)));
        entity.setArticle_id(cursor.isNull(offset + 1)?null:cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2)?null:cursor.getString(offset + 2));
        entity.setVicetitle(cursor.isNull(offset + 3)?null:cursor.getString(offset + 3));
        entity.setIntrotitle(cursor.isNull(offset + 4)?null:cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5)?null:cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6)?null:cursor.getString(offset + 6));
        entity.setHas_image(cursor.isNull(offset + 7)?null:cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8)?null:cursor.getString(offset + 8));
        entity.setItem_id(cursor.isNull(offset + 9)?null:cursor.getString(offset + 9));
        entity.setView_count(cursor.isNull(offset + 10)?null:cursor.getString(offset + 10));
        entity.setArt_support_count(cursor.isNull(offset + 11)?null:cursor.getString(offset + 11));
        entity.setComment_count(cursor.isNull(offset + 12)?null:cursor.getString(offset + 12));
        // The int setters take getInt directly, with no NULL check, in the same way as the
        // constructor form.
        entity.setArticleclass_type(cursor.getInt(offset + 13));
        entity.setShare_image(cursor.isNull(offset + 14)?null:cursor.getString(offset + 14));
        entity.setShare_content(cursor.isNull(offset + 15)?null:cursor.getString(offset + 15));
        entity.setShare_title(cursor.isNull(offset + 16)?null:cursor.getString(offset + 16));
        entity.setShare_url(cursor.isNull(offset + 17)?null:cursor.getString(offset + 17));
        entity.setIs_support(cursor.getInt(offset + 18));
        entity.setIs_collect(cursor.getInt(offset + 19));
        entity.setEditor(cursor.isNull(offset + 20)?null:cursor.getString(offset + 20));
        entity.setResource_id(cursor.isNull(offset + 21)?null:cursor.getString(offset + 21));
        entity.setHas_audio(cursor.isNull(offset + 22)?null:cursor.getString(offset + 22));
        entity.setSubitem_id(cursor.isNull(offset + 23)?null:cursor.getString(offset + 23));
        entity.setPdf_page_id(cursor.isNull(offset + 24)?null:cursor.getString(offset + 24));
        entity.setPage_name(cursor.isNull(offset + 25)?null:cursor.getString(offset + 25));
        entity.setPage_number(cursor.isNull(offset + 26)?null:cursor.getString(offset + 26));
        entity.setQr_img_url(cursor.isNull(offset + 27)?null:cursor.getString(offset + 27));
        entity.setMp3_http_file(cursor.isNull(offset + 28)?null:cursor.getString(offset + 28));
        entity.setRand_view_count(cursor.isNull(offset + 29)?null:cursor.getString(offset + 29));
        entity.setCategory_id(cursor.isNull(offset + 30)?null:cursor.getString(offset + 30));
        entity.setItem_volume(cursor.isNull(offset + 31)?null:cursor.getString(offset + 31));
        entity.setIs_read(cursor.isNull(offset + 32)?null:cursor.getString(offset + 32));
        entity.setIs_comment(cursor.isNull(offset + 33)?null:cursor.getString(offset + 33));
        entity.setArticle_attr(cursor.isNull(offset + 34)?null:cursor.getString(offset + 34));
        entity.setModule_id(cursor.isNull(offset + 35)?null:cursor.getString(offset + 35));
        entity.setSource_from(cursor.isNull(offset + 36)?null:cursor.getString(offset + 36));
        entity.setIs_allowcomment(cursor.getInt(offset + 37));
        // Publish_time at offset + 38 is the last column read. With offset 0, the row window spans
        // columns 0 to 38.
        entity.setPublish_time(cursor.isNull(offset + 38)?null:cursor.getString(offset + 38));
    }

    @Override
    public final Long updateKeyAfterInsert(NewspaperArticleInfo entity, long rowId) {
        Object[] args = new Object[]{entity, Long.valueOf(rowId)};
        // Long.class is passed as the return type, so a supported result replaces the key
        // assignment below.
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 853, new Class[]{NewspaperArticleInfo.class, Long.TYPE}, Long.class);
        if(result.isSupported) {
            return (Long)result.result;
        } else {
            // rowId is the SQLite row id of the inserted row. Since _id is an INTEGER PRIMARY KEY,
            // it is the same value as the new _id. An insert that gets row id 42 therefore leaves
            // entity.getId() at 42 and returns 42 as the key.
            entity.setId(Long.valueOf(rowId));
            return Long.valueOf(rowId);
        }
    }    
    /** @inheritdoc */
    @Override
    public Long getKey(NewspaperArticleInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 854, new Class[]{NewspaperArticleInfo.class}, Long.class);
        if(result.isSupported) {
            return (Long)result.result;
        } else {
            // A null entity gives a null key instead of failing. An entity whose id was never set
            // also gives null, the same as a missing key.
            if(entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewspaperArticleInfo entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 855, new Class[]{NewspaperArticleInfo.class}, Boolean.TYPE);
        // Without a supported proxy result, this is true only when the entity's id is non-null. A
        // supported result is unboxed from Boolean instead.
        return result.isSupported?((Boolean)result.result).booleanValue():entity.getId() != null;
    }

    /**
     * Always true here, so the framework treats entities of this class as writable. This matches
     * updateKeyAfterInsert setting the id on the object after an insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
