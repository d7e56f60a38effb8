/*
 * Holds one reply to a comment: avatar reference, nickname, content and operate time, all plain
 * strings.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

/**
 * 评论的回复
 */
public class CommentReply {

    private String user_avatar;
    private String nick_name;
    private String content;
    /**
     * Stored as text; nothing here parses it or orders replies by it.
     */
    private String operate_time;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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
}
