/*
 * Holds one entry of an article list as a mutable record that Gson fills through the no-argument
 * constructor. Annotated fields map to their JSON keys, and the rest map by their own field names.
 * Besides the text fields, it carries four corner values as separate strings, a point_list of
 * PointListBean, an article_image_list and the use_point_status string. positionInList, readTime,
 * pageId and the fields after them have no annotation and are usually set by callers through
 * setters or the long constructor, yet Gson still writes them out when serializing. Accessors
 * store and return references directly.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 全部文章列表bean
 */
public class NewspaperArticleListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 0 from this initializer, which also runs when Gson uses the no-argument
     * constructor. The long constructor has no parameter for it, so it stays 0 there too until
     * setPositionInList is called. Gson writes it under the key positionInList.
     */
    private int positionInList = 0;//在列表中的位置
    /**
     * A boxed Long with no annotation, so it is null unless a JSON key named id or a caller sets
     * it.
     */
    private Long id;
    /**
     * The article id arrives here under magazine_article_id, while NewspaperArticleInfo reads
     * article_id, so JSON shaped for one of these beans leaves the other's id field null.
     */
    @SerializedName("magazine_article_id")
    private String magazine_article_id;//文章id
    @SerializedName("title")
    private String title;//题目
    @SerializedName("vicetitle")
    private String vicetitle;//副标题
    @SerializedName("introtitle")
    private String introtitle;//文章简介
    @SerializedName("has_audio")
    private String has_audio;//是否有音频
    @SerializedName("category_id")
    private String category_id;//期刊类别ID
    @SerializedName("art_support_count")
    private String art_support_count;//点赞数（顶数）
    @SerializedName("introduction")
    private String introduction;//期刊描述
    @SerializedName("item_id")
    private String item_id;//期刊id
    @SerializedName("item_name")
    private String item_name;//期刊名称
    @SerializedName("volume")
    private String volume;//期数
    @SerializedName("resource_id")
    private String resource_id;//资源id
    @SerializedName("view_count")
    private String view_count;//浏览量
    @SerializedName("comment_count")
    private String comment_count;//评论数
    /**
     * Each corner is one string kept separately from pointList. Gson stores whatever text the JSON
     * holds, and nothing in this class parses or checks it.
     */
    @SerializedName("point_left_top")
    private String point_left_top;//左上顶点坐标
    @SerializedName("point_right_top")
    private String point_right_top;//右上顶点坐标
    @SerializedName("point_right_bottom")
    private String point_right_bottom;//右下顶点坐标
    @SerializedName("point_left_bottom")
    private String point_left_bottom;//左下顶点坐标
    @SerializedName("pdf_page_num")
    private String pdf_page_num;//页码
    @SerializedName("page_name")
    private String page_name;//版面名称
    @SerializedName("pdf_support_count")
    private String pdf_support_count;
    /**
     * An int, so an absent key leaves 0, and a non-numeric JSON value makes Gson's parse fail.
     */
    @SerializedName("style_type_id")
    private int style_type_id;//展示样式类型
    /**
     * Java serialization of this bean also writes this list, so the list and its
     * ArticleImageListBean elements must be serializable or writeObject throws
     * NotSerializableException. Gson builds the list as an ArrayList, and an absent key leaves it
     * null rather than empty.
     */
    @SerializedName("article_image_list")
    private List<ArticleImageListBean> article_image_list;//文章图片列表


    /**
     * Declared ahead of the pointList field it reads, which Java allows. It returns the stored
     * list itself, so a caller that changes the returned list changes this bean.
     */
    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Gson fills this from point_list as a list of PointListBean. It is separate from the four
     * corner strings above, and nothing here keeps the two in agreement; it has the same
     * serialization requirement as article_image_list.
     */
    @SerializedName("point_list")
    private List<PointListBean> pointList;//坐标点列表


    @SerializedName("pub_date")
    private String pub_date;//发表时间
    /**
     * An int, unlike the string flags further down, so a missing key reads as 0.
     */
    @SerializedName("has_cover")
    private int has_cover;//是否展示封面
    @SerializedName("cover_img_path")
    private String cover_img_path;//封面图片路径

    public String getUsePointStatus() {
        return usePointStatus;
    }

    public void setUsePointStatus(String usePointStatus) {
        this.usePointStatus = usePointStatus;
    }

    /**
     * The JSON key use_point_status differs from the camel-case field name, so this annotation is
     * what lets Gson find the value. Without it, the field would stay null for that JSON.
     */
    @SerializedName("use_point_status")
    private String usePointStatus;// 是否开启版面切分
    
    /**
     * A primitive long, so it is 0 when neither Gson nor a caller sets it. Like the fields below
     * it, it has no annotation and is matched by its own name.
     */
    private long readTime;//阅读时间
    private String pageId;//页面id
    private String author; //作者
    private String pdf_page_id;//PDF的页面id
    private String subitem_id;//二级期刊ID
    /**
     * Unlike NewspaperArticleInfo, where is_collect and is_support are ints, these flags are
     * strings here. A missing key gives null instead of 0, and values cannot move between the two
     * beans without conversion.
     */
    private String is_collect;//是否被收藏
    private String is_support;//是否被点赞
    private String is_comment;//是否被评论
    private String mp3_http_file;//音频路径
    /**
     * Starts false. The long constructor does not set it, and this class has no accessor for it.
     */
    private boolean isPicked = false;
    
    public NewspaperArticleListBean() {
    }
    
    /**
     * Assigns each argument to its field. positionInList and isPicked are not parameters, so they
     * keep their initial 0 and false. Parameter order departs from declaration order:
     * usePointStatus and pointList come last, after mp3_http_file, so positional callers must
     * follow this signature.
     */
    public NewspaperArticleListBean(Long id, String magazine_article_id, String title,
                                    String vicetitle, String introtitle, String has_audio,
                                    String category_id, String art_support_count,
                                    String introduction, String item_id,
                                    String item_name, String volume, String resource_id,
                                    String view_count, String comment_count, String point_left_top,
                                    String point_right_top, String point_right_bottom,
                                    String point_left_bottom, String pdf_page_num,
                                    String page_name, String pdf_support_count, int style_type_id,
                                    List<ArticleImageListBean> article_image_list,
                                    String pub_date, int has_cover,
                                    String cover_img_path, long readTime, String pageId,String author,
                                    String pdf_page_id, String subitem_id, String is_collect,
                                    String is_support, String is_comment, String mp3_http_file,
                                    String usePointStatus, List<PointListBean> pointList) {
        this.id = id;
        this.magazine_article_id = magazine_article_id;
        this.title = title;
        this.vicetitle = vicetitle;
        this.introtitle = introtitle;
        this.has_audio = has_audio;
        this.category_id = category_id;
        this.art_support_count = art_support_count;
        this.introduction = introduction;
        this.item_id = item_id;
        this.item_name = item_name;
        this.volume = volume;
        this.resource_id = resource_id;
        this.view_count = view_count;
        this.comment_count = comment_count;
        this.point_left_top = point_left_top;
        this.point_right_top = point_right_top;
        this.point_right_bottom = point_right_bottom;
        this.point_left_bottom = point_left_bottom;
        this.pdf_page_num = pdf_page_num;
        this.page_name = page_name;
        this.pdf_support_count = pdf_support_count;
        this.style_type_id = style_type_id;
        this.article_image_list = article_image_list;
        this.pub_date = pub_date;
        this.has_cover = has_cover;
        this.cover_img_path = cover_img_path;
        this.readTime = readTime;
        this.pageId = pageId;
        this.author = author;
        this.pdf_page_id = pdf_page_id;
        this.subitem_id = subitem_id;
        this.is_collect = is_collect;
        this.is_support = is_support;
        this.is_comment = is_comment;
        this.mp3_http_file = mp3_http_file;
        this.usePointStatus = usePointStatus;
        this.pointList = pointList;
    }
    
    /**
     * Returns the value last set through setPositionInList, or 0 if it was never set.
     */
    public int getPositionInList() {
        return this.positionInList;
    }
    
    public void setPositionInList(int position) {
        this.positionInList = position;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public String getMagazine_article_id() {
        return this.magazine_article_id;
    }
    
    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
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
    
    public String getHas_audio() {
        return this.has_audio;
    }
    
    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }
    
    public String getCategory_id() {
        return this.category_id;
    }
    
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
    
    public String getArt_support_count() {
        return this.art_support_count;
    }
    
    public void setArt_support_count(String art_support_count) {
        this.art_support_count = art_support_count;
    }
    
    public String getIntroduction() {
        return this.introduction;
    }
    
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    
    public String getItem_id() {
        return this.item_id;
    }
    
    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
    
    public String getItem_name() {
        return this.item_name;
    }
    
    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
    
    public String getVolume() {
        return this.volume;
    }
    
    public void setVolume(String volume) {
        this.volume = volume;
    }
    
    public String getResource_id() {
        return this.resource_id;
    }
    
    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
    
    public String getView_count() {
        return this.view_count;
    }
    
    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
    
    public String getComment_count() {
        return this.comment_count;
    }
    
    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }
    
    public String getPoint_left_top() {
        return this.point_left_top;
    }
    
    public void setPoint_left_top(String point_left_top) {
        this.point_left_top = point_left_top;
    }
    
    public String getPoint_right_top() {
        return this.point_right_top;
    }
    
    public void setPoint_right_top(String point_right_top) {
        this.point_right_top = point_right_top;
    }
    
    public String getPoint_right_bottom() {
        return this.point_right_bottom;
    }
    
    public void setPoint_right_bottom(String point_right_bottom) {
        this.point_right_bottom = point_right_bottom;
    }
    
    public String getPoint_left_bottom() {
        return this.point_left_bottom;
    }
    
    public void setPoint_left_bottom(String point_left_bottom) {
        this.point_left_bottom = point_left_bottom;
    }
    
    public String getPdf_page_num() {
        return this.pdf_page_num;
    }
    
    public void setPdf_page_num(String pdf_page_num) {
        this.pdf_page_num = pdf_page_num;
    }
    
    public String getPage_name() {
        return this.page_name;
    }
    
    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }
    
    public String getPdf_support_count() {
        return this.pdf_support_count;
    }
    
    public void setPdf_support_count(String pdf_support_count) {
        this.pdf_support_count = pdf_support_count;
    }
    
    public int getStyle_type_id() {
        return this.style_type_id;
    }
    
    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }
    
    public List<ArticleImageListBean> getArticle_image_list() {
        return this.article_image_list;
    }
    
    /**
     * Stores the caller's list reference, so later changes the caller makes to that list also
     * appear through getArticle_image_list.
     */
    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }
    
    public String getPub_date() {
        return this.pub_date;
    }
    
    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }
    
    public int getHas_cover() {
        return this.has_cover;
    }
    
    public void setHas_cover(int has_cover) {
        this.has_cover = has_cover;
    }
    
    public String getCover_img_path() {
        return this.cover_img_path;
    }
    
    public void setCover_img_path(String cover_img_path) {
        this.cover_img_path = cover_img_path;
    }
    
    public long getReadTime() {
        return this.readTime;
    }
    
    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
    
    public String getPageId() {
        return this.pageId;
    }
    
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
    
    public String getAuthor() {
        return author;
    }
    
    public void setAuthor(String author) {
        this.author = author;
    }
    
    public String getPdf_page_id() {
        return pdf_page_id;
    }
    
    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }
    
    public String getSubitem_id() {
        return subitem_id;
    }
    
    public void setSubitem_id(String subitem_id) {
        this.subitem_id = subitem_id;
    }
    
    /**
     * Returns the string as stored, or null when neither the JSON nor a caller supplied it.
     */
    public String getIs_collect() {
        return is_collect;
    }
    
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
    
    public String getIs_support() {
        return is_support;
    }
    
    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }
    
    public String getIs_comment() {
        return is_comment;
    }
    
    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }
    
    public String getMp3_http_file() {
        return this.mp3_http_file;
    }
    
    /**
     * Stores the path without checking it, so an empty or null value is kept as given.
     */
    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }
}
