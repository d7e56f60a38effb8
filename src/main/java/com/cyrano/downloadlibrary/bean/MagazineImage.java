/*
 * Mutable record of one image: a boxed id, the sub_id of the issue it belongs to, and two
 * independent path strings, thumb_path and path.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志图片（下载记录），由 MagazineImageDao 存取。
 */
public class MagazineImage {

    /**
     * id is a boxed Long and may be null; only the four-argument constructor or setId sets it.
     */
    private Long id;
    private String sub_id;
    /**
     * thumb_path and path do not depend on each other, so either may be null while the other is
     * set.
     */
    private String thumb_path;
    private String path;

    public MagazineImage() {
    }

    public MagazineImage(Long id, String sub_id, String thumb_path, String path) {
        this.id = id;
        this.sub_id = sub_id;
        this.thumb_path = thumb_path;
        this.path = path;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSub_id() {
        return this.sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getThumb_path() {
        return this.thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
