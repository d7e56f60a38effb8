package com.cyrano.somnambulist.service;

/**
 * 音频播放状态广播的回调，由 AudioStatesReceiver 转发
 */
public interface AudioStatesChangeListener {

    /**
     * 播放状态变化
     *
     * @param action   状态，如 playStart
     * @param extInfos 附加信息（播放地址）
     */
    void audioStatesChange(String action, String... extInfos);

    /**
     * 音频总时长
     */
    void audioTotalTimeChange(int totalTime);

    /**
     * 当前播放的名称
     */
    void audioPlayName(String chapterName);

    /**
     * 当前播放的章节位置
     */
    void audioPlayChapterPosition(int position);
}
