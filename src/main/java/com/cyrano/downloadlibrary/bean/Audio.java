/*
 * Mutable record pairing a string id with a title. The no-argument constructor leaves both null
 * until setId and setTitle run, while the two-argument one sets both at once.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 有声书（下载记录），由 AudioDao 存取。
 */
public class Audio {

    private String id;
    private String title;

    public Audio() {
    }

    public Audio(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
