/*
 * Mutable record of one magazine issue: a string identity and parent link, name and volume text,
 * an int page count, an image string and a long creation time. The seven-argument constructor sets
 * every field in one step, while the empty one leaves the strings null and both numbers 0. Its
 * fields match Magazine's one for one, apart from Magazine's extra source tag.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 书架上的杂志，由 BookshelfMagazineDao 存取。
 */
public class BookshelfMagazine {

    private String id;
    private String parentId;
    private String name;
    private String volume;
    /**
     * pageSize is a plain int with no range check, so 0 or a negative value is stored as given.
     */
    private int pageSize;
    private String image;
    private long createTime;

    public BookshelfMagazine() {
    }

    public BookshelfMagazine(String id, String parentId, String name, String volume, int pageSize,
            String image, long createTime) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.volume = volume;
        this.pageSize = pageSize;
        this.image = image;
        this.createTime = createTime;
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
