/*
 * Models the guess column of the audio home data as a HomeAudioBaseBean subclass holding a list of
 * GuessListBean entries. Each entry carries the same string fields as HotListBean: class id, type,
 * images, lock flag and order index, plus view count, publish time, title, article id and module
 * id. The two nested classes are still separate types, so a field added to one is not seen in the
 * other. Values are only stored, with class_id bound to class_idX through SerializedName.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AudioLikeListBean extends HomeAudioBaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getGuess_list returns this list itself rather than a copy, and it stays null until it is
     * set.
     */
    private List<GuessListBean> guess_list;

    public List<GuessListBean> getGuess_list() {
        return guess_list;
    }

    public void setGuess_list(List<GuessListBean> guess_list) {
        this.guess_list = guess_list;
    }

    public static class GuessListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson reads the JSON key class_id into class_idX, while every other field here has no
         * annotation.
         */
        @SerializedName("class_id")
        private String class_idX;
        private String class_type;
        private String class_img;
        private String class_default_img;
        private String is_lock;
        private String order_index;
        /**
         * The count and time are kept as text, so sorting or arithmetic on them needs parsing and
         * a null check first.
         */
        private String view_count;
        private String publish_time;
        private String title;
        private String article_id;
        /**
         * module_id is a string here but an int in AudioArticleDetailInfoBean, so handing it over
         * requires parsing.
         */
        private String module_id;

        public String getClass_idX() {
            return class_idX;
        }

        public void setClass_idX(String class_idX) {
            this.class_idX = class_idX;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public String getClass_img() {
            return class_img;
        }

        public void setClass_img(String class_img) {
            this.class_img = class_img;
        }

        public String getClass_default_img() {
            return class_default_img;
        }

        public void setClass_default_img(String class_default_img) {
            this.class_default_img = class_default_img;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }
    }
}
