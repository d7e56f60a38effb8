/*
 * Describes one image of an article: its id, zip flag, owning article id and image path, filled
 * either through the four-argument constructor or through the setters after the empty constructor.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ArticleImageListBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixing the ID stops Java serialization from computing one from the class shape, so adding a
     * method does not make earlier streams unreadable; static fields such as changeQuickRedirect
     * are never written.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so it can be null when no id has been assigned.
     */
    private Long id;
    @SerializedName("is_zip")
    private String is_zip;
    private String article_id;
    @SerializedName("article_image_path")
    private String article_image_path;

    public ArticleImageListBean(Long id, String is_zip, String article_id,
            String article_image_path) {
        this.id = id;
        this.is_zip = is_zip;
        this.article_id = article_id;
        this.article_image_path = article_image_path;
    }

    public ArticleImageListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIs_zip() {
        return this.is_zip;
    }

    public void setIs_zip(String is_zip) {
        this.is_zip = is_zip;
    }

    public String getArticle_id() {
        return this.article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_image_path() {
        return this.article_image_path;
    }

    public void setArticle_image_path(String article_image_path) {
        this.article_image_path = article_image_path;
    }
}
