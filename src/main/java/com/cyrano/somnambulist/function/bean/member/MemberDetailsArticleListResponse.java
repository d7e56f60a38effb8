/*
 * Gson shape for one com's article page: result holds status, paging, com_info with one com
 * record, and com_article_list with its articles. Each article entry nests a list of
 * ArticleImageListBean image paths. Unlike the package ClassListEntity, these entries keep most
 * flags as strings and have no view-type logic or Parcelable support.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

public class MemberDetailsArticleListResponse {
    @SerializedName("result")
    public ResultEntity result;

    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfo status_info;
        @SerializedName("page_info")
        public PageInfo page_info;
        @SerializedName("com_info")
        public ComInfoEntity com_info;
        @SerializedName("com_article_list")
        public List<ComArticleListEntity> com_article_list;

        /**
         * Has the same keys as a MemberClassMoreResponse committee entry but is a separate type,
         * so a change to one does not reach the other.
         */
        public class ComInfoEntity {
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
            @SerializedName("is_follow_com")
            public int is_follow_com;
            @SerializedName("com_sectors_id")
            public String com_sectors_id;
            @SerializedName("com_id")
            public String com_id;
            @SerializedName("com_fans")
            public String com_fans;
        }

        /**
         * Declared beside ComArticleListEntity, not inside it; it holds one article_image_path
         * string per image.
         */
        public class ArticleImageListBean {
            @SerializedName("article_image_path")
            public String article_image_path;
        }

        public class ComArticleListEntity {
            /**
             * style_type_id is the only int in an entry. is_read, is_support, is_collect and the
             * other flags are strings, so compare them as text, not as numbers.
             */
            @SerializedName("style_type_id")
            public int style_type_id;
            @SerializedName("support_count")
            public String support_count;
            @SerializedName("is_support")
            public String is_support;
            @SerializedName("is_read")
            public String is_read;
            @SerializedName("is_follow_group")
            public String is_follow_group;
            @SerializedName("is_collect")
            public String is_collect;
            @SerializedName("is_comment")
            public String is_comment;
            @SerializedName("is_top")
            public String is_top;
            /**
             * Fields with no annotation, such as this one, file_length, is_follow_com and several
             * below, are matched by Gson on the field name.
             */
            public String module_id;
            @SerializedName("article_type")
            public String article_type;
            @SerializedName("view_count")
            public String view_count;
            @SerializedName("comment_count")
            public String comment_count;
            public String file_length;
            @SerializedName("create_time")
            public String create_time;
            @SerializedName("publish_time")
            public String publish_time;
            public String is_follow_com;
            @SerializedName("group_id")
            public String group_id;
            @SerializedName("title")
            public String title;
            public String vice_title;
            @SerializedName("com_id")
            public String com_id;
            public String com_name;
            @SerializedName("source_from")
            public String source_from;
            public String class_id;
            public String mp3_http_file;
            /**
             * Null when the JSON has no article_image_list key; Gson does not create an empty list
             * for a missing key.
             */
            @SerializedName("article_image_list")
            public List<ArticleImageListBean> article_image_list;
            @SerializedName("has_audio")
            public String has_audio;
            @SerializedName("article_attr")
            public String article_attr;
            @SerializedName("article_id")
            public String article_id;
            @SerializedName("group_name")
            public String group_name;
            @SerializedName("is_allowcomment")
            public String is_allowcomment;
            public String author;
            public String introtitle;
            public String order_index;
        }
    }
}
