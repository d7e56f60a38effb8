/*
 * Mutable record for one magazine shown to the user, with the same fields as BookshelfMagazine
 * plus a short source tag. Only the implicit no-argument constructor exists, so every field,
 * source included, must be filled through setters. An unset source reads as 0.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 书架上显示的一本杂志：由已下载的期（MagazineSub）和书架记录（BookshelfMagazine）合并而来。
 * source 为 1 表示来自已下载的期，2 表示来自书架。
 */
public class Magazine {

    private String id;
    private String parentId;
    private String name;
    private String volume;
    private int pageSize;
    private String image;
    private long createTime;
    /**
     * source is a short, so an int literal needs a cast, as in setSource((short) 2), and nothing
     * here limits which values are stored.
     */
    private short source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public short getSource() {
        return source;
    }

    public void setSource(short source) {
        this.source = source;
    }
}
