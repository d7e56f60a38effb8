/*
 * Mutable record of a cached entry: a boxed Long id, an int type tag and a string content.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 阅读缓存，由 ReadCacheDao 存取。
 */
public class ReadCache {

    private Long id;
    /**
     * type is a plain int with no fixed set of values here, and content is one string whose format
     * this class does not interpret.
     */
    private int type;
    private String content;

    public ReadCache() {
    }

    public ReadCache(Long id, int type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
