/*
 * Writes info-level log messages under one fixed tag.
 */
package com.cyrano.somnambulist.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LoggerManager {
    private static final String TAG = "LoggerManager";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
