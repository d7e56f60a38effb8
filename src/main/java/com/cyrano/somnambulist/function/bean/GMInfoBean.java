/*
 * Holds one article record as a flat, mutable object: identifiers, titles, body text, counters,
 * media paths, sharing data, per-user flags, and two list-UI flags. Values come in either through
 * the all-arguments constructor or through the empty constructor followed by setters, and go out
 * only through getters. No method validates, converts or derives anything, so every value is
 * returned exactly as stored. Counters and times are kept as strings, while follow, support,
 * collect, read and comment flags are ints. The checked and is_visible flags each have two getters
 * that read the same field.
 */
package com.cyrano.somnambulist.function.bean;

public class GMInfoBean  {
    /**
     * Boxed Long, so an unset id is null rather than 0. The int fields below default to 0 when
     * never set, which reads the same as an explicit 0.
     */
    private Long id;//id
    private String article_id;//文章id
    private String title;//文章标题
    private String introtitle;//引标题
    private String vice_title;//副标题
    private String author;//作者
    private String summary;//摘要
    private String article_type;//文章类型：图文、分组......
    private String article_attr;//文章属性：一般、推荐、heard......
    private String content;//内容
    /**
     * Times here and in publish_time and view_time are raw strings with no format enforced, so
     * ordering or comparing them needs parsing by the caller.
     */
    private String create_time;//创建时间
    /**
     * The comment, view and support counts are strings, so arithmetic or numeric sorting needs
     * parsing first. For example, as text "9" sorts after "10".
     */
    private String comment_count;//评论数量
    private String view_count;//浏览数量
    private String support_count;//支持数量
    private String source_from;//来源
    /**
     * has_audio and is_allowcomment are strings, unlike the int flags further down, so their
     * values are compared as text.
     */
    private String has_audio;//音频标识
    private String is_allowcomment;//评论标识
    private String com_id;//机构id
    private String group_id;//组图id
    private String video_path;//视频地址
    /**
     * Holds a byte count as text, for example "2048". Converting it to another unit needs parsing
     * first.
     */
    private String file_length;//文件大小：单位字节
    private String video_cover;//视频封面
    /**
     * class_id and module_id are ints here, while OnceReadParams and PushExtraBean carry the same
     * names as strings, so moving values between them needs conversion.
     */
    private int class_id;//栏目id
    private int module_id;//模块id
    private String mp3_http_file;//音频地址
    private String com_name;//机构名称
    /**
     * The setter accepts any int, so values other than the documented 0 and 1 are stored
     * unchanged.
     */
    private int is_follow_com;//0未关注，1已关注
    private String group_name;
    private int is_follow_group;//0未关注，1已关注
    private String share_image;//分享缩略图
    private int is_support;//支持标志
    private int is_collect;//收藏标志
    private int is_read;//阅读标识
    private int is_comment;//评论标识
    private String publish_time;//发表时间
    private String share_content;//分享类容
    private String share_title;//分享标题
    private String share_url;//分享URL
    private String view_time;//阅读时间

    /**
     * The false initializer only matters for the empty constructor. The full constructor
     * overwrites both flags with its arguments.
     */
    private boolean checked=false;//作为列表中图片是否被选中标记
    private boolean is_visible=false;//作为列表中图片是否被选中标记,默认否

    /**
     * No initializer and no inline note, so it stays null until set.
     */
    private String resource_type;

    /**
     * Parameters follow the field declaration order one for one, across all 42 fields. Because
     * most are Strings passed by position, swapping two neighbours such as title and introtitle
     * still compiles and silently stores each in the wrong field.
     */
    public GMInfoBean(Long id, String article_id, String title, String introtitle,
                      String vice_title, String author, String summary, String article_type,
                      String article_attr, String content, String create_time,
                      String comment_count, String view_count, String support_count,
                      String source_from, String has_audio, String is_allowcomment,
                      String com_id, String group_id, String video_path, String file_length,
                      String video_cover, int class_id, int module_id, String mp3_http_file,
                      String com_name, int is_follow_com, String group_name, int is_follow_group,
                      String share_image, int is_support, int is_collect, int is_read,
                      int is_comment, String publish_time, String share_content, String share_title,
                      String share_url, String view_time, boolean checked, boolean is_visible,
                      String resource_type) {
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.introtitle = introtitle;
        this.vice_title = vice_title;
        this.author = author;
        this.summary = summary;
        this.article_type = article_type;
        this.article_attr = article_attr;
        this.content = content;
        this.create_time = create_time;
        this.comment_count = comment_count;
        this.view_count = view_count;
        this.support_count = support_count;
        this.source_from = source_from;
        this.has_audio = has_audio;
        this.is_allowcomment = is_allowcomment;
        this.com_id = com_id;
        this.group_id = group_id;
        this.video_path = video_path;
        this.file_length = file_length;
        this.video_cover = video_cover;
        this.class_id = class_id;
        this.module_id = module_id;
        this.mp3_http_file = mp3_http_file;
        this.com_name = com_name;
        this.is_follow_com = is_follow_com;
        this.group_name = group_name;
        this.is_follow_group = is_follow_group;
        this.share_image = share_image;
        this.is_support = is_support;
        this.is_collect = is_collect;
        this.is_read = is_read;
        this.is_comment = is_comment;
        this.publish_time = publish_time;
        this.share_content = share_content;
        this.share_title = share_title;
        this.share_url = share_url;
        this.view_time = view_time;
        this.checked = checked;
        this.is_visible = is_visible;
        this.resource_type = resource_type;
    }

    /**
     * Leaves every reference field null, every int 0 and both booleans false. Fields are then
     * filled one by one through the setters.
     */
    public GMInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getIs_allowcomment() {
        return is_allowcomment;
    }

    public void setIs_allowcomment(String is_allowcomment) {
        this.is_allowcomment = is_allowcomment;
    }

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public int getIs_follow_com() {
        return is_follow_com;
    }

    public void setIs_follow_com(int is_follow_com) {
        this.is_follow_com = is_follow_com;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getIs_follow_group() {
        return is_follow_group;
    }

    public void setIs_follow_group(int is_follow_group) {
        this.is_follow_group = is_follow_group;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }

    /**
     * Reads the same field as isChecked, so setChecked changes what both return.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Second accessor for checked, identical in result to getChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns the same field as getIs_visible. Both reflect the last setIs_visible call, or false
     * if the object came from the empty constructor.
     */
    public boolean isIs_visible() {
        return is_visible;
    }

    /**
     * The only writer of is_visible after construction. Both getters read what it stores.
     */
    public void setIs_visible(boolean is_visible) {
        this.is_visible = is_visible;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * Duplicate reader of is_visible, kept in step with isIs_visible because both return the one
     * field.
     */
    public boolean getIs_visible() {
        return is_visible;
    }
}
