/*
 * Maps NewspaperArticleListBean objects to rows of a 38-column SQLite table and back, through the
 * hooks greenDAO's AbstractDao calls when it inserts, loads, refreshes and keys entities. Column
 * order is the contract everything shares. The Properties ordinals, the column list in
 * createTable, the cursor offsets in both readers and the 1-based bind indexes all follow one
 * sequence, so a column added or moved must change in all of them together. Two list-valued fields
 * pass through converter instances owned by the DAO: they are written as TEXT and rebuilt from it
 * on read. Each static or overriding method other than isEntityUpdateable first hands its
 * arguments to PatchProxy and returns early when that call reports itself as supported.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PointListBean;
import com.cyrano.somnambulist.function.converter.ArticleImageListBeanConverter;
import com.cyrano.somnambulist.function.converter.PointListBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWSPAPER_ARTICLE_LIST_BEAN".
*/
public class NewspaperArticleListBeanDao extends AbstractDao<NewspaperArticleListBean, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable. Those SQL strings
     * repeat the literal rather than using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "NEWSPAPER_ARTICLE_LIST_BEAN";
    /**
     * Shared by every instance and passed as the redirect argument to each PatchProxy.proxy call
     * in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Properties of entity NewspaperArticleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to the _id column, which
         * createTable declares INTEGER PRIMARY KEY AUTOINCREMENT. Its Long type lets an entity
         * that has not been inserted yet carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal equals the cursor column read at offset plus ordinal and is one less than
         * the index bound in bindValues, because SQLite parameters count from 1. For this property
         * that means offset+1 when reading and index 2 when binding.
         */
        public final static Property Magazine_article_id = new Property(1, String.class, "magazine_article_id", false, "MAGAZINE_ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(3, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        /**
         * Kept as String rather than boolean, so its column is TEXT and holds whatever string the
         * entity carries.
         */
        public final static Property Has_audio = new Property(5, String.class, "has_audio", false, "HAS_AUDIO");
        public final static Property Category_id = new Property(6, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Art_support_count = new Property(7, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Introduction = new Property(8, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Item_id = new Property(9, String.class, "item_id", false, "ITEM_ID");
        public final static Property Item_name = new Property(10, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Volume = new Property(11, String.class, "volume", false, "VOLUME");
        public final static Property Resource_id = new Property(12, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property View_count = new Property(13, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Comment_count = new Property(14, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Point_left_top = new Property(15, String.class, "point_left_top", false, "POINT_LEFT_TOP");
        public final static Property Point_right_top = new Property(16, String.class, "point_right_top", false, "POINT_RIGHT_TOP");
        public final static Property Point_right_bottom = new Property(17, String.class, "point_right_bottom", false, "POINT_RIGHT_BOTTOM");
        public final static Property Point_left_bottom = new Property(18, String.class, "point_left_bottom", false, "POINT_LEFT_BOTTOM");
        public final static Property Pdf_page_num = new Property(19, String.class, "pdf_page_num", false, "PDF_PAGE_NUM");
        public final static Property Page_name = new Property(20, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Pdf_support_count = new Property(21, String.class, "pdf_support_count", false, "PDF_SUPPORT_COUNT");
        /**
         * One of three primitive properties, with has_cover and readTime. Their columns are NOT
         * NULL, bindValues binds them unconditionally, and the readers take them without an isNull
         * check.
         */
        public final static Property Style_type_id = new Property(22, int.class, "style_type_id", false, "STYLE_TYPE_ID");
        /**
         * Declared as String because the column holds the converter's text form. The entity itself
         * holds a List of ArticleImageListBean, translated by article_image_listConverter.
         */
        public final static Property Article_image_list = new Property(23, String.class, "article_image_list", false, "ARTICLE_IMAGE_LIST");
        public final static Property Pub_date = new Property(24, String.class, "pub_date", false, "PUB_DATE");
        public final static Property Has_cover = new Property(25, int.class, "has_cover", false, "HAS_COVER");
        public final static Property Cover_img_path = new Property(26, String.class, "cover_img_path", false, "COVER_IMG_PATH");
        /**
         * A long stored in an INTEGER NOT NULL column named READ_TIME, while the property name
         * stays readTime.
         */
        public final static Property ReadTime = new Property(27, long.class, "readTime", false, "READ_TIME");
        public final static Property PageId = new Property(28, String.class, "pageId", false, "PAGE_ID");
        public final static Property Author = new Property(29, String.class, "author", false, "AUTHOR");
        public final static Property Pdf_page_id = new Property(30, String.class, "pdf_page_id", false, "PDF_PAGE_ID");
        public final static Property Subitem_id = new Property(31, String.class, "subitem_id", false, "SUBITEM_ID");
        public final static Property Is_collect = new Property(32, String.class, "is_collect", false, "IS_COLLECT");
        public final static Property Is_support = new Property(33, String.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_comment = new Property(34, String.class, "is_comment", false, "IS_COMMENT");
        public final static Property Mp3_http_file = new Property(35, String.class, "mp3_http_file", false, "MP3_HTTP_FILE");
        public final static Property UsePointStatus = new Property(36, String.class, "usePointStatus", false, "USE_POINT_STATUS");
        /**
         * The last ordinal is 37, so a full row spans offsets 0 through 37 and bind indexes 1
         * through 38. Like Article_image_list, it is stored as converter text.
         */
        public final static Property PointList = new Property(37, String.class, "pointList", false, "POINT_LIST");
    }

    /**
     * Each DAO instance owns one converter per list field and uses it in both directions, in the
     * bindValues methods and in both readEntity methods. Whatever convertToDatabaseValue writes
     * must therefore be text that convertToEntityProperty accepts back.
     */
    private final ArticleImageListBeanConverter article_image_listConverter = new ArticleImageListBeanConverter();
    private final PointListBeanConverter pointListConverter = new PointListBeanConverter();

    /**
     * Passes config straight to AbstractDao; this form has no DaoSession.
     */
    public NewspaperArticleListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the owning DaoSession to AbstractDao.
     */
    public NewspaperArticleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    @SuppressWarnings("deprecation")
    public static void createTable(Database db, boolean ifNotExists) {
        // When PatchProxy reports the call as supported, table creation is skipped entirely. The
        // boolean flag is handed over boxed as a Byte of 1 or 0 while the declared parameter type
        // is Boolean.TYPE, and null is passed as the receiver because the method is static.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 856, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "NEWSPAPER_ARTICLE_LIST_BEAN", so running it against an existing table does nothing.
        // With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this string must follow the Properties ordinals given in the trailing
        // comments. The three primitive fields get INTEGER NOT NULL, and every other non-key
        // column is nullable TEXT, including the two converter-backed lists.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAGAZINE_ARTICLE_ID\" TEXT," + // 1: magazine_article_id
                "\"TITLE\" TEXT," + // 2: title
                "\"VICETITLE\" TEXT," + // 3: vicetitle
                "\"INTROTITLE\" TEXT," + // 4: introtitle
                "\"HAS_AUDIO\" TEXT," + // 5: has_audio
                "\"CATEGORY_ID\" TEXT," + // 6: category_id
                "\"ART_SUPPORT_COUNT\" TEXT," + // 7: art_support_count
                "\"INTRODUCTION\" TEXT," + // 8: introduction
                "\"ITEM_ID\" TEXT," + // 9: item_id
                "\"ITEM_NAME\" TEXT," + // 10: item_name
                "\"VOLUME\" TEXT," + // 11: volume
                "\"RESOURCE_ID\" TEXT," + // 12: resource_id
                "\"VIEW_COUNT\" TEXT," + // 13: view_count
                "\"COMMENT_COUNT\" TEXT," + // 14: comment_count
                "\"POINT_LEFT_TOP\" TEXT," + // 15: point_left_top
                "\"POINT_RIGHT_TOP\" TEXT," + // 16: point_right_top
                "\"POINT_RIGHT_BOTTOM\" TEXT," + // 17: point_right_bottom
                "\"POINT_LEFT_BOTTOM\" TEXT," + // 18: point_left_bottom
                "\"PDF_PAGE_NUM\" TEXT," + // 19: pdf_page_num
                "\"PAGE_NAME\" TEXT," + // 20: page_name
                "\"PDF_SUPPORT_COUNT\" TEXT," + // 21: pdf_support_count
                "\"STYLE_TYPE_ID\" INTEGER NOT NULL ," + // 22: style_type_id
                "\"ARTICLE_IMAGE_LIST\" TEXT," + // 23: article_image_list
                "\"PUB_DATE\" TEXT," + // 24: pub_date
                "\"HAS_COVER\" INTEGER NOT NULL ," + // 25: has_cover
                "\"COVER_IMG_PATH\" TEXT," + // 26: cover_img_path
                "\"READ_TIME\" INTEGER NOT NULL ," + // 27: readTime
                "\"PAGE_ID\" TEXT," + // 28: pageId
                "\"AUTHOR\" TEXT," + // 29: author
                "\"PDF_PAGE_ID\" TEXT," + // 30: pdf_page_id
                "\"SUBITEM_ID\" TEXT," + // 31: subitem_id
                "\"IS_COLLECT\" TEXT," + // 32: is_collect
                "\"IS_SUPPORT\" TEXT," + // 33: is_support
                "\"IS_COMMENT\" TEXT," + // 34: is_comment
                "\"MP3_HTTP_FILE\" TEXT," + // 35: mp3_http_file
                "\"USE_POINT_STATUS\" TEXT," + // 36: usePointStatus
                "\"POINT_LIST\" TEXT);"); // 37: pointList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A supported PatchProxy result skips the drop, with the flag boxed as a Byte of 1 or 0 as
        // in createTable.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 857, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For ifExists true this yields DROP TABLE IF EXISTS "NEWSPAPER_ARTICLE_LIST_BEAN", which
        // succeeds when the table is absent; with false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from entity through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below repeats the same steps, and the two must stay
     * identical, or stored rows would differ depending on which statement type AbstractDao used.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, NewspaperArticleListBean entity) {
        // A supported PatchProxy result returns before any binding, leaving the statement as it
        // was.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 858, new Class[]{DatabaseStatement.class, NewspaperArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same statement object can be bound again for the next entity, and a null field below
        // is skipped rather than bound. Clearing first is what turns a skipped field into NULL
        // instead of the value left from the earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the AUTOINCREMENT key on insert;
        // updateKeyAfterInsert then copies that rowid back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            // The index is the ordinal plus one: magazine_article_id is ordinal 1 and is bound at
            // 2, and every binding in this method follows that rule.
            stmt.bindString(2, magazine_article_id);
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
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(6, has_audio);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(7, category_id);
        }
 
        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(8, art_support_count);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(14, view_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(15, comment_count);
        }
 
        String point_left_top = entity.getPoint_left_top();
        if (point_left_top != null) {
            stmt.bindString(16, point_left_top);
        }
 
        String point_right_top = entity.getPoint_right_top();
        if (point_right_top != null) {
            stmt.bindString(17, point_right_top);
        }
 
        String point_right_bottom = entity.getPoint_right_bottom();
        if (point_right_bottom != null) {
            stmt.bindString(18, point_right_bottom);
        }
 
        String point_left_bottom = entity.getPoint_left_bottom();
        if (point_left_bottom != null) {
            stmt.bindString(19, point_left_bottom);
        }
 
        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(20, pdf_page_num);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(21, page_name);
        }
 
        String pdf_support_count = entity.getPdf_support_count();
        if (pdf_support_count != null) {
            stmt.bindString(22, pdf_support_count);
        }
        // Bound with no null check, since the property is an int and its column is INTEGER NOT
        // NULL.
        stmt.bindLong(23, entity.getStyle_type_id());
 
        List<ArticleImageListBean> article_image_list = entity.getArticle_image_list();
        if (article_image_list != null) {
            // The converter turns the list into a single string stored at index 24. A null list
            // stays NULL, while an empty list still goes through the converter and is bound as
            // whatever string it returns.
            stmt.bindString(24, article_image_listConverter.convertToDatabaseValue(article_image_list));
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(25, pub_date);
        }
        // has_cover, ordinal 25, is bound at 26 with no null check, like style_type_id.
        stmt.bindLong(26, entity.getHas_cover());
 
        String cover_img_path = entity.getCover_img_path();
        if (cover_img_path != null) {
            stmt.bindString(27, cover_img_path);
        }
        // readTime is bound as-is at index 28, so a zero value is stored as 0, not NULL.
        stmt.bindLong(28, entity.getReadTime());
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(29, pageId);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(30, author);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(31, pdf_page_id);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(32, subitem_id);
        }
 
        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(33, is_collect);
        }
 
        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(34, is_support);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(35, is_comment);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(36, mp3_http_file);
        }
 
        String usePointStatus = entity.getUsePointStatus();
        if (usePointStatus != null) {
            stmt.bindString(37, usePointStatus);
        }
 
        List<PointListBean> pointList = entity.getPointList();
        if (pointList != null) {
            // The last parameter, index 38, matches the 38 columns in createTable and holds
            // converter text as with article_image_list.
            stmt.bindString(38, pointListConverter.convertToDatabaseValue(pointList));
        }
    }

    /**
     * The Android framework SQLiteStatement counterpart of the method above; indexes, null
     * skipping and converter use match it field for field.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, NewspaperArticleListBean entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 859, new Class[]{SQLiteStatement.class, NewspaperArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared for the same reason as in the other overload, so a skipped null cannot keep a
        // value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            stmt.bindString(2, magazine_article_id);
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
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(6, has_audio);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(7, category_id);
        }
 
        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(8, art_support_count);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }
 
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(14, view_count);
        }
 
        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(15, comment_count);
        }
 
        String point_left_top = entity.getPoint_left_top();
        if (point_left_top != null) {
            stmt.bindString(16, point_left_top);
        }
 
        String point_right_top = entity.getPoint_right_top();
        if (point_right_top != null) {
            stmt.bindString(17, point_right_top);
        }
 
        String point_right_bottom = entity.getPoint_right_bottom();
        if (point_right_bottom != null) {
            stmt.bindString(18, point_right_bottom);
        }
 
        String point_left_bottom = entity.getPoint_left_bottom();
        if (point_left_bottom != null) {
            stmt.bindString(19, point_left_bottom);
        }
 
        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(20, pdf_page_num);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(21, page_name);
        }
 
        String pdf_support_count = entity.getPdf_support_count();
        if (pdf_support_count != null) {
            stmt.bindString(22, pdf_support_count);
        }
        // Like the DatabaseStatement version, this NOT NULL int is bound unconditionally at index
        // 23.
        stmt.bindLong(23, entity.getStyle_type_id());
 
        List<ArticleImageListBean> article_image_list = entity.getArticle_image_list();
        if (article_image_list != null) {
            // Same conversion as the other overload. If the two converters were applied
            // differently between overloads, rows written through one path would not read back
            // through readEntity.
            stmt.bindString(24, article_image_listConverter.convertToDatabaseValue(article_image_list));
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(25, pub_date);
        }
        stmt.bindLong(26, entity.getHas_cover());
 
        String cover_img_path = entity.getCover_img_path();
        if (cover_img_path != null) {
            stmt.bindString(27, cover_img_path);
        }
        stmt.bindLong(28, entity.getReadTime());
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(29, pageId);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(30, author);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(31, pdf_page_id);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(32, subitem_id);
        }
 
        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(33, is_collect);
        }
 
        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(34, is_support);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(35, is_comment);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(36, mp3_http_file);
        }
 
        String usePointStatus = entity.getUsePointStatus();
        if (usePointStatus != null) {
            stmt.bindString(37, usePointStatus);
        }
 
        List<PointListBean> pointList = entity.getPointList();
        if (pointList != null) {
            // Final binding at 38; a null pointList leaves the column NULL after the clearBindings
            // call above.
            stmt.bindString(38, pointListConverter.convertToDatabaseValue(pointList));
        }
    }

    /**
     * Reads only the primary key from the cursor row at column offset, without building an entity,
     * and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A supported PatchProxy result is cast to Long and returned as the key instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 860, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // offset + 0 is the _id column because Id has ordinal 0; the isNull check keeps a NULL
            // key from coming back as 0 from getLong.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }
    }    

    /**
     * Builds a new entity from the 38 columns starting at offset, passing them to the all-fields
     * constructor in ordinal order. The offset lets this entity's columns start part-way into a
     * wider cursor row, so with offset 5 the title is read from column 7.
     */
    @Override
    public NewspaperArticleListBean readEntity(Cursor cursor, int offset) {
        // When PatchProxy reports the call as supported, its result is cast and returned and no
        // cursor column is read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 861, new Class[]{Cursor.class, Integer.TYPE}, NewspaperArticleListBean.class);
        if (proxyResult.isSupported) {
            return (NewspaperArticleListBean) proxyResult.result;
        } else {
            // Argument order must match the constructor's parameter order, which mirrors the
            // ordinals. Each nullable column is checked with isNull so a NULL becomes null rather
            // than a value the typed getter would supply, such as 0 from getLong.
            NewspaperArticleListBean entity = new NewspaperArticleListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazine_article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vicetitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introtitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // has_audio
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // art_support_count
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // introduction
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // item_name
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // volume
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resource_id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // view_count
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comment_count
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // point_left_top
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // point_right_top
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // point_right_bottom
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // point_left_bottom
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pdf_page_num
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // page_name
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pdf_support_count
                cursor.getInt(offset + 22), // style_type_id
                cursor.isNull(offset + 23) ? null : article_image_listConverter.convertToEntityProperty(cursor.getString(offset + 23)), // article_image_list
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pub_date
                cursor.getInt(offset + 25), // has_cover
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cover_img_path
                cursor.getLong(offset + 27), // readTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pageId
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // author
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pdf_page_id
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // subitem_id
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // is_collect
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // is_support
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // is_comment
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mp3_http_file
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // usePointStatus
                cursor.isNull(offset + 37) ? null : pointListConverter.convertToEntityProperty(cursor.getString(offset + 37)) // pointList
            );
            // Returns a new object; the readEntity overload below fills an existing one instead.
            return entity;
        }
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row at offset. It uses the same
     * offsets, null handling and converters as the constructor path above, so both readers give
     * equal field values for the same row.
     */
    @Override
    public void readEntity(Cursor cursor, NewspaperArticleListBean entity, int offset) {
        // A supported PatchProxy result returns before any setter runs, leaving the entity
        // unchanged.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 862, new Class[]{Cursor.class, NewspaperArticleListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The id is reset too, so after this call the entity's key matches the row, including null
        // when _id is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazine_article_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVicetitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntrotitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHas_audio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArt_support_count(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntroduction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItem_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVolume(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResource_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setView_count(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComment_count(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPoint_left_top(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPoint_right_top(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPoint_right_bottom(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPoint_left_bottom(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPdf_page_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPage_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPdf_support_count(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // No isNull check because the column is NOT NULL. style_type_id, has_cover and readTime
        // are the only three fields read this way.
        entity.setStyle_type_id(cursor.getInt(offset + 22));
        // NULL text yields a null list; otherwise the converter rebuilds the list from the stored
        // string, reversing the conversion done in bindValues.
        entity.setArticle_image_list(cursor.isNull(offset + 23) ? null : article_image_listConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setPub_date(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHas_cover(cursor.getInt(offset + 25));
        entity.setCover_img_path(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReadTime(cursor.getLong(offset + 27));
        entity.setPageId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAuthor(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPdf_page_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubitem_id(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIs_collect(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_support(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIs_comment(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMp3_http_file(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUsePointStatus(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // The last column, offset+37, is decoded through pointListConverter. A NULL column sets
        // pointList to null rather than to an empty list.
        entity.setPointList(cursor.isNull(offset + 37) ? null : pointListConverter.convertToEntityProperty(cursor.getString(offset + 37)));
     }
    
    /**
     * Receives the rowid SQLite reported for a new row, writes it into the entity's id and returns
     * it as the key. An entity inserted with a null id gains its AUTOINCREMENT value this way: for
     * rowId 42, getId() then returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(NewspaperArticleListBean entity, long rowId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 863, new Class[]{NewspaperArticleListBean.class, Long.TYPE}, Long.class);
        // When PatchProxy reports the call as supported, its Long is returned and the entity's id
        // is left untouched.
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            entity.setId(rowId);
            return rowId;
        }
    }
    
    /**
     * Returns the entity's id as its key, or null for a null entity or one whose id is unset; it
     * makes no database access.
     */
    @Override
    public Long getKey(NewspaperArticleListBean entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 864, new Class[]{NewspaperArticleListBean.class}, Long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        } else {
            // A null entity yields a null key here instead of reaching getId.
            if(entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }
    }

    /**
     * True only when the id has been set, as after updateKeyAfterInsert or after a read from a row
     * whose _id is not NULL.
     */
    @Override    
    public boolean hasKey(NewspaperArticleListBean entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 865, new Class[]{NewspaperArticleListBean.class}, Boolean.TYPE);
        // A supported PatchProxy result is unboxed from Boolean and returned in place of the id
        // check.
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return entity.getId() != null;
        }
    }

    /**
     * Always true and, unlike the other methods, without a PatchProxy check. It tells AbstractDao
     * that entities of this type may be changed in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
