/*
 * Holds a short code, so constructor calls with int literals such as 11 need an explicit (short)
 * cast.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 音频播放状态事件：11 开始播放，12 停止播放
 */
public class PlayStateMessageEvent {

    private short code;

    public PlayStateMessageEvent(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    public void setCode(short code) {
        this.code = code;
    }
}
