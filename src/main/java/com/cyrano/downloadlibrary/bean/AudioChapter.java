/*
 * Mutable record of one chapter, holding its own id, the parentId of the record it belongs to, a
 * title and two location strings, url and audio. Values come either from the five-argument
 * constructor in one step or from the setters one at a time. Nothing is validated, so any field
 * may be null.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 音频章节（下载记录），由 AudioChapterDao 存取。
 */
public class AudioChapter {

    private String id;
    private String parentId;
    private String title;
    private String url;
    private String audio;

    public AudioChapter() {
    }

    public AudioChapter(String id, String parentId, String title, String url, String audio) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.url = url;
        this.audio = audio;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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
}
