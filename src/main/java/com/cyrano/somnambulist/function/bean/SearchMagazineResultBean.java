/*
 * Holds a magazine search result: the inherited BaseResult part plus a list of matching magazines.
 * Each list entry is a nested bean storing a magazine's id, name, class id, latest issue data,
 * description, subscription flag, title and content, all returned as stored. Nothing in the shown
 * code fills the list; it stays null until setMagazine_list is called.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 描述：搜索杂志
 */

public class SearchMagazineResultBean extends BaseResult {

    /**
     * Null until set. An empty result and a missing list read differently, as an empty list versus
     * null.
     */
    private List<MagazineListBean> magazine_list;

    public List<MagazineListBean> getMagazine_list() {
        return magazine_list;
    }

    public void setMagazine_list(List<MagazineListBean> magazine_list) {
        this.magazine_list = magazine_list;
    }

    /**
     * Static nested class, so entries can be created without an enclosing SearchMagazineResultBean
     * instance.
     */
    public static class MagazineListBean {
        /**
         * lastest_volume : 期数
         * lastest_image : 图片路径
         * description : 简介
         * is_subcribe : 是否订阅
         */

        private String magazine_id;
        private String magazine_name;
        private String class_id;
        /**
         * The lastest_ fields describe the magazine's newest issue: its id, volume, update time
         * and image, all kept as strings.
         */
        private String lastest_id;
        private String lastest_volume;
        private String lastest_update_time;
        private String lastest_image;
        private String description;
        /**
         * Kept as an int while the other fields are strings, so the subscription state is compared
         * as a number.
         */
        private int is_subcribe;
        private String title;
        private String content;

        public String getMagazine_id() {
            return magazine_id;
        }

        public void setMagazine_id(String magazine_id) {
            this.magazine_id = magazine_id;
        }

        public String getMagazine_name() {
            return magazine_name;
        }

        public void setMagazine_name(String magazine_name) {
            this.magazine_name = magazine_name;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getLastest_id() {
            return lastest_id;
        }

        public void setLastest_id(String lastest_id) {
            this.lastest_id = lastest_id;
        }

        public String getLastest_volume() {
            return lastest_volume;
        }

        public void setLastest_volume(String lastest_volume) {
            this.lastest_volume = lastest_volume;
        }

        public String getLastest_update_time() {
            return lastest_update_time;
        }

        public void setLastest_update_time(String lastest_update_time) {
            this.lastest_update_time = lastest_update_time;
        }

        public String getLastest_image() {
            return lastest_image;
        }

        public void setLastest_image(String lastest_image) {
            this.lastest_image = lastest_image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_subcribe() {
            return is_subcribe;
        }

        public void setIs_subcribe(int is_subcribe) {
            this.is_subcribe = is_subcribe;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
