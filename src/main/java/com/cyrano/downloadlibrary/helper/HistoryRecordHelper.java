/*
 * Stores one audio history entry through the download library's greenDAO session.
 */
package com.cyrano.downloadlibrary.helper;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.greendao.GreenDaoManager;

/**
 * 浏览历史记录
 */
public class HistoryRecordHelper {

    /**
     * 保存一条音频浏览记录；同一 id 已有记录时替换它
     */
    public static void saveHistoryRecord(HistoryAudio history) {
        // A null entry or an empty id is skipped, so no row is written without a key.
        if (history == null || TextUtils.isEmpty(history.getId())) {
            return;
        }
        GreenDaoManager.getInstance().getSession().getHistoryAudioDao().insertOrReplace(history);
    }
}
