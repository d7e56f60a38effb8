/*
 * Mutable record of one catalog entry with a boxed id, the parentId string it belongs to, and a
 * title.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志目录，由 MagazineCatalogDao 存取。
 */
public class MagazineCatalog {

    /**
     * id is a boxed Long, so it can be null, which is how the empty constructor leaves it.
     * Unboxing a null id throws NullPointerException.
     */
    private Long id;
    private String parentId;
    private String title;

    public MagazineCatalog() {
    }

    public MagazineCatalog(Long id, String parentId, String title) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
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
}
