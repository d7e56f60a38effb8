/*
 * Mutable event object carrying a short source code plus optional id, parentId and url strings.
 * The three constructors set nothing, only source, or source and url; id and parentId are filled
 * only through setters.
 */
package com.cyrano.downloadlibrary.callback;

/**
 * EventBus 消息：下载完成、播放计时等通知。source 区分消息来源，
 * 例如 1 音频章节，2 杂志文件，3 杂志下载完成，6 定时剩余时间，7 定时结束，
 * 11/12 新闻音频已下载/下载中，13/14 视频下载中/已下载，15 栏目下载完成。
 */
public class MessageEvent {

    private String id;
    private String parentId;
    private String url;
    /**
     * source is a short, so an int literal needs a cast, as in new MessageEvent((short) 7); left
     * unset, it reads 0.
     */
    private short source;

    public MessageEvent() {
    }

    public MessageEvent(short source) {
        this.source = source;
    }

    public MessageEvent(short source, String url) {
        this.source = source;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public short getSource() {
        return source;
    }

    public void setSource(short source) {
        this.source = source;
    }
}
