/*
 * Gson shape for a single article detail reply: result holds the shared status and article_info.
 * article_info carries the article text, media links, share texts, counters and is_* flags.
 * Counters such as view_count arrive as strings, while module_id and the is_* flags other than
 * is_allowcomment are ints.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class MemberDetailsInfoResponse {
    @SerializedName("result")
    public ResultEntity result;

    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfo status_info;

        @SerializedName("article_info")
        public MemberArticleInfo article_info;

        /**
         * Overlaps the list entities, but the types differ. module_id is an int here and a String
         * in ClassListEntity and ComArticleListEntity, so values cannot be copied across without
         * conversion.
         */
        public class MemberArticleInfo {
            @SerializedName("is_read")
            public int is_read;
            @SerializedName("is_follow_com")
            public int is_follow_com;
            @SerializedName("is_collect")
            public int is_collect;
            @SerializedName("is_follow_group")
            public int is_follow_group;
            @SerializedName("is_support")
            public int is_support;
            @SerializedName("group_id")
            public String group_id;
            /**
             * The only is_* field read as a String; the other six are ints.
             */
            @SerializedName("is_allowcomment")
            public String is_allowcomment;
            @SerializedName("module_id")
            public int module_id;
            /**
             * share_url, share_title, share_content, share_image, video_url, introtitle and
             * com_name have no annotation, so Gson uses each field name as its key.
             */
            public String share_url;
            @SerializedName("class_id")
            public String class_id;
            @SerializedName("title")
            public String title;
            @SerializedName("is_comment")
            public int is_comment;
            public String share_title;
            @SerializedName("article_type")
            public String article_type;
            @SerializedName("vice_title")
            public String vice_title;
            @SerializedName("mp3_http_file")
            public String mp3_http_file;
            @SerializedName("comment_count")
            public String comment_count;
            public String share_content;
            @SerializedName("article_attr")
            public String article_attr;
            @SerializedName("com_id")
            public String com_id;
            @SerializedName("publish_time")
            public String publish_time;
            public String share_image;
            @SerializedName("content")
            public String content;
            @SerializedName("summary")
            public String summary;
            @SerializedName("has_audio")
            public String has_audio;
            @SerializedName("video_cover")
            public String video_cover;
            @SerializedName("view_count")
            public String view_count;
            @SerializedName("group_name")
            public String group_name;
            @SerializedName("source_from")
            public String source_from;
            public String video_url;
            @SerializedName("article_id")
            public String article_id;
            public String introtitle;
            @SerializedName("support_count")
            public String support_count;
            @SerializedName("author")
            public String author;
            @SerializedName("create_time")
            public String create_time;
            public String com_name;
        }
    }
}
