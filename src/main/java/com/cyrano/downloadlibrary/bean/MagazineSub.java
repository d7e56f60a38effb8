/*
 * Mutable record of one issue: identity and display data shared with BookshelfMagazine, plus a
 * path string, a pdfUrl and pdfPath pair, and a downloaded flag. The eleven-argument constructor
 * sets every field at once, while the empty one leaves strings null, pageSize and createTime 0,
 * and downloaded false. Fields change only through setters, so no value is derived from another.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志的一期（下载记录），由 MagazineSubDao 存取。
 */
public class MagazineSub {

    private String id;
    private String parentId;
    private String name;
    private String volume;
    private int pageSize;
    private String image;
    /**
     * path is separate from image and pdfPath, and setting one never touches the others.
     */
    private String path;
    private long createTime;
    /**
     * pdfUrl and pdfPath are stored apart, and nothing here keeps them consistent, so either may
     * be null while the other is set.
     */
    private String pdfUrl;
    private String pdfPath;
    /**
     * downloaded is not derived from path or pdfPath. It changes only through the constructor or
     * setDownloaded, so it must be updated explicitly whenever files are written or removed.
     */
    private boolean downloaded;

    public MagazineSub() {
    }

    public MagazineSub(String id, String parentId, String name, String volume, int pageSize,
            String image, String path, long createTime, String pdfUrl, String pdfPath,
            boolean downloaded) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.volume = volume;
        this.pageSize = pageSize;
        this.image = image;
        this.path = path;
        this.createTime = createTime;
        this.pdfUrl = pdfUrl;
        this.pdfPath = pdfPath;
        this.downloaded = downloaded;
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

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPdfUrl() {
        return this.pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfPath() {
        return this.pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public boolean getDownloaded() {
        return this.downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
