/*
 * Describes the details payload for one article: a BaseResult subclass whose single field,
 * article_info, holds an ArticleInfoBean of text, counts, share data, media links and int flags.
 * The nested bean is a plain holder with one getter and one setter per field and no logic, so
 * nothing here parses times, converts counts or checks flags. Field names keep the snake_case
 * spelling that GroupArticleDailyListResult spells out explicitly in its @SerializedName keys.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class ArticleReadDetailsResult extends BaseResult {
    /**
     * Static slot of the Robust hot-patch library; the accessors in this class do not consult it
     * and run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and no default bean is created, so callers must null-check it before reading
     * any article field.
     */
    private ArticleInfoBean article_info;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

    /**
     * Flat holder of one article's fields; each setter stores its argument without checks, null
     * included, and each getter returns exactly what was last stored.
     */
    public static class ArticleInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String article_id;
        /**
         * comment_count, view_count and support_count are Strings, so displaying them needs no
         * conversion, but arithmetic needs Integer.parseInt, which throws NumberFormatException on
         * null or on an empty string.
         */
        private String comment_count;
        private String content;
        private String create_time;
        /**
         * has_audio and is_allowcomment are text flags while the is_* fields further down are
         * ints, so compare these with equals rather than ==; ArticleListBean in
         * GroupArticleDailyListResult types has_audio as an int.
         */
        private String has_audio;
        private String is_allowcomment;
        /**
         * module_id is an int here but a String in GroupArticleDailyListResult.ArticleListBean, so
         * moving a value between the two needs String.valueOf or Integer.parseInt; an unset value
         * reads as 0.
         */
        private int module_id;
        private String share_content;
        private String share_title;
        private String share_url;
        private String support_count;
        private String title;
        private String view_count;
        private String source_from;

        /**
         * class_id is also an int here and a String in ArticleListBean, while com_id and group_id
         * stay Strings.
         */
        private int class_id;
        private String com_id;
        private String group_id;
        private String introtitle;
        private String vice_title;
        private String author;
        private String summary;
        private String article_type;
        private String article_attr;
        /**
         * publish_time is stored as raw text, like create_time, and this bean does no date
         * parsing.
         */
        private String publish_time;

        /**
         * video_url, com_name and group_name are typed Object, so the stored value comes back
         * unconverted and a caller must check its runtime type, for example with instanceof
         * String, before casting.
         */
        private Object video_url;
        private String video_cover;
        private String mp3_http_file;

        /**
         * An unset int flag reads as 0, which cannot be told apart from a stored 0.
         */
        private int is_follow_com;
        private int is_follow_group;
        private Object com_name;
        private Object group_name;

        /**
         * The list reference is stored and returned as is, so edits made through the getter's
         * result change this bean's list.
         */
        private List<RecommendListBean> recommend_list;

        public List<RecommendListBean> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<RecommendListBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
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

        public String getVice_title() {
            return vice_title;
        }

        public void setVice_title(String vice_title) {
            this.vice_title = vice_title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getArticle_type() {
            return article_type;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public String getArticle_attr() {
            return article_attr;
        }

        public void setArticle_attr(String article_attr) {
            this.article_attr = article_attr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public String getHas_audio() {
            return has_audio;
        }

        public void setHas_audio(String has_audio) {
            this.has_audio = has_audio;
        }

        public String getIs_allowcomment() {
            return is_allowcomment;
        }

        public void setIs_allowcomment(String is_allowcomment) {
            this.is_allowcomment = is_allowcomment;
        }

        public String getCom_id() {
            return com_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }


        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public Object getVideo_url() {
            return video_url;
        }

        public void setVideo_url(Object video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public int getModule_id() {
            return module_id;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        public String getMp3_http_file() {
            return mp3_http_file;
        }

        public void setMp3_http_file(String mp3_http_file) {
            this.mp3_http_file = mp3_http_file;
        }

        public Object getCom_name() {
            return com_name;
        }

        public void setCom_name(Object com_name) {
            this.com_name = com_name;
        }

        public int getIs_follow_com() {
            return is_follow_com;
        }

        public void setIs_follow_com(int is_follow_com) {
            this.is_follow_com = is_follow_com;
        }

        public int getIs_follow_group() {
            return is_follow_group;
        }

        public void setIs_follow_group(int is_follow_group) {
            this.is_follow_group = is_follow_group;
        }

        public Object getGroup_name() {
            return group_name;
        }

        public void setGroup_name(Object group_name) {
            this.group_name = group_name;
        }

        /**
         * These accessors sit above share_image's declaration; Java resolves fields regardless of
         * their position, so moving the field changes nothing.
         */
        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        private String share_image;

        /**
         * int flags, each 0 until set; nothing limits them to 0 or 1, so for a stored 2 a test of
         * == 1 is false while != 0 is true.
         */
        private int is_support;
        private int is_collect;
        private int is_read;
        private int is_comment;

        public int getIs_support() {
            return is_support;
        }

        public void setIs_support(int is_support) {
            this.is_support = is_support;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        /**
         * The share_* Strings and share_image are independent fields; none is derived from
         * another, so any of them can be null while the others are set.
         */
        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }


}
