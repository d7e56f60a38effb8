/*
 * Maps Video objects to rows of a 38-column SQLite table named VIDEO and back, as a subclass of
 * greenDAO's AbstractDao keyed by a Long id. Properties fixes each field's ordinal, Java type and
 * column name, and createTable and dropTable build and remove the schema in that same column
 * order. The two bindValues overloads write an entity's fields into a prepared statement at
 * positions ordinal plus one, while the readEntity methods and readKey pull them back from a
 * cursor at offset plus ordinal. An entity with a null id gets a row id from AUTOINCREMENT on
 * insert, which updateKeyAfterInsert then copies back into the entity. The schema string, property
 * ordinals, bind positions and cursor offsets must all change together or rows will be written and
 * read in the wrong columns.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO".
*/
public class VideoDao extends AbstractDao<Video, Long> {

    /**
     * Table name exposed for callers; createTable and dropTable spell the same name out literally
     * in their SQL, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) mapped to column _id. Each ordinal equals
         * the cursor column offset used by the readers and is one less than the bind position used
         * by bindValues; for example Title has ordinal 2, is read at offset + 2 and bound at
         * position 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property IntroTitle = new Property(3, String.class, "introTitle", false, "INTRO_TITLE");
        public final static Property ViceTitle = new Property(4, String.class, "viceTitle", false, "VICE_TITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Summary = new Property(6, String.class, "summary", false, "SUMMARY");
        public final static Property ArticleType = new Property(7, String.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property ArticleAttr = new Property(8, String.class, "articleAttr", false, "ARTICLE_ATTR");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
        public final static Property PublishTime = new Property(11, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property CommentCount = new Property(12, String.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ViewCount = new Property(13, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property SupportCount = new Property(14, String.class, "supportCount", false, "SUPPORT_COUNT");
        public final static Property SourceFrom = new Property(15, String.class, "sourceFrom", false, "SOURCE_FROM");
        public final static Property HasAudio = new Property(16, String.class, "hasAudio", false, "HAS_AUDIO");
        public final static Property IsAllowComment = new Property(17, String.class, "isAllowComment", false, "IS_ALLOW_COMMENT");
        public final static Property ComId = new Property(18, String.class, "comId", false, "COM_ID");
        public final static Property GroupId = new Property(19, String.class, "groupId", false, "GROUP_ID");
        public final static Property VideoUrl = new Property(20, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property FileLength = new Property(21, String.class, "fileLength", false, "FILE_LENGTH");
        public final static Property TagName = new Property(22, String.class, "tagName", false, "TAG_NAME");
        public final static Property VideoCover = new Property(23, String.class, "videoCover", false, "VIDEO_COVER");
        public final static Property ClassId = new Property(24, String.class, "classId", false, "CLASS_ID");
        public final static Property ModuleId = new Property(25, String.class, "moduleId", false, "MODULE_ID");
        public final static Property ShareImage = new Property(26, String.class, "shareImage", false, "SHARE_IMAGE");
        /**
         * The four int-typed properties starting here map to INTEGER NOT NULL columns, so
         * bindValues binds them unconditionally and the readers take them with getInt without an
         * isNull check.
         */
        public final static Property IsSupport = new Property(27, int.class, "isSupport", false, "IS_SUPPORT");
        public final static Property IsCollect = new Property(28, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property IsRead = new Property(29, int.class, "isRead", false, "IS_READ");
        public final static Property IsComment = new Property(30, int.class, "isComment", false, "IS_COMMENT");
        public final static Property ShareContent = new Property(31, String.class, "shareContent", false, "SHARE_CONTENT");
        public final static Property ShareTitle = new Property(32, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareUrl = new Property(33, String.class, "shareUrl", false, "SHARE_URL");
        /**
         * Checked and IsVisible are Java booleans stored as INTEGER NOT NULL: bindValues writes 1
         * or 0 and the readers turn any nonzero value back into true.
         */
        public final static Property Checked = new Property(34, boolean.class, "checked", false, "CHECKED");
        public final static Property VideoPath = new Property(35, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property VideoCoverPath = new Property(36, String.class, "videoCoverPath", false, "VIDEO_COVER_PATH");
        /**
         * Last ordinal, 37, so one entity spans cursor columns offset through offset + 37 and
         * statement positions 1 through 38.
         */
        public final static Property IsVisible = new Property(37, boolean.class, "isVisible", false, "IS_VISIBLE");
    }


    /**
     * Builds the DAO from its table configuration alone, passing nothing but the config to the
     * base class.
     */
    public VideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it; both the config and the session are handed
     * straight to the base class.
     */
    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already holds VIDEO leaves the table alone instead of failing
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the readers index the
        // cursor by position and not by name. Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT
        // lets SQLite choose the key whenever bindValues leaves position 1 unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: articleId
                "\"TITLE\" TEXT," + // 2: title
                "\"INTRO_TITLE\" TEXT," + // 3: introTitle
                "\"VICE_TITLE\" TEXT," + // 4: viceTitle
                "\"AUTHOR\" TEXT," + // 5: author
                "\"SUMMARY\" TEXT," + // 6: summary
                "\"ARTICLE_TYPE\" TEXT," + // 7: articleType
                "\"ARTICLE_ATTR\" TEXT," + // 8: articleAttr
                "\"CONTENT\" TEXT," + // 9: content
                "\"CREATE_TIME\" TEXT," + // 10: createTime
                "\"PUBLISH_TIME\" TEXT," + // 11: publishTime
                "\"COMMENT_COUNT\" TEXT," + // 12: commentCount
                "\"VIEW_COUNT\" TEXT," + // 13: viewCount
                "\"SUPPORT_COUNT\" TEXT," + // 14: supportCount
                "\"SOURCE_FROM\" TEXT," + // 15: sourceFrom
                "\"HAS_AUDIO\" TEXT," + // 16: hasAudio
                "\"IS_ALLOW_COMMENT\" TEXT," + // 17: isAllowComment
                "\"COM_ID\" TEXT," + // 18: comId
                "\"GROUP_ID\" TEXT," + // 19: groupId
                "\"VIDEO_URL\" TEXT," + // 20: videoUrl
                "\"FILE_LENGTH\" TEXT," + // 21: fileLength
                "\"TAG_NAME\" TEXT," + // 22: tagName
                "\"VIDEO_COVER\" TEXT," + // 23: videoCover
                "\"CLASS_ID\" TEXT," + // 24: classId
                "\"MODULE_ID\" TEXT," + // 25: moduleId
                "\"SHARE_IMAGE\" TEXT," + // 26: shareImage
                "\"IS_SUPPORT\" INTEGER NOT NULL ," + // 27: isSupport
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 28: isCollect
                "\"IS_READ\" INTEGER NOT NULL ," + // 29: isRead
                "\"IS_COMMENT\" INTEGER NOT NULL ," + // 30: isComment
                "\"SHARE_CONTENT\" TEXT," + // 31: shareContent
                "\"SHARE_TITLE\" TEXT," + // 32: shareTitle
                "\"SHARE_URL\" TEXT," + // 33: shareUrl
                "\"CHECKED\" INTEGER NOT NULL ," + // 34: checked
                "\"VIDEO_PATH\" TEXT," + // 35: videoPath
                "\"VIDEO_COVER_PATH\" TEXT," + // 36: videoCoverPath
                "\"IS_VISIBLE\" INTEGER NOT NULL );"); // 37: isVisible
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same flag pattern as createTable: with ifExists true, dropping a table that is not there
        // is not an SQL error. In either case every stored Video row is discarded with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement through greenDAO's DatabaseStatement wrapper.
     * Positions are 1-based and equal ordinal plus one, so ArticleId (ordinal 1) goes to position
     * 2. This body must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // A statement object can be reused for many entities, so earlier bindings are cleared
        // first; every null field below is then simply skipped and its slot reads as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, which on insert lets AUTOINCREMENT assign the key;
        // a non-null id is written as given and so decides which row is targeted.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable text field follows the same fetch, null check and bind pattern, only its
        // position changing; a null value is never passed to bindString.
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String introTitle = entity.getIntroTitle();
        if (introTitle != null) {
            stmt.bindString(4, introTitle);
        }
 
        String viceTitle = entity.getViceTitle();
        if (viceTitle != null) {
            stmt.bindString(5, viceTitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }
 
        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(8, articleType);
        }
 
        String articleAttr = entity.getArticleAttr();
        if (articleAttr != null) {
            stmt.bindString(9, articleAttr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(12, publishTime);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(13, commentCount);
        }
 
        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(14, viewCount);
        }
 
        String supportCount = entity.getSupportCount();
        if (supportCount != null) {
            stmt.bindString(15, supportCount);
        }
 
        String sourceFrom = entity.getSourceFrom();
        if (sourceFrom != null) {
            stmt.bindString(16, sourceFrom);
        }
 
        String hasAudio = entity.getHasAudio();
        if (hasAudio != null) {
            stmt.bindString(17, hasAudio);
        }
 
        String isAllowComment = entity.getIsAllowComment();
        if (isAllowComment != null) {
            stmt.bindString(18, isAllowComment);
        }
 
        String comId = entity.getComId();
        if (comId != null) {
            stmt.bindString(19, comId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(20, groupId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(21, videoUrl);
        }
 
        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(22, fileLength);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(24, videoCover);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(25, classId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(26, moduleId);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(27, shareImage);
        }
        // The int fields have no null case and are always bound, matching the NOT NULL columns at
        // positions 28 to 31.
        stmt.bindLong(28, entity.getIsSupport());
        stmt.bindLong(29, entity.getIsCollect());
        stmt.bindLong(30, entity.getIsRead());
        stmt.bindLong(31, entity.getIsComment());
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(32, shareContent);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(33, shareTitle);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(34, shareUrl);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the column is NOT NULL,
        // which is why it is bound without a condition.
        stmt.bindLong(35, entity.getChecked() ? 1L: 0L);
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(36, videoPath);
        }
 
        String videoCoverPath = entity.getVideoCoverPath();
        if (videoCoverPath != null) {
            stmt.bindString(37, videoCoverPath);
        }
        // Position 38 is the final parameter: one position per column, with no gaps between 1 and
        // 38.
        stmt.bindLong(38, entity.getIsVisible() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, written for a plain Android SQLiteStatement.
     * Any change to one overload must be copied to the other, or entities would be stored
     * differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // Cleared first for the same reason as in the other overload: a skipped null field must
        // end up NULL, not hold the prior entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String introTitle = entity.getIntroTitle();
        if (introTitle != null) {
            stmt.bindString(4, introTitle);
        }
 
        String viceTitle = entity.getViceTitle();
        if (viceTitle != null) {
            stmt.bindString(5, viceTitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(7, summary);
        }
 
        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(8, articleType);
        }
 
        String articleAttr = entity.getArticleAttr();
        if (articleAttr != null) {
            stmt.bindString(9, articleAttr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(12, publishTime);
        }
 
        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(13, commentCount);
        }
 
        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(14, viewCount);
        }
 
        String supportCount = entity.getSupportCount();
        if (supportCount != null) {
            stmt.bindString(15, supportCount);
        }
 
        String sourceFrom = entity.getSourceFrom();
        if (sourceFrom != null) {
            stmt.bindString(16, sourceFrom);
        }
 
        String hasAudio = entity.getHasAudio();
        if (hasAudio != null) {
            stmt.bindString(17, hasAudio);
        }
 
        String isAllowComment = entity.getIsAllowComment();
        if (isAllowComment != null) {
            stmt.bindString(18, isAllowComment);
        }
 
        String comId = entity.getComId();
        if (comId != null) {
            stmt.bindString(19, comId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(20, groupId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(21, videoUrl);
        }
 
        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(22, fileLength);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
 
        String videoCover = entity.getVideoCover();
        if (videoCover != null) {
            stmt.bindString(24, videoCover);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(25, classId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(26, moduleId);
        }
 
        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(27, shareImage);
        }
        // int fields bound unconditionally here as well, keeping positions 28 to 31 in step with
        // the other overload.
        stmt.bindLong(28, entity.getIsSupport());
        stmt.bindLong(29, entity.getIsCollect());
        stmt.bindLong(30, entity.getIsRead());
        stmt.bindLong(31, entity.getIsComment());
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(32, shareContent);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(33, shareTitle);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(34, shareUrl);
        }
        stmt.bindLong(35, entity.getChecked() ? 1L: 0L);
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(36, videoPath);
        }
 
        String videoCoverPath = entity.getVideoCoverPath();
        if (videoCoverPath != null) {
            stmt.bindString(37, videoCoverPath);
        }
        // Last position, 38, for the last column; nonzero-versus-zero is the only distinction the
        // readers make when decoding it.
        stmt.bindLong(38, entity.getIsVisible() ? 1L: 0L);
    }

    /**
     * Reads only the primary key, from the first column of this entity's slice of the cursor; a
     * NULL _id comes back as null rather than as 0, so a row without a key is distinguishable.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Builds a new Video from the row, reading column offset + n for ordinal n; with offset 0
        // on a plain query of this table the positions are the table's own. The constructor
        // arguments are positional, so their order must follow the ordinals exactly. Nullable text
        // columns go through isNull so NULL becomes a Java null explicitly, while the int and
        // boolean columns are NOT NULL and are read directly.
        Video entity = new Video(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // viceTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // summary
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // articleType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // articleAttr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // publishTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // commentCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // viewCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // supportCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sourceFrom
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // hasAudio
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isAllowComment
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // comId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // groupId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // videoUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // fileLength
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tagName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // videoCover
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // classId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // moduleId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // shareImage
            cursor.getInt(offset + 27), // isSupport
            cursor.getInt(offset + 28), // isCollect
            cursor.getInt(offset + 29), // isRead
            cursor.getInt(offset + 30), // isComment
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // shareContent
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // shareTitle
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // shareUrl
            cursor.getShort(offset + 34) != 0, // checked
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // videoPath
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // videoCoverPath
            cursor.getShort(offset + 37) != 0 // isVisible
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructor path above. Every field is overwritten, including the id, so no value from
        // the object's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViceTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArticleType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArticleAttr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPublishTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommentCount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setViewCount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSupportCount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSourceFrom(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHasAudio(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsAllowComment(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setComId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGroupId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideoUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFileLength(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTagName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVideoCover(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setClassId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setModuleId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShareImage(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // int columns read with getInt and no null check, since the schema declares them NOT NULL.
        entity.setIsSupport(cursor.getInt(offset + 27));
        entity.setIsCollect(cursor.getInt(offset + 28));
        entity.setIsRead(cursor.getInt(offset + 29));
        entity.setIsComment(cursor.getInt(offset + 30));
        entity.setShareContent(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShareTitle(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShareUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Boolean decoded as nonzero, so a stored 1 gives true and 0 gives false; getShort is wide
        // enough because bindValues only ever writes 0 or 1 here.
        entity.setChecked(cursor.getShort(offset + 34) != 0);
        entity.setVideoPath(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVideoCoverPath(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsVisible(cursor.getShort(offset + 37) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // Receives the row id of the row just inserted and stores it in the entity, so a later
        // update or delete of the same object reaches that row. For example, an entity with a null
        // id inserted into a newly created table comes back with id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Video entity) {
        // A null entity yields a null key instead of an exception; an entity whose id was never
        // set or assigned also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Video entity) {
        // True once the entity has an id, either set by the caller before insert or filled in
        // afterwards by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this table may be changed in place through their key.
        return true;
    }
    
}
