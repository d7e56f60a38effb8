/*
 * Gson shape for a paged class-article reply: result wraps status, paging, banners and three item
 * lists. article_list and class_list both use the package ClassListEntity, so their items carry
 * getItemType for multi-item adapters. recommend_list uses the local ReCommendListEntity instead.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.BannerBean;

import java.util.List;

public class MemberClassArticleResponse {
    @SerializedName("result")
    public ResultEntity result;

    /**
     * Static nested class, unlike the inner ReCommendListEntity, which needs a ResultEntity
     * instance to exist.
     */
    public static class ResultEntity {

        @SerializedName("status_info")
        public StatusInfo status_info;

        @SerializedName("page_info")
        public PageInfo page_info;

        @SerializedName("banner_list")
        public List<BannerBean> banner_list;

        @SerializedName("article_list")
        public List<ClassListEntity> article_list;
        @SerializedName("class_list")
        public List<ClassListEntity> class_list;
        @SerializedName("recommend_list")
        public List<ReCommendListEntity> recommend_list;

        /**
         * Gson reads is_follow_com as an int; every other field here is a String.
         */
        public class ReCommendListEntity {
            @SerializedName("order_index")
            public String order_index;
            @SerializedName("com_name")
            public String com_name;
            @SerializedName("com_description")
            public String com_description;
            @SerializedName("com_cover")
            public String com_cover;
            @SerializedName("is_follow_com")
            public int is_follow_com;
            @SerializedName("com_sectors_id")
            public String com_sectors_id;
            @SerializedName("com_id")
            public String com_id;
            @SerializedName("com_fans")
            public String com_fans;
        }
    }
}
