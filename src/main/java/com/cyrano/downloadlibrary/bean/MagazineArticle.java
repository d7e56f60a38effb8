/*
 * Mutable record of one article: its id, two strings pointing to the records it sits under, a
 * title, url and audio strings, and a collect marker kept as text. The seven-argument constructor
 * fills every field in one step, and setters change them one by one. The empty constructor leaves
 * all seven null.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志文章（下载记录），由 MagazineArticleDao 存取。
 */
public class MagazineArticle {

    private String id;
    /**
     * sub_id and catalogId are plain strings with no link to other records enforced here, so a
     * stale or null id passes through unchanged.
     */
    private String sub_id;
    private String catalogId;
    private String title;
    private String url;
    private String audio;
    /**
     * is_collect is a string, not a boolean, so callers must compare it as text.
     */
    private String is_collect;

    public MagazineArticle() {
    }

    public MagazineArticle(String id, String sub_id, String catalogId, String title, String url,
            String audio, String is_collect) {
        this.id = id;
        this.sub_id = sub_id;
        this.catalogId = catalogId;
        this.title = title;
        this.url = url;
        this.audio = audio;
        this.is_collect = is_collect;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSub_id() {
        return this.sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getIs_collect() {
        return this.is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
