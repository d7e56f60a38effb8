/*
 * Maps a list of groups, each with a date and its articles, onto Java objects through Gson's
 * @SerializedName, nested as GroupListBean, then ArticleListBean, then ArticleImageListBean. Each
 * annotation fixes the JSON key, so the camelCase Java names can be renamed without affecting
 * parsing, but the quoted keys must match the input exactly. The classes hold data only: every
 * accessor reads or writes one field, and lists are returned as the same references that were
 * stored.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class GroupArticleDailyListResult extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the group_list key; Gson leaves it null when the key is missing, so callers need a
     * null check before iterating.
     */
    @SerializedName("group_list")
    private List<GroupListBean> groupList;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public static class GroupListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("group_id")
        private String groupId;
        /**
         * date is kept as raw text, and no parsing happens in this bean.
         */
        @SerializedName("date")
        private String date;
        /**
         * An int flag; an absent key leaves it at 0.
         */
        @SerializedName("is_follow_group")
        private int isFollowGroup;
        @SerializedName("group_name")
        private String groupName;
        /**
         * Null when the article_list key is absent, and an empty list when the JSON array is
         * empty.
         */
        @SerializedName("article_list")
        private List<ArticleListBean> articleList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsFollowGroup() {
            return isFollowGroup;
        }

        public void setIsFollowGroup(int isFollowGroup) {
            this.isFollowGroup = isFollowGroup;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        /**
         * One article entry whose types differ in places from
         * ArticleReadDetailsResult.ArticleInfoBean: module_id and class_id are Strings here, and
         * has_audio is an int.
         */
        public static class ArticleListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("introtitle")
            private String introtitle;
            @SerializedName("vice_title")
            private String viceTitle;
            @SerializedName("title")
            private String title;
            @SerializedName("article_id")
            private String articleId;
            /**
             * style_type_id is the only int among the identifier-like fields; the rest are
             * Strings.
             */
            @SerializedName("style_type_id")
            private int styleTypeId;
            @SerializedName("module_id")
            private String moduleId;
            @SerializedName("class_id")
            private String classId;
            /**
             * is_top and order_index are text, so sorting entries by orderIndex as Strings puts
             * "10" before "9"; parse to int for numeric order.
             */
            @SerializedName("is_top")
            private String isTop;
            @SerializedName("order_index")
            private String orderIndex;
            @SerializedName("publish_time")
            private String publishTime;
            /**
             * The four is_* flags are ints and stay 0 when the key is absent or its value is JSON
             * null, because Gson does not assign null to a primitive field.
             */
            @SerializedName("is_support")
            private int isSupport;
            @SerializedName("is_collect")
            private int isCollect;
            @SerializedName("is_read")
            private int isRead;
            @SerializedName("is_comment")
            private int isComment;
            /**
             * mp3_http_file and file_length are Strings, while art_word_count and audio_time are
             * ints; a value Gson cannot read as a number for an int field makes it throw
             * JsonSyntaxException and fails the whole parse.
             */
            @SerializedName("mp3_http_file")
            private String mp3HttpFile;
            @SerializedName("file_length")
            private String fileLength;
            @SerializedName("art_word_count")
            private int artWordCount;
            @SerializedName("audio_time")
            private int audioTime;
            @SerializedName("has_audio")
            private int hasAudio;
            /**
             * Null when article_image_list is absent; each element carries only a path.
             */
            @SerializedName("article_image_list")
            private List<ArticleImageListBean> articleImageList;

            /**
             * Accessors are plain, with no trimming or defaults, so a String read from an absent
             * key returns null.
             */
            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getOrderIndex() {
                return orderIndex;
            }

            public void setOrderIndex(String orderIndex) {
                this.orderIndex = orderIndex;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getModuleId() {
                return moduleId;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getViceTitle() {
                return viceTitle;
            }

            public void setViceTitle(String viceTitle) {
                this.viceTitle = viceTitle;
            }

            public int getIsSupport() {
                return isSupport;
            }

            public void setIsSupport(int isSupport) {
                this.isSupport = isSupport;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }

            public int getHasAudio() {
                return hasAudio;
            }

            public void setHasAudio(int hasAudio) {
                this.hasAudio = hasAudio;
            }

            public String getMp3HttpFile() {
                return mp3HttpFile;
            }

            public void setMp3HttpFile(String mp3HttpFile) {
                this.mp3HttpFile = mp3HttpFile;
            }

            public String getFileLength() {
                return fileLength;
            }

            public void setFileLength(String fileLength) {
                this.fileLength = fileLength;
            }

            public int getArtWordCount() {
                return artWordCount;
            }

            public void setArtWordCount(int artWordCount) {
                this.artWordCount = artWordCount;
            }

            public int getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public int getStyleTypeId() {
                return styleTypeId;
            }

            public void setStyleTypeId(int styleTypeId) {
                this.styleTypeId = styleTypeId;
            }

            public List<ArticleImageListBean> getArticleImageList() {
                return articleImageList;
            }

            public void setArticleImageList(List<ArticleImageListBean> articleImageList) {
                this.articleImageList = articleImageList;
            }

            /**
             * Wraps one path so the list matches a JSON array of objects keyed by
             * article_image_path, not an array of plain strings.
             */
            public static class ArticleImageListBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SerializedName("article_image_path")
                private String articleImagePath;

                public String getArticleImagePath() {
                    return articleImagePath;
                }

                public void setArticleImagePath(String articleImagePath) {
                    this.articleImagePath = articleImagePath;
                }
            }
        }
    }
}
