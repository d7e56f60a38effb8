/*
 * Describes one recommended video: article, class and module ids, title, author, source and file
 * length as strings, plus a list of ArticleImageListBean images. It is plain data with no checks,
 * and each getter returns the stored reference.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import java.util.List;

/**
 * 推荐视频
 */
public class VideoRecommendItemBean {

    private String article_id;
    private String class_id;
    private String module_id;
    private String title;
    private String author;
    private String source_from;
    /**
     * A string, so any arithmetic on the length needs parsing first, and nothing here states its
     * unit.
     */
    private String file_length;
    /**
     * Null until set; the getter hands back the same list, so a caller that adds or removes images
     * changes this bean too.
     */
    private List<ArticleImageListBean> article_image_list;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }
}
