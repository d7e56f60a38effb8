/*
 * Holds one comment row with author details, body, time and nested replies. It reports its
 * category as the adapter item type, so a multi-type list can pick a layout for each row. category
 * starts at 1, so a row built without setting it is a comment row. expanded is a plain flag that
 * starts false.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;
import java.util.List;

/**
 * 评论列表项，category 为列表项类型（1 评论内容，2 空白页）
 */
public class CommentListItem implements MultiItemEntity {

    private String id;
    private String article_id;
    private String user_id;
    private String user_name;
    private String nick_name;
    private String user_avatar;
    private String content;
    private String operate_time;
    /**
     * Replies are held as the list reference set here; null means none were supplied.
     */
    private List<CommentReply> reply;
    private int category = 1;
    /**
     * Defaults to false. Nothing in this class toggles it, so callers flip it through setExpanded.
     */
    private boolean expanded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public List<CommentReply> getReply() {
        return reply;
    }

    public void setReply(List<CommentReply> reply) {
        this.reply = reply;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns category unchanged, so any category value becomes the view type, and the adapter
     * needs a layout registered for it.
     */
    @Override
    public int getItemType() {
        return category;
    }
}
