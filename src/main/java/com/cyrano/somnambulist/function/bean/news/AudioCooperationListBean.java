/*
 * Models the cooperation column of the audio home data as a HomeAudioBaseBean subclass holding a
 * list of CooperationListBean entries. Each entry stores one class's id, type, images, lock flag
 * and order index, all as strings. The nested class only stores values, and its SerializedName
 * annotation ties the class_idX field to the class_id key for Gson.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AudioCooperationListBean extends HomeAudioBaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CooperationListBean> cooperation_list;

    public List<CooperationListBean> getCooperation_list() {
        return cooperation_list;
    }

    public void setCooperation_list(List<CooperationListBean> cooperation_list) {
        this.cooperation_list = cooperation_list;
    }

    public static class CooperationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The Java field is named class_idX, but Gson reads and writes it under the key class_id.
         */
        @SerializedName("class_id")
        private String class_idX;
        private String class_type;
        private String class_img;
        private String class_default_img;
        /**
         * The lock flag and order index are both strings. A caller sorting by order_index must
         * parse it first, since as text "10" sorts before "9".
         */
        private String is_lock;
        private String order_index;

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
    }
}
