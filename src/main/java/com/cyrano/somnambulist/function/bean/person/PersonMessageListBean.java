/*
 * Result wrapper for a message list plus read counts. Each message implements MultiItemEntity so a
 * multi-type list adapter can pick its layout from getItemType, which looks only at sys_cover: a
 * non-empty cover selects TEXT_IMG and anything else ONLY_TEXT. The other message fields, such as
 * ids, title, content, paths, a numeric style_type_id and an optional image list, are stored and
 * returned without being used here. UserReadInfoBean keeps the read value as a String but unread
 * as an int.
 */
package com.cyrano.somnambulist.function.bean.person;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PersonMessageListBean extends BaseResult{

    private UserReadInfoBean user_read_info;
    private List<UserSysmessageListBean> message_list;

    public UserReadInfoBean getUser_read_info() {
        return user_read_info;
    }

    public void setUser_read_info(UserReadInfoBean user_read_info) {
        this.user_read_info = user_read_info;
    }

    public List<UserSysmessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<UserSysmessageListBean> message_list) {
        this.message_list = message_list;
    }

    public static class UserReadInfoBean {

        private String read;
        /**
         * As an int, unread is 0 until set, so a missing count cannot be told apart from zero
         * unread messages.
         */
        private int unread;

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }

    public static class UserSysmessageListBean implements MultiItemEntity {
        /**
         * getItemType returns only these two values, so they are the view types a consumer of this
         * list has to handle.
         */
        public final static int ONLY_TEXT = 0;
        public final static int TEXT_IMG = 1;

        // Messages with a cover image use the text-and-image layout
        @Override
        public int getItemType() {
            // The outer test already requires a non-null, non-empty cover, so inside it the
            // TextUtils check passes and TEXT_IMG is returned; for example a sys_cover of "x"
            // gives 1, while null or "" falls to the final else and gives 0.
            if (sys_cover!=null&&sys_cover.length()>0) {
                if (sys_cover != null && !TextUtils.isEmpty(sys_cover)) {
                    return TEXT_IMG;
                } else {
                    return ONLY_TEXT;
                }
            } else {
                return ONLY_TEXT;
            }
        }

        private String  link_path;
        private String  article_attr;
        private String  module_id;
        private String  class_id;
        private String  id;
        private String  sys_id;
        private String  sys_title;
        private String  sys_content;
        private String  sys_type;
        private String  sys_cover;
        /**
         * style_type_id is an int and reads 0 when never set; getItemType ignores it, so the
         * layout depends on sys_cover alone.
         */
        private int  style_type_id;
        private String  article_type;
        private String  sys_path;

        public String getLink_path() {
            return link_path;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public String getArticle_attr() {
            return article_attr;
        }

        public void setArticle_attr(String article_attr) {
            this.article_attr = article_attr;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSys_id() {
            return sys_id;
        }

        public void setSys_id(String sys_id) {
            this.sys_id = sys_id;
        }

        public String getSys_title() {
            return sys_title;
        }

        public void setSys_title(String sys_title) {
            this.sys_title = sys_title;
        }

        public String getSys_content() {
            return sys_content;
        }

        public void setSys_content(String sys_content) {
            this.sys_content = sys_content;
        }

        public String getSys_type() {
            return sys_type;
        }

        public void setSys_type(String sys_type) {
            this.sys_type = sys_type;
        }

        public String getSys_cover() {
            return sys_cover;
        }

        public void setSys_cover(String sys_cover) {
            this.sys_cover = sys_cover;
        }

        public String getArticle_type() {
            return article_type;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public String getSys_path() {
            return sys_path;
        }

        public void setSys_path(String sys_path) {
            this.sys_path = sys_path;
        }

        public int getStyle_type_id() {
            return style_type_id;
        }

        public void setStyle_type_id(int style_type_id) {
            this.style_type_id = style_type_id;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * Stays null until set, and getItemType does not look at it, so a message with images but
         * no sys_cover still gets ONLY_TEXT.
         */
        private List<ArticleImageListBean> article_image_list;

        /**
         * Static nested class, so it can be created without an enclosing message, unlike
         * CollectBean.ArticleImagePath.
         */
        public static class ArticleImageListBean {
            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }

            private String article_image_path;
        }
    }
}
