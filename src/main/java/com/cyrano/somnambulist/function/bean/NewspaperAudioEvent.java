/*
 * Sets code, data and type together through the only constructor. Nothing is range-checked, so
 * codes other than 5 and types other than 0 and 1 pass through unchanged.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 报纸听报事件：code 5 为播放章节，data 为章节 id，type 为目录类型（0 正常，1 书架）
 */
public class NewspaperAudioEvent {

    private int code;
    private String data;
    private int type;

    public NewspaperAudioEvent(int code, String data, int type) {
        this.code = code;
        this.data = data;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
