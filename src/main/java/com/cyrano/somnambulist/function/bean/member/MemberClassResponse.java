/*
 * Gson shape for a class list reply: result holds a status block and class_list. Each entry gives
 * the lock state, type, order, images, name and id of one class, all as strings.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberClassResponse {
    @SerializedName("result")
    public ResultEntity result;

    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfoEntity status_info;
        @SerializedName("class_list")
        public List<ClassListEntity> class_list;

        /**
         * This nested ClassListEntity shadows the package-level one, so class_list above holds
         * these simple entries, not the Parcelable item type with getItemType.
         */
        public class ClassListEntity {
            @SerializedName("is_lock")
            public String is_lock;
            @SerializedName("class_type")
            public String class_type;
            @SerializedName("order_index")
            public String order_index;
            @SerializedName("class_img")
            public String class_img;
            @SerializedName("class_default_img")
            public String class_default_img;
            @SerializedName("class_name")
            public String class_name;
            @SerializedName("class_id")
            public String class_id;
        }

        public class StatusInfoEntity {
            @SerializedName("status_message")
            public String status_message;
            @SerializedName("status_code")
            public int status_code;
        }
    }
}
