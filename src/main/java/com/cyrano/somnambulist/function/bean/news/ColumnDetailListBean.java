/*
 * Represents one article in a column's detail list, with the same text, counter, flag, audio and
 * image fields as the home audio list entries, plus a downloaded marker. Unlike those entries it
 * is a top-level class, extends nothing and names its field class_id directly instead of class_idX
 * with an annotation. Values are stored and returned as given, with no validation or copying.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ColumnDetailListBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ids, position and publish time are strings; order_index must be parsed before numeric
     * sorting, and Integer.parseInt on a null or empty value throws NumberFormatException.
     */
    private String article_id;
    private String is_top;
    private String order_index;
    private String publish_time;
    private String class_id;
    private String module_id;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    private String article_type;
    private String article_attr;
    /**
     * String counters: showing support_count "4" plus one means parsing to 4, adding 1 and storing
     * "5".
     */
    private String comment_count;
    private String view_count;
    private String support_count;
    private String source_from;
    /**
     * These two flags are strings and are compared as text; the four flags after them are ints.
     */
    private String has_audio;
    private String is_allowcomment;
    /**
     * An int flag that is never set keeps 0, so it cannot be told apart from an explicit 0.
     */
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    /**
     * The audio file reference and its length are carried as strings, unparsed.
     */
    private String mp3_http_file;
    private String file_length;
    /**
     * style_type_id is a primitive int and therefore 0 when never set.
     */
    private int style_type_id;
    /**
     * Null unless set; callers reading the first image need both a null check and an empty check.
     */
    private List<ArticleImageListBean> article_image_list;

    /**
     * A field beyond the shared article fields. Any instance made through the implicit no-argument
     * constructor starts at 0; this class attaches no meaning to any value and only stores and
     * returns what setDownloaded receives. Because it is a short, an int above 32767 cast on the
     * way in wraps to a negative number, as (short) 32768 becomes -32768.
     */
    private short downloaded = 0;


    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getOrder_index() {
        return order_index;
    }

    public void setOrder_index(String order_index) {
        this.order_index = order_index;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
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

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public int getStyle_type_id() {
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }

    public short getDownloaded() {
        return downloaded;
    }

    /**
     * Takes a short, so an int argument needs an explicit cast at the call site, for example
     * setDownloaded((short) 1).
     */
    public void setDownloaded(short downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Separate from the identically named nested classes in the home audio beans; a list of one
     * cannot be assigned to a list of the other despite equal structure.
     */
    public static class ArticleImageListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String article_image_path;

        public String getArticle_image_path() {
            return article_image_path;
        }

        public void setArticle_image_path(String article_image_path) {
            this.article_image_path = article_image_path;
        }
    }
}
