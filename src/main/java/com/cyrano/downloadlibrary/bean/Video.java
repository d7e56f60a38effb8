/*
 * Mutable record of one video entry: article metadata and text, counters and some flags kept as
 * strings, other flags as ints, share data, file location strings, and two booleans. The
 * 38-argument constructor sets every field in declaration order, while the empty one leaves
 * strings and the id null, ints 0 and booleans false. Two accessor groups share fields: getChecked
 * and isChecked both read checked, and getIsVisible, setIsVisible, isVisible and setVisible all
 * reach isVisible.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 新闻视频（下载记录），由 VideoDao 存取。
 */
public class Video {

    /**
     * id is a boxed Long, distinct from the articleId string. It may be null, and unboxing it then
     * throws NullPointerException.
     */
    private Long id;
    /**
     * articleId is text and independent of id, so lookups must use whichever of the two the
     * caller's key matches.
     */
    private String articleId;
    private String title;
    /**
     * title, introTitle and viceTitle are three independent strings, and none is derived from or
     * defaulted to another.
     */
    private String introTitle;
    private String viceTitle;
    private String author;
    private String summary;
    /**
     * articleType and articleAttr are stored as strings, so comparisons against codes must be done
     * as text.
     */
    private String articleType;
    private String articleAttr;
    /**
     * content holds the body as a single string whose format is not interpreted here.
     */
    private String content;
    /**
     * createTime and publishTime are strings here, unlike the long times in other records, so
     * ordering by them needs parsing.
     */
    private String createTime;
    private String publishTime;
    /**
     * commentCount, viewCount and supportCount are strings. Incrementing one means parsing it,
     * adding, and writing it back as text, and the caller must handle null or non-numeric values.
     */
    private String commentCount;
    private String viewCount;
    private String supportCount;
    private String sourceFrom;
    /**
     * hasAudio and isAllowComment are strings, while isSupport, isCollect, isRead and isComment
     * further down are ints, so each flag must be tested in its own type.
     */
    private String hasAudio;
    private String isAllowComment;
    /**
     * comId, groupId, classId and moduleId are plain strings, and no link to other records is
     * checked here.
     */
    private String comId;
    private String groupId;
    /**
     * videoUrl and videoPath, like videoCover and videoCoverPath, are independent strings, so
     * setting one never updates its partner.
     */
    private String videoUrl;
    /**
     * fileLength is text, so size comparisons need parsing.
     */
    private String fileLength;
    private String tagName;
    private String videoCover;
    private String classId;
    private String moduleId;
    /**
     * shareImage, shareContent, shareTitle and shareUrl are kept apart from title, summary and
     * videoCover, so share values can differ from the display fields.
     */
    private String shareImage;
    /**
     * isSupport, isCollect, isRead and isComment are ints with no range check. Any value is stored
     * as given, and callers decide which values count as set.
     */
    private int isSupport;
    private int isCollect;
    private int isRead;
    private int isComment;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    /**
     * checked has two readers, getChecked and isChecked, but one writer, setChecked.
     */
    private boolean checked;
    private String videoPath;
    private String videoCoverPath;
    /**
     * isVisible defaults to false with the empty constructor, and a write through either setter is
     * seen by both getters.
     */
    private boolean isVisible;

    public Video() {
    }

    public Video(Long id, String articleId, String title, String introTitle, String viceTitle,
            String author, String summary, String articleType, String articleAttr, String content,
            String createTime, String publishTime, String commentCount, String viewCount,
            String supportCount, String sourceFrom, String hasAudio, String isAllowComment,
            String comId, String groupId, String videoUrl, String fileLength, String tagName,
            String videoCover, String classId, String moduleId, String shareImage, int isSupport,
            int isCollect, int isRead, int isComment, String shareContent, String shareTitle,
            String shareUrl, boolean checked, String videoPath, String videoCoverPath,
            boolean isVisible) {
        // Assignments follow declaration order. Since most arguments are strings, swapping two at
        // a call site still compiles but stores values in the wrong fields.
        this.id = id;
        this.articleId = articleId;
        this.title = title;
        this.introTitle = introTitle;
        this.viceTitle = viceTitle;
        this.author = author;
        this.summary = summary;
        this.articleType = articleType;
        this.articleAttr = articleAttr;
        this.content = content;
        this.createTime = createTime;
        this.publishTime = publishTime;
        this.commentCount = commentCount;
        this.viewCount = viewCount;
        this.supportCount = supportCount;
        this.sourceFrom = sourceFrom;
        this.hasAudio = hasAudio;
        this.isAllowComment = isAllowComment;
        this.comId = comId;
        this.groupId = groupId;
        this.videoUrl = videoUrl;
        this.fileLength = fileLength;
        this.tagName = tagName;
        this.videoCover = videoCover;
        this.classId = classId;
        this.moduleId = moduleId;
        this.shareImage = shareImage;
        this.isSupport = isSupport;
        this.isCollect = isCollect;
        this.isRead = isRead;
        this.isComment = isComment;
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.checked = checked;
        this.videoPath = videoPath;
        this.videoCoverPath = videoCoverPath;
        this.isVisible = isVisible;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroTitle() {
        return this.introTitle;
    }

    public void setIntroTitle(String introTitle) {
        this.introTitle = introTitle;
    }

    public String getViceTitle() {
        return this.viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticleType() {
        return this.articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getArticleAttr() {
        return this.articleAttr;
    }

    public void setArticleAttr(String articleAttr) {
        this.articleAttr = articleAttr;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw string; no date conversion happens here.
     */
    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Returns text, not a number, even though it names a count.
     */
    public String getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getSupportCount() {
        return this.supportCount;
    }

    public void setSupportCount(String supportCount) {
        this.supportCount = supportCount;
    }

    public String getSourceFrom() {
        return this.sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getHasAudio() {
        return this.hasAudio;
    }

    public void setHasAudio(String hasAudio) {
        this.hasAudio = hasAudio;
    }

    public String getIsAllowComment() {
        return this.isAllowComment;
    }

    public void setIsAllowComment(String isAllowComment) {
        this.isAllowComment = isAllowComment;
    }

    public String getComId() {
        return this.comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the stored text unchanged, with no unit or format applied.
     */
    public String getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getVideoCover() {
        return this.videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getShareImage() {
        return this.shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Returns the raw int; this class gives no meaning to particular values.
     */
    public int getIsSupport() {
        return this.isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsComment() {
        return this.isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public String getShareContent() {
        return this.shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCoverPath() {
        return this.videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public boolean getIsVisible() {
        return this.isVisible;
    }

    /**
     * Has the same effect as setVisible, so callers may mix the two naming styles without
     * diverging state.
     */
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * 与 getChecked() 读同一个字段。
     */
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * 与 getIsVisible()/setIsVisible() 读写同一个字段。
     */
    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Writes the same field as setIsVisible, so after setVisible(false), both getIsVisible() and
     * isVisible() return false.
     */
    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }
}
