/*
 * Describes one entry in a comment history: the target article's ids and title, the commenter's
 * name and avatar, the comment text, its time and the article's images. Every value except the
 * image list is kept as a String, so a caller must parse ids and times before using them as
 * numbers or dates.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import java.util.List;

/**
 * 我的评论
 */
public class PersonCommentArticleBean {

    private String article_id;
    private String class_id;
    private String module_id;
    private String title;
    private String nick_name;
    private String user_avatar;
    private String content;
    /**
     * operate_time is a raw string, and no format is enforced here.
     */
    private String operate_time;
    /**
     * Uses ArticleImageListBean from the newspaper package. The list is null until set, so an
     * absent list and an empty list are separate cases for the caller.
     */
    private List<ArticleImageListBean> article_image_list;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }
}
