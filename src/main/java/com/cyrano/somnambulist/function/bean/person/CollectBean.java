/*
 * Carries one collected entry as plain fields: several ids, title texts, counters, an audio file
 * reference, a video cover and a list of image paths. Every value is held as a String exactly as
 * set, including counts such as comment_count and flags such as has_audio and is_allowcomment, so
 * any numeric or yes/no reading has to happen in the caller. The class has no logic beyond its
 * getters and setters and is not Parcelable.
 */
package com.cyrano.somnambulist.function.bean.person;

import java.util.List;

public class CollectBean {

    private String type;
    private String article_id;
    private String article_attr;
    /**
     * operate_time and publish_time are separate strings; nothing here parses, compares or orders
     * them.
     */
    private String operate_time;
    private String module_id;
    private String class_id;
    private String com_id;
    private String group_id;
    private String is_allowcomment;
    private String source_from;
    private String title;
    private String introtitle;
    private String vice_title;
    private String article_type;
    /**
     * The three counters are strings, so comparing them compares text: "9" sorts after "10", and
     * joining two with + gives "910" rather than 19.
     */
    private String comment_count;
    private String view_count;
    private String support_count;
    /**
     * has_audio is stored independently of file_length and mp3_http_file; no code here links the
     * three.
     */
    private String has_audio;
    private String class_name;
    private String file_length;
    private String mp3_http_file;
    private String video_cover;
    /**
     * Stays null until set, and getArticle_image_list returns the stored list object itself, so
     * changes made through it show up in this bean.
     */
    private List<ArticleImagePath> article_image_list;
    private String publish_time;

    public List<ArticleImagePath> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImagePath> article_image_list) {
        this.article_image_list = article_image_list;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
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

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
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

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing CollectBean and can
     * only be created through one, as in collect.new ArticleImagePath().
     */
    public class ArticleImagePath{
       /**
        * The field is public as well as having accessors, so it can be read or written either way.
        */
       public String article_image_path;

        public String getArticle_image_path() {
            return article_image_path;
        }

        public void setArticle_image_path(String article_image_path) {
            this.article_image_path = article_image_path;
        }
    }
}
