/*
 * Holds one recommended article entry as plain mutable state. Identifiers, titles and publish data
 * are strings, reader-state flags and counts are ints, and an optional audio file reference sits
 * beside a list of image entries of the nested type. Each accessor reads or replaces exactly one
 * field with no validation or conversion, so null, empty and out-of-range values pass through
 * unchanged. No method depends on another or on call order. A new instance has null strings, zero
 * ints and a null image list until setters fill them.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RecommendListBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identifiers, ordering and timing values are kept as strings, so nothing here parses them or
     * checks ranges. Comparing order_index or publish_time as strings orders them by characters,
     * not by number: "10" sorts before "9".
     */
    private String article_id;
    private String is_top;
    private String order_index;
    private String publish_time;
    private String module_id;
    private String class_id;
    private String title;
    private String introtitle;
    private String vice_title;
    /**
     * These flags are ints rather than booleans, so any int can be stored. Nothing here limits
     * them to 0 and 1, and an unset bean reports 0 for each.
     */
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    private int has_audio;
    private String mp3_http_file;
    /**
     * file_length is a string while audio_time and art_word_count are ints, and no code here keeps
     * these related values consistent with each other.
     */
    private String file_length;
    private int art_word_count;
    private int audio_time;
    private int style_type_id;
    /**
     * Starts as null and stays null unless set, so a caller must check before iterating.
     */
    private List<ArticleImageListBean> article_image_list;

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

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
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

    public int getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(int has_audio) {
        this.has_audio = has_audio;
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

    public int getArt_word_count() {
        return art_word_count;
    }

    public void setArt_word_count(int art_word_count) {
        this.art_word_count = art_word_count;
    }

    public int getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(int audio_time) {
        this.audio_time = audio_time;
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getArticle_image_list, and the reverse.
     */
    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }

    /**
     * A separate type from the Parcelable image entry nested in ArticleListResult.ArticleListBean
     * despite the same name and field. Instances of one cannot be used where the other is
     * expected, and this one cannot be put in a Parcel.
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
