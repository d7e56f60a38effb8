/*
 * Holds the details of one article as a plain mutable record. Gson fills it from JSON through the
 * no-argument constructor, matching each field to its @SerializedName key or, for the unannotated
 * fields, to the field name itself under Gson's default naming. The all-argument constructor sets
 * every field in one call. The getters and setters read and write the fields directly with no
 * checks or conversion, so null and empty strings pass through unchanged. Most counts, times and
 * markers are kept as text, while is_support, is_collect, is_allowcomment and articleclass_type
 * are ints that stay 0 when their key is absent.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 报纸文章信息
 */
public class NewspaperArticleInfo implements Serializable {
    /**
     * Fixed at 1 so Java serialization still accepts streams written before fields were added or
     * removed; any field missing from such a stream comes back as null or 0. Because it is static,
     * Gson neither reads nor writes it.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * The annotation repeats the field name, so its effect is to pin the JSON key article_id even
     * if the Gson instance is built with a different field naming policy.
     */
    @SerializedName("article_id")
    private String article_id;//文章id

    @SerializedName("title")
    private String title;//题目

    @SerializedName("vicetitle")
    private String vicetitle;//副标题

    @SerializedName("introtitle")
    private String introtitle;///简介

    @SerializedName("author")
    private String author;//作者

    @SerializedName("content")
    private String content;//内容

    /**
     * Kept as a string rather than a boolean, so Gson copies whatever text or number the JSON
     * holds. An absent key leaves null, and callers must compare the text themselves.
     */
    @SerializedName("has_image")
    private String has_image;//是否文中包含图片

    @SerializedName("create_time")
    private String create_time;//创建时间

    @SerializedName("item_id")
    private String item_id;//期刊id

    /**
     * Counts are strings, so Gson reads a JSON number such as 12 as the text "12". Callers must
     * parse it before doing arithmetic, and an absent key gives null rather than 0.
     */
    @SerializedName("view_count")
    private String view_count;//浏览数

    @SerializedName("art_support_count")
    private String art_support_count;//顶数

    @SerializedName("comment_count")
    private String comment_count;//评论数

    /**
     * Because this is an int, a missing key leaves 0, which cannot be told apart from an explicit
     * 0 in the JSON. A non-numeric JSON value here makes Gson's integer read fail, and the whole
     * parse fails with it.
     */
    @SerializedName("articleclass_type")
    private int articleclass_type;//文章类型

    @SerializedName("share_image")
    private String share_image;//分享图片

    @SerializedName("share_content")
    private String share_content;//分享内容

    @SerializedName("share_title")
    private String share_title;//分享标题

    @SerializedName("share_url")
    private String share_url;//分享链接

    /**
     * Unlike is_read and is_comment further down, which are strings, this marker and is_collect
     * are ints. A missing key therefore reads as 0 here but as null there.
     */
    @SerializedName("is_support")
    private int is_support;// 是否点赞

    @SerializedName("is_collect")
    private int is_collect;// 是否收藏

    private String editor;//编辑(可能为空）

    private String resource_id;//资源id

    private String has_audio;//是否有音频

    private String subitem_id;//二级期刊ID

    private String pdf_page_id;//PDF的页面的id

    private String page_name;//页面名称

    private String page_number;//页码

    private String qr_img_url;//二维码图片下载地址

    private String mp3_http_file;//mp3http路径

    /**
     * Kept apart from view_count. Nothing in this class derives one from the other or keeps the
     * two in step.
     */
    private String rand_view_count;//随机浏览数

    private String category_id;//期刊类别id

    private String item_volume;//期数

    /**
     * A string marker, unlike the int markers above, so absent JSON gives null and callers must
     * check for null before comparing its text.
     */
    private String is_read;//是否已读

    private String is_comment;// 是否评论

    private String article_attr;//文章属性

    private String module_id;//模块id

    private String source_from;//来源

    private String publish_time;//发布时间

    /**
     * Has no annotation and no initializer, so it is 0 until a JSON key named is_allowcomment or
     * setIs_allowcomment sets it.
     */
    private int is_allowcomment;

    public int getIs_allowcomment() {
        return is_allowcomment;
    }

    public void setIs_allowcomment(int is_allowcomment) {
        this.is_allowcomment = is_allowcomment;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Each getter returns the stored reference as is, so a key missing from the JSON shows up as
     * null here. Callers must null-check before comparing or parsing the value.
     */
    public String getArticle_id() {
        return this.article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return this.vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return this.introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }


    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Stores the given text as is, with no length limit or trimming, so the full content stays in
     * memory and in any serialized copy of this object.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getHas_image() {
        return this.has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getView_count() {
        return this.view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getArt_support_count() {
        return this.art_support_count;
    }

    public void setArt_support_count(String art_support_count) {
        this.art_support_count = art_support_count;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getArticleclass_type() {
        return this.articleclass_type;
    }

    public void setArticleclass_type(int articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getShare_image() {
        return this.share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_content() {
        return this.share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return this.share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return this.share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns the raw int. Any nonzero value or 0 is passed straight through without being mapped
     * to true or false.
     */
    public int getIs_support() {
        return this.is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_collect() {
        return this.is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }


    public String getEditor() {
        return this.editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getResource_id() {
        return this.resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getHas_audio() {
        return this.has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getSubitem_id() {
        return this.subitem_id;
    }

    public void setSubitem_id(String subitem_id) {
        this.subitem_id = subitem_id;
    }

    public String getPdf_page_id() {
        return this.pdf_page_id;
    }

    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }

    public String getPage_name() {
        return this.page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return this.page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getQr_img_url() {
        return this.qr_img_url;
    }

    public void setQr_img_url(String qr_img_url) {
        this.qr_img_url = qr_img_url;
    }

    public String getMp3_http_file() {
        return this.mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getRand_view_count() {
        return this.rand_view_count;
    }

    public void setRand_view_count(String rand_view_count) {
        this.rand_view_count = rand_view_count;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getItem_volume() {
        return this.item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    public String getIs_read() {
        return this.is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_comment() {
        return this.is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getArticle_attr() {
        return this.article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getModule_id() {
        return this.module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getSource_from() {
        return this.source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getPublish_time() {
        return this.publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * Assigns every parameter to the field of the same name. With this many String parameters in a
     * row, a swapped argument still compiles and silently lands in the wrong field.
     * is_allowcomment comes just before publish_time here, not in declaration order, so positional
     * callers must follow this signature rather than the field list.
     */
    public NewspaperArticleInfo(Long id, String article_id, String title, String vicetitle,
                                String introtitle, String author, String content,
                                String has_image, String create_time, String item_id,
                                String view_count, String art_support_count, String comment_count,
                                int articleclass_type, String share_image, String share_content,
                                String share_title, String share_url, int is_support, int is_collect,
                                String editor, String resource_id, String has_audio,
                                String subitem_id, String pdf_page_id, String page_name,
                                String page_number, String qr_img_url, String mp3_http_file,
                                String rand_view_count, String category_id, String item_volume,
                                String is_read, String is_comment, String article_attr,
                                String module_id, String source_from,int is_allowcomment, String publish_time) {
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.vicetitle = vicetitle;
        this.introtitle = introtitle;
        this.author = author;
        this.content = content;
        this.has_image = has_image;
        this.create_time = create_time;
        this.item_id = item_id;
        this.view_count = view_count;
        this.art_support_count = art_support_count;
        this.comment_count = comment_count;
        this.articleclass_type = articleclass_type;
        this.share_image = share_image;
        this.share_content = share_content;
        this.share_title = share_title;
        this.share_url = share_url;
        this.is_support = is_support;
        this.is_collect = is_collect;
        this.editor = editor;
        this.resource_id = resource_id;
        this.has_audio = has_audio;
        this.subitem_id = subitem_id;
        this.pdf_page_id = pdf_page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.qr_img_url = qr_img_url;
        this.mp3_http_file = mp3_http_file;
        this.rand_view_count = rand_view_count;
        this.category_id = category_id;
        this.item_volume = item_volume;
        this.is_read = is_read;
        this.is_comment = is_comment;
        this.article_attr = article_attr;
        this.module_id = module_id;
        this.source_from = source_from;
        this.is_allowcomment = is_allowcomment;
        this.publish_time = publish_time;
    }

    /**
     * Gson uses this constructor to create instances, so every field starts null or 0 and only
     * keys present in the JSON overwrite them. Without it, Gson would allocate the object without
     * running any constructor.
     */
    public NewspaperArticleInfo() {
    }

}
