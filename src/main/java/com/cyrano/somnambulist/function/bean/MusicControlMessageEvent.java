/*
 * Carries only an int code. It is stored with no range check, so values other than 1 or 2 pass
 * through unchanged.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 悬浮播放控件的事件：1 刷新播放状态，2 关闭
 */
public class MusicControlMessageEvent {

    private int code;

    public MusicControlMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
