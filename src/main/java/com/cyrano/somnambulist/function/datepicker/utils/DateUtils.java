package com.cyrano.somnambulist.function.datepicker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 按格式返回当前时间，例如 formatDate("yyyy-MM-dd") 得到 "2019-03-08"
     *
     * @param pattern SimpleDateFormat 格式
     */
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
