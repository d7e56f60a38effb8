/*
 * Extends BaseResult with audio_article_list, a list of AudioArticleListBean hits. Each hit
 * carries article, class and module ids, a title, a file length and a publish time, all as
 * strings. The outer list name uses snake_case, while the hit fields use camelCase.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 音频文章搜索结果
 */
public class SearchAudioArticleResultBean extends BaseResult {

    /**
     * Null until set, so callers must check for null before iterating.
     */
    private List<AudioArticleListBean> audio_article_list;

    public List<AudioArticleListBean> getAudio_article_list() {
        return audio_article_list;
    }

    public void setAudio_article_list(List<AudioArticleListBean> audio_article_list) {
        this.audio_article_list = audio_article_list;
    }

    public static class AudioArticleListBean {

        private String articleId;
        private String classId;
        private String moduleId;
        private String title;
        /**
         * fileLength is a string whose unit is not defined here. Using it as a number needs
         * parsing that copes with null or bad input.
         */
        private String fileLength;
        private String publishTime;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileLength() {
            return fileLength;
        }

        public void setFileLength(String fileLength) {
            this.fileLength = fileLength;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
