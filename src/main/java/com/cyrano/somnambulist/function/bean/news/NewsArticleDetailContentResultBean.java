/*
 * Holds the payload of an article-detail response. The outer class extends BaseResult and carries
 * one nested ArticleInfoBean, which keeps the article's fields as plain values, each with a getter
 * and a setter. No method converts, validates or derives anything: each accessor reads or writes
 * exactly one field, so parsing counts, flags or times is left to the caller. The static
 * changeQuickRedirect fields are Robust hot-patch hooks, and no method in this file consults them.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

/**
 * 类说明： 文章详情返回值
 */

public class NewsArticleDetailContentResultBean extends BaseResult {

    /**
     * Robust patch hook for the outer class. It is static, so all instances share it, and nothing
     * in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only state this class adds to BaseResult. It stays null until it is set, so
     * getArticle_info() returns null for a response that carried no article.
     */
    private ArticleInfoBean article_info;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Every getter and
     * setter maps one to one onto a single field, with no copying, trimming or null handling.
     */
    public static class ArticleInfoBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Identifiers, titles, text and times are kept as String and returned exactly as stored,
         * so any field that was never set reads as null.
         */
        private String article_id;
        private String title;
        private String introtitle;
        private String vice_title;
        private String author;
        private String summary;
        private String article_type;
        private String article_attr;
        private String content;
        private String create_time;
        /**
         * The three counters are Strings, not numbers. Showing one needs no conversion, but
         * arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on
         * null or non-numeric text.
         */
        private String comment_count;
        private String view_count;
        private String support_count;
        private String source_from;
        /**
         * has_audio and is_allowcomment are Strings, unlike the int flags further down such as
         * is_support. They must be compared with equals on text, not with == on a number.
         */
        private String has_audio;
        private String is_allowcomment;
        private String com_id;
        private String group_id;
        private String video_url;
        private String video_cover;
        /**
         * class_id and module_id are ints here and default to 0 when never set.
         * NewsArticleListItemBean keeps the same names as Strings, so moving a value between the
         * two beans needs a String/int conversion.
         */
        private int class_id; //分类ID
        private int module_id;
        private String mp3_http_file;//mp3
        private String com_name;
        /**
         * is_follow_com and is_follow_group are int flags that sit beside com_id/com_name and
         * group_id/group_name. As primitives they read 0 when never set, so a stored 0 cannot be
         * told apart from a missing value.
         */
        private int is_follow_com;
        private String group_name;
        private int is_follow_group;
        //分享图片
        private String share_image;
        /**
         * The four per-user state fields are ints with the same default of 0. Their setters store
         * whatever value is passed, with no range check.
         */
        private int is_support;
        private int is_collect;
        private int is_read;
        private int is_comment;
        /**
         * share_title, share_url, share_content and share_image are separate from title, summary
         * and the media fields. No accessor falls back from one to another, so a share field that
         * was never set stays null even when title is filled.
         */
        private String share_title;
        private String share_url;
        private String share_content;
        //發佈時間
        private String publish_time;
        /**
         * video_path is a separate field from video_url. Each setter touches only its own field,
         * so updating one leaves the other as it was.
         */
        private String video_path;
        private String file_length;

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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        /**
         * Returns the primitive, so an article whose class id was never set reports 0 here rather
         * than null.
         */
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
    }
}
