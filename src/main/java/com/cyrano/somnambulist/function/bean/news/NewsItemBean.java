/*
 * Holds one news list entry with eight string fields, filled either through the all-fields
 * constructor or through the no-argument constructor plus setters.
 */
package com.cyrano.somnambulist.function.bean.news;

/**
 * 新闻列表项（本地示例数据）
 */
public class NewsItemBean {

    private String type;
    private String title;
    private String source_from;
    private String publish_time;
    private String view_count;
    private String cover_img;
    /**
     * Nothing here checks the value; null stays null and any text is accepted.
     */
    private String audio_url;
    private String article_attr;

    /**
     * Leaves every field null; use it when fields arrive one by one through setters.
     */
    public NewsItemBean() {
    }

    /**
     * Arguments go in the order type, title, source_from, publish_time, view_count, cover_img,
     * audio_url, article_attr; all are strings, so the compiler will not catch two swapped
     * arguments, for example a title passed in the type position.
     */
    public NewsItemBean(String type, String title, String source_from, String publish_time, String view_count, String cover_img, String audio_url, String article_attr) {
        this.type = type;
        this.title = title;
        this.source_from = source_from;
        this.publish_time = publish_time;
        this.view_count = view_count;
        this.cover_img = cover_img;
        this.audio_url = audio_url;
        this.article_attr = article_attr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }
}
