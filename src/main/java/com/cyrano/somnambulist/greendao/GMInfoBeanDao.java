/*
 * Maps GMInfoBean objects to rows of the SQLite table GMINFO_BEAN and back, as a greenDAO
 * AbstractDao keyed by a Long _id. The Properties ordinals, the column list in createTable, the
 * 1-based bind indexes in both bindValues methods and the cursor offsets in readEntity all follow
 * one order: the column at ordinal n is bound at index n+1 and read at offset+n, so moving one
 * field without the others shifts every later field. Writes go from entity through bindValues to a
 * statement, reads go from a cursor through readKey or readEntity to an entity, and after an
 * insert updateKeyAfterInsert copies the new row id back into the entity. Both static table
 * methods and every overridden method except isEntityUpdateable first offer the call to Robust's
 * PatchProxy and return the patched result instead when it reports isSupported.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.GMInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GMINFO_BEAN".
 */
public class GMInfoBeanDao extends AbstractDao<GMInfoBean, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out literally instead of reading
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "GMINFO_BEAN";
    /**
     * Holds the redirect that every PatchProxy.proxy call in this class receives; as a static
     * field with no initializer it starts out null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity GMInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, property name, primary-key flag and column
         * name. Only Id is flagged as the key, and its column is "_id" rather than an upper-cased
         * name. The ordinal is the position used by the cursor reads, and one less than the bind
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining properties keep ordinals 1 to 41 in the same order as the CREATE TABLE
         * columns; a new property must take the next ordinal and be added at the matching position
         * everywhere else.
         */
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Introtitle = new Property(3, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Vice_title = new Property(4, String.class, "vice_title", false, "VICE_TITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Summary = new Property(6, String.class, "summary", false, "SUMMARY");
        public final static Property Article_type = new Property(7, String.class, "article_type", false, "ARTICLE_TYPE");
        public final static Property Article_attr = new Property(8, String.class, "article_attr", false, "ARTICLE_ATTR");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Create_time = new Property(10, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Comment_count = new Property(11, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property View_count = new Property(12, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Support_count = new Property(13, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Source_from = new Property(14, String.class, "source_from", false, "SOURCE_FROM");
        public final static Property Has_audio = new Property(15, String.class, "has_audio", false, "HAS_AUDIO");
        public final static Property Is_allowcomment = new Property(16, String.class, "is_allowcomment", false, "IS_ALLOWCOMMENT");
        public final static Property Com_id = new Property(17, String.class, "com_id", false, "COM_ID");
        public final static Property Group_id = new Property(18, String.class, "group_id", false, "GROUP_ID");
        public final static Property Video_path = new Property(19, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property File_length = new Property(20, String.class, "file_length", false, "FILE_LENGTH");
        public final static Property Video_cover = new Property(21, String.class, "video_cover", false, "VIDEO_COVER");
        /**
         * The int-typed properties (class_id, module_id, is_follow_com, is_follow_group,
         * is_support, is_collect, is_read, is_comment) match INTEGER NOT NULL columns, so they are
         * always bound and read without a null check.
         */
        public final static Property Class_id = new Property(22, int.class, "class_id", false, "CLASS_ID");
        public final static Property Module_id = new Property(23, int.class, "module_id", false, "MODULE_ID");
        public final static Property Mp3_http_file = new Property(24, String.class, "mp3_http_file", false, "MP3_HTTP_FILE");
        public final static Property Com_name = new Property(25, String.class, "com_name", false, "COM_NAME");
        public final static Property Is_follow_com = new Property(26, int.class, "is_follow_com", false, "IS_FOLLOW_COM");
        public final static Property Group_name = new Property(27, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Is_follow_group = new Property(28, int.class, "is_follow_group", false, "IS_FOLLOW_GROUP");
        public final static Property Share_image = new Property(29, String.class, "share_image", false, "SHARE_IMAGE");
        public final static Property Is_support = new Property(30, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_collect = new Property(31, int.class, "is_collect", false, "IS_COLLECT");
        public final static Property Is_read = new Property(32, int.class, "is_read", false, "IS_READ");
        public final static Property Is_comment = new Property(33, int.class, "is_comment", false, "IS_COMMENT");
        public final static Property Publish_time = new Property(34, String.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Share_content = new Property(35, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_title = new Property(36, String.class, "share_title", false, "SHARE_TITLE");
        public final static Property Share_url = new Property(37, String.class, "share_url", false, "SHARE_URL");
        public final static Property View_time = new Property(38, String.class, "view_time", false, "VIEW_TIME");
        /**
         * Boolean properties are stored in INTEGER NOT NULL columns as 1 for true and 0 for false;
         * see bindValues and readEntity for the conversion both ways.
         */
        public final static Property Checked = new Property(39, boolean.class, "checked", false, "CHECKED");
        public final static Property Is_visible = new Property(40, boolean.class, "is_visible", false, "IS_VISIBLE");
        /**
         * resource_type at ordinal 41 is the last column, so a row has 42 columns in all and the
         * highest bind index is 42.
         */
        public final static Property Resource_type = new Property(41, String.class, "resource_type", false, "RESOURCE_TYPE");
    }

    ;


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public GMInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public GMInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, and null is passed as
        // the target because the method is static; when a patch reports isSupported, its code
        // replaces the body below entirely.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 816, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GMINFO_BEAN"
        // (...), so calling it on a database that already has the table does nothing; with false
        // SQLite rejects the statement if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order below fixes the positions used by bindValues and readEntity. _id is an
        // AUTOINCREMENT integer key, the int and boolean fields are NOT NULL integers, and every
        // other field is nullable TEXT, including counts and times, which are held as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"GMINFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: article_id
                "\"TITLE\" TEXT," + // 2: title
                "\"INTROTITLE\" TEXT," + // 3: introtitle
                "\"VICE_TITLE\" TEXT," + // 4: vice_title
                "\"AUTHOR\" TEXT," + // 5: author
                "\"SUMMARY\" TEXT," + // 6: summary
                "\"ARTICLE_TYPE\" TEXT," + // 7: article_type
                "\"ARTICLE_ATTR\" TEXT," + // 8: article_attr
                "\"CONTENT\" TEXT," + // 9: content
                "\"CREATE_TIME\" TEXT," + // 10: create_time
                "\"COMMENT_COUNT\" TEXT," + // 11: comment_count
                "\"VIEW_COUNT\" TEXT," + // 12: view_count
                "\"SUPPORT_COUNT\" TEXT," + // 13: support_count
                "\"SOURCE_FROM\" TEXT," + // 14: source_from
                "\"HAS_AUDIO\" TEXT," + // 15: has_audio
                "\"IS_ALLOWCOMMENT\" TEXT," + // 16: is_allowcomment
                "\"COM_ID\" TEXT," + // 17: com_id
                "\"GROUP_ID\" TEXT," + // 18: group_id
                "\"VIDEO_PATH\" TEXT," + // 19: video_path
                "\"FILE_LENGTH\" TEXT," + // 20: file_length
                "\"VIDEO_COVER\" TEXT," + // 21: video_cover
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 22: class_id
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 23: module_id
                "\"MP3_HTTP_FILE\" TEXT," + // 24: mp3_http_file
                "\"COM_NAME\" TEXT," + // 25: com_name
                "\"IS_FOLLOW_COM\" INTEGER NOT NULL ," + // 26: is_follow_com
                "\"GROUP_NAME\" TEXT," + // 27: group_name
                "\"IS_FOLLOW_GROUP\" INTEGER NOT NULL ," + // 28: is_follow_group
                "\"SHARE_IMAGE\" TEXT," + // 29: share_image
                "\"IS_SUPPORT\" INTEGER NOT NULL ," + // 30: is_support
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 31: is_collect
                "\"IS_READ\" INTEGER NOT NULL ," + // 32: is_read
                "\"IS_COMMENT\" INTEGER NOT NULL ," + // 33: is_comment
                "\"PUBLISH_TIME\" TEXT," + // 34: publish_time
                "\"SHARE_CONTENT\" TEXT," + // 35: share_content
                "\"SHARE_TITLE\" TEXT," + // 36: share_title
                "\"SHARE_URL\" TEXT," + // 37: share_url
                "\"VIEW_TIME\" TEXT," + // 38: view_time
                "\"CHECKED\" INTEGER NOT NULL ," + // 39: checked
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 40: is_visible
                "\"RESOURCE_TYPE\" TEXT);"); // 41: resource_type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Same PatchProxy pattern as createTable: the flag is boxed as a Byte, the target is null,
        // and a supported patch skips the drop below.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 817, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ifExists true yields DROP TABLE IF EXISTS "GMINFO_BEAN", which does nothing when the
        // table is absent; false makes SQLite report an error in that case. Dropping removes every
        // stored row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GMINFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GMInfoBean entity) {
        // The instance methods pass this as the target; each method in the class hands PatchProxy
        // a different number along with its argument values and parameter types.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 818, new Class[]{DatabaseStatement.class, GMInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first matters because a skipped null field leaves its slot untouched. On a
        // reused statement, that slot would otherwise still hold the value bound for the previous
        // entity, such as an older title, and write it into this row.
        stmt.clearBindings();

        // A null id leaves slot 1 unbound, so it goes in as NULL, and an INTEGER PRIMARY KEY
        // column then receives a new row id. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each String field follows the same pattern: it is bound only when non-null and otherwise
        // stays NULL after clearBindings. The index is the Property ordinal plus one, for example
        // article_id at ordinal 1 is bound at index 2.
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(4, introtitle);
        }

        String vice_title = entity.getVice_title();
        if (vice_title != null) {
            stmt.bindString(5, vice_title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }

        String article_type = entity.getArticle_type();
        if (article_type != null) {
            stmt.bindString(8, article_type);
        }

        String article_attr = entity.getArticle_attr();
        if (article_attr != null) {
            stmt.bindString(9, article_attr);
        }

        // content at ordinal 9 goes to index 10; the same one-up shift holds for every string in
        // this method.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(12, comment_count);
        }

        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(13, view_count);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(14, support_count);
        }

        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(15, source_from);
        }

        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(16, has_audio);
        }

        String is_allowcomment = entity.getIs_allowcomment();
        if (is_allowcomment != null) {
            stmt.bindString(17, is_allowcomment);
        }

        String com_id = entity.getCom_id();
        if (com_id != null) {
            stmt.bindString(18, com_id);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(19, group_id);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(20, video_path);
        }

        String file_length = entity.getFile_length();
        if (file_length != null) {
            stmt.bindString(21, file_length);
        }

        String video_cover = entity.getVideo_cover();
        if (video_cover != null) {
            stmt.bindString(22, video_cover);
        }
        // The int fields are bound without a null check because they are primitives and their
        // columns are NOT NULL. bindLong widens the int, and class_id at ordinal 22 lands at index
        // 23.
        stmt.bindLong(23, entity.getClass_id());
        stmt.bindLong(24, entity.getModule_id());

        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(25, mp3_http_file);
        }

        String com_name = entity.getCom_name();
        if (com_name != null) {
            stmt.bindString(26, com_name);
        }
        // is_follow_com and is_follow_group sit between string fields in the column order, so they
        // are bound here rather than grouped with the other ints.
        stmt.bindLong(27, entity.getIs_follow_com());

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(28, group_name);
        }
        stmt.bindLong(29, entity.getIs_follow_group());

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(30, share_image);
        }
        // Ordinals 30 to 33 are consecutive ints, bound at indexes 31 to 34.
        stmt.bindLong(31, entity.getIs_support());
        stmt.bindLong(32, entity.getIs_collect());
        stmt.bindLong(33, entity.getIs_read());
        stmt.bindLong(34, entity.getIs_comment());

        String publish_time = entity.getPublish_time();
        if (publish_time != null) {
            stmt.bindString(35, publish_time);
        }

        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(36, share_content);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(37, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(38, share_url);
        }

        String view_time = entity.getView_time();
        if (view_time != null) {
            stmt.bindString(39, view_time);
        }
        // The booleans become 1L or 0L, matching the getShort(...) != 0 read in readEntity. For
        // example, checked true at ordinal 39 binds 1 at index 40.
        stmt.bindLong(40, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(41, entity.getIs_visible() ? 1L : 0L);

        // The last parameter, index 42, is ordinal 41 plus one.
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(42, resource_type);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GMInfoBean entity) {
        // Same as the DatabaseStatement overload, but for an Android SQLiteStatement. The two
        // bodies must keep identical index order, or rows written through one path would read back
        // scrambled.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 819, new Class[]{SQLiteStatement.class, GMInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared for the same reason as in the other overload, so null fields cannot inherit a
        // previous entity's values.
        stmt.clearBindings();

        // A null id stays unbound here too, so the key column receives NULL and SQLite assigns the
        // row id.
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

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(4, introtitle);
        }

        String vice_title = entity.getVice_title();
        if (vice_title != null) {
            stmt.bindString(5, vice_title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }

        String article_type = entity.getArticle_type();
        if (article_type != null) {
            stmt.bindString(8, article_type);
        }

        String article_attr = entity.getArticle_attr();
        if (article_attr != null) {
            stmt.bindString(9, article_attr);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(12, comment_count);
        }

        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(13, view_count);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(14, support_count);
        }

        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(15, source_from);
        }

        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(16, has_audio);
        }

        String is_allowcomment = entity.getIs_allowcomment();
        if (is_allowcomment != null) {
            stmt.bindString(17, is_allowcomment);
        }

        String com_id = entity.getCom_id();
        if (com_id != null) {
            stmt.bindString(18, com_id);
        }

        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(19, group_id);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(20, video_path);
        }

        String file_length = entity.getFile_length();
        if (file_length != null) {
            stmt.bindString(21, file_length);
        }

        String video_cover = entity.getVideo_cover();
        if (video_cover != null) {
            stmt.bindString(22, video_cover);
        }
        // The int columns are always bound, at ordinal plus one, as in the other overload.
        stmt.bindLong(23, entity.getClass_id());
        stmt.bindLong(24, entity.getModule_id());

        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(25, mp3_http_file);
        }

        String com_name = entity.getCom_name();
        if (com_name != null) {
            stmt.bindString(26, com_name);
        }
        stmt.bindLong(27, entity.getIs_follow_com());

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(28, group_name);
        }
        stmt.bindLong(29, entity.getIs_follow_group());

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(30, share_image);
        }
        stmt.bindLong(31, entity.getIs_support());
        stmt.bindLong(32, entity.getIs_collect());
        stmt.bindLong(33, entity.getIs_read());
        stmt.bindLong(34, entity.getIs_comment());

        String publish_time = entity.getPublish_time();
        if (publish_time != null) {
            stmt.bindString(35, publish_time);
        }

        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(36, share_content);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(37, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(38, share_url);
        }

        String view_time = entity.getView_time();
        if (view_time != null) {
            stmt.bindString(39, view_time);
        }
        // These use the same 1/0 encoding as the other overload, so rows written by either path
        // read back alike.
        stmt.bindLong(40, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(41, entity.getIs_visible() ? 1L : 0L);

        // resource_type fills the final slot, 42, as in the other overload.
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(42, resource_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The int offset is boxed for the argument array, and a supported patch's result is cast
        // to Long and returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 820, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The key is the first of this entity's columns, starting at offset, so with offset 0 it
        // comes from cursor column 0 and with offset 10 from column 10. A NULL there returns null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GMInfoBean readEntity(Cursor cursor, int offset) {
        // The patched path must return a complete GMInfoBean, since its result is cast and
        // returned in place of the constructor call below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 821, new Class[]{Cursor.class, Integer.TYPE}, GMInfoBean.class);
        if (result.isSupported) {
            return (GMInfoBean) result.result;
        }
        // Builds a new entity through its 42-argument constructor in Property order, reading
        // column offset+n for ordinal n. For example, with offset 0 the title comes from column 2.
        // Nullable string columns map NULL to null. The int columns are read with getInt and the
        // booleans with getShort(...) != 0 without null checks, since the schema declares them NOT
        // NULL. Any nonzero boolean value reads as true.
        GMInfoBean entity = new GMInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introtitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vice_title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // summary
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // article_type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // article_attr
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // comment_count
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // view_count
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // support_count
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // source_from
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // has_audio
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // is_allowcomment
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // com_id
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // group_id
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // video_path
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // file_length
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // video_cover
                cursor.getInt(offset + 22), // class_id
                cursor.getInt(offset + 23), // module_id
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mp3_http_file
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // com_name
                cursor.getInt(offset + 26), // is_follow_com
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // group_name
                cursor.getInt(offset + 28), // is_follow_group
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // share_image
                cursor.getInt(offset + 30), // is_support
                cursor.getInt(offset + 31), // is_collect
                cursor.getInt(offset + 32), // is_read
                cursor.getInt(offset + 33), // is_comment
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // publish_time
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // share_content
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // share_title
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // share_url
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // view_time
                cursor.getShort(offset + 39) != 0, // checked
                cursor.getShort(offset + 40) != 0, // is_visible
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // resource_type
        );
        // The entity is returned as is; its id is whatever column offset held, possibly null.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GMInfoBean entity, int offset) {
        // This overload overwrites an existing entity in place instead of creating one, so every
        // field, including id, is replaced by the cursor's values.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 822, new Class[]{Cursor.class, GMInfoBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The id is set even when the column is NULL, which clears an id the entity had before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // String fields use the same NULL-to-null mapping as the constructor path, at offset plus
        // ordinal, for example article_id at offset+1.
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntrotitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVice_title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArticle_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArticle_attr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComment_count(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setView_count(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupport_count(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSource_from(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHas_audio(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_allowcomment(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCom_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGroup_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideo_path(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFile_length(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideo_cover(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The int fields take the column value directly, since their columns are NOT NULL.
        entity.setClass_id(cursor.getInt(offset + 22));
        entity.setModule_id(cursor.getInt(offset + 23));
        entity.setMp3_http_file(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCom_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_follow_com(cursor.getInt(offset + 26));
        entity.setGroup_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIs_follow_group(cursor.getInt(offset + 28));
        entity.setShare_image(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIs_support(cursor.getInt(offset + 30));
        entity.setIs_collect(cursor.getInt(offset + 31));
        entity.setIs_read(cursor.getInt(offset + 32));
        entity.setIs_comment(cursor.getInt(offset + 33));
        entity.setPublish_time(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setShare_content(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setShare_title(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setShare_url(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setView_time(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // Any nonzero stored value sets true, so 1 gives true and 0 gives false, mirroring the
        // 1L/0L written by bindValues.
        entity.setChecked(cursor.getShort(offset + 39) != 0);
        entity.setIs_visible(cursor.getShort(offset + 40) != 0);
        // This is the last column, offset+41, matching the constructor path's final argument.
        entity.setResource_type(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    @Override
    public final Long updateKeyAfterInsert(GMInfoBean entity, long rowId) {
        // The primitive rowId is boxed as a Long for the argument array; a supported patch
        // supplies the key returned to AbstractDao.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 823, new Class[]{GMInfoBean.class, Long.TYPE}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Copies the row id SQLite assigned into the entity so later getKey and hasKey calls see
        // it. For example, an insert that produces row 57 leaves entity.getId() at 57 and returns
        // 57.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GMInfoBean entity) {
        // A supported patch's result is returned as the key without reading the entity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 824, new Class[]{GMInfoBean.class}, Long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GMInfoBean entity) {
        // The patched boolean comes back boxed and is unboxed by the cast on return.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 825, new Class[]{GMInfoBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This is true once id is non-null, as after updateKeyAfterInsert or a readEntity whose
        // _id column was not NULL.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports to AbstractDao that GMInfoBean can be changed in place, consistent with the
        // setters used by the three-argument readEntity and updateKeyAfterInsert. Unlike the other
        // overrides, it is not routed through PatchProxy.
        return true;
    }

}
