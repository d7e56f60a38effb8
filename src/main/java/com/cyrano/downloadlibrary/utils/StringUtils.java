/*
 * Holds two static string helpers: one cuts a download file name out of a URL, and the other turns
 * a timestamp string into a day label for grouping history.
 */
package com.cyrano.downloadlibrary.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 字符串工具：下载文件名、历史记录的友好日期。
 */
public class StringUtils {

    /**
     * 从 URL 取文件名（最后一个 / 之后，去掉 ? 和 # 之后的部分），例如
     * "http://a/b/c.mp3?x=1" 得到 "c.mp3"。空 URL 返回空串。
     */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        // The query is cut before the fragment. For a/b.mp3#x?y, the '?' cut leaves a/b.mp3#x, and
        // the '#' cut then leaves a/b.mp3.
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        end = name.indexOf('#');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        // With no '/', lastIndexOf gives -1 and the whole string is kept; a URL ending in '/'
        // yields an empty name.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * 浏览时间（yyyy-MM-dd HH:mm:ss）转为分组用的日期：当天为"今天"，前一天为"昨天"，
     * 其余为 yyyy-MM-dd。空时间为"未知"。
     */
    public static String getFriendlyDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "未知";
        }
        // Only the first ten characters are compared. Shorter input is compared whole and, if it
        // matches neither label, comes back unchanged.
        String day = time.length() > 10 ? time.substring(0, 10) : time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        if (day.equals(format.format(calendar.getTime()))) {
            return "今天";
        }
        // Calendar.add rolls over month and year boundaries, so "yesterday" stays right on the
        // first day of a month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (day.equals(format.format(calendar.getTime()))) {
            return "昨天";
        }
        return day;
    }
}
