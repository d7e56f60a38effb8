/*
 * Extends BaseResult with video_list, one VideoListBean per video hit. Each hit carries article,
 * class and module ids, a title, a source, a file length, comment and support counts, and the same
 * ArticleImageListBean list type that the article search uses. Fields are plain strings or
 * references with direct accessors; nothing is copied, parsed or validated.
 */
package com.cyrano.somnambulist.function.bean;

import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import java.util.List;

/**
 * 视频搜索结果
 */
public class SearchVideoResultBean extends BaseResult {

    /**
     * Null until set. getVideo_list hands back this same list, so changes made through it change
     * the result.
     */
    private List<VideoListBean> video_list;

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public static class VideoListBean {

        private String article_id;
        private String class_id;
        private String module_id;
        private String title;
        private String source_from;
        /**
         * file_length is held as text with no unit defined here. Parse it, guarding against null,
         * before doing arithmetic with it.
         */
        private String file_length;
        /**
         * comment_count and support_count are strings, so updating a count after a local action
         * means parsing it, changing it and writing back a new string.
         */
        private String comment_count;
        private String support_count;
        /**
         * May be null for a hit with no images, so check it before indexing.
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

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }
    }
}
