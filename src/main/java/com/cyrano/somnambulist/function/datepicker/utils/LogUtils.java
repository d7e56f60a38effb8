package com.cyrano.somnambulist.function.datepicker.utils;

import android.util.Log;

/**
 * 日志工具。消息可以为 null（如异常没有 message 时），按 "null" 输出。
 */
public class LogUtils {

    private static final String TAG = "DatePicker";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
