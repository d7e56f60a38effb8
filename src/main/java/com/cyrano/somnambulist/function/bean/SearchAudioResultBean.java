/*
 * Extends BaseResult with audio_list, one AudioListBean per matching audio item. Each hit stores
 * an item id and name, a cover image, chapter and click counts and a file length, all as strings,
 * with accessors that return and set the fields directly.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 听书搜索结果
 */
public class SearchAudioResultBean extends BaseResult {

    /**
     * Null when never set, so an absent list and an empty one need separate checks.
     */
    private List<AudioListBean> audio_list;

    public List<AudioListBean> getAudio_list() {
        return audio_list;
    }

    public void setAudio_list(List<AudioListBean> audio_list) {
        this.audio_list = audio_list;
    }

    public static class AudioListBean {

        private String item_id;
        private String item_name;
        private String cover_image;
        /**
         * chapter_num and click_count are strings, so numeric sorting or formatting needs parsing;
         * compared as text, "100" sorts before "20".
         */
        private String chapter_num;
        private String click_count;
        private String file_length;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(String chapter_num) {
            this.chapter_num = chapter_num;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public String getFile_length() {
            return file_length;
        }

        public void setFile_length(String file_length) {
            this.file_length = file_length;
        }
    }
}
