/*
 * Gson shape for a committee list reply: result holds a status block and committee_list. Each
 * entry gives a sector name, order, name, description, cover, ids, fan count and follow flag. It
 * uses its own StatusInfoEntity rather than the shared StatusInfo class.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberClassMoreResponse {
    @SerializedName("result")
    public ResultEntity result;

    /**
     * This is a non-static inner class, as are both entity types inside it, so each instance is
     * bound to an enclosing object.
     */
    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfoEntity status_info;
        @SerializedName("committee_list")
        public List<CommitteeListEntity> committee_list;

        public class CommitteeListEntity {
            @SerializedName("sectors_name")
            public String sectors_name;
            @SerializedName("order_index")
            public String order_index;
            @SerializedName("com_name")
            public String com_name;
            @SerializedName("com_description")
            public String com_description;
            @SerializedName("com_cover")
            public String com_cover;
            /**
             * The only int field of an entry; the others, ids and counts included, are strings.
             */
            @SerializedName("is_follow_com")
            public int is_follow_com;
            @SerializedName("com_sectors_id")
            public String com_sectors_id;
            @SerializedName("com_id")
            public String com_id;
            @SerializedName("com_fans")
            public String com_fans;
        }

        public class StatusInfoEntity {
            @SerializedName("status_message")
            public String status_message;
            @SerializedName("status_code")
            public int status_code;
        }
    }
}
