/*
 * Extends BaseResult with a list of article hits, one SearchArticleListBean each. Each hit carries
 * article, magazine, class and module ids, a title, a source, a publish time, the item_name and
 * pub_date pair, and an image list. All ids and times are strings. Getters return the stored
 * references, so the image list a caller gets is the one held by the hit.
 */
package com.cyrano.somnambulist.function.bean;

import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import java.util.List;

/**
 * 文章搜索结果（报纸搜索时 item_name、pub_date 有值）
 */
public class SearchArticleResultBean extends BaseResult {

    /**
     * Stays null when never set, so callers must check for null as well as for an empty list
     * before showing hits.
     */
    private List<SearchArticleListBean> searchArticleList;

    public List<SearchArticleListBean> getSearchArticleList() {
        return searchArticleList;
    }

    public void setSearchArticleList(List<SearchArticleListBean> searchArticleList) {
        this.searchArticleList = searchArticleList;
    }

    public static class SearchArticleListBean {

        private String article_id;
        /**
         * Held alongside article_id. The class does not check which of the two is filled, so
         * callers choose which id to use.
         */
        private String magazine_article_id;
        private String class_id;
        private String module_id;
        private String title;
        private String source_from;
        /**
         * publish_time is an unparsed string, so sorting hits by it compares text, not dates.
         */
        private String publish_time;
        /**
         * Nothing here sets a default, so for hits where these two are not filled in, both getters
         * return null.
         */
        private String item_name;
        private String pub_date;
        /**
         * Each hit holds its own image list reference. It is null when absent, so check it before
         * indexing into it.
         */
        private List<ArticleImageListBean> article_image_list;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getMagazine_article_id() {
            return magazine_article_id;
        }

        public void setMagazine_article_id(String magazine_article_id) {
            this.magazine_article_id = magazine_article_id;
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

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }
    }
}
