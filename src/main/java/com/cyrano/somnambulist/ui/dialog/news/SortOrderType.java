/*
 * Numeric string codes for seven sort orders: default, then descending and ascending for click,
 * support and time, as the Chinese comments name them.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept only in source and allowed only on parameters; the codes themselves are plain String
 * constants.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface SortOrderType {
    /**
     * 默认排序
     */
    String ORDER_DEFAULT = "1";

    /**
     * 点击 降序
     */
    String ORDER_CLICK_DOWN = "2";
    /**
     * 点击 升序
     */
    String ORDER_CLICK_UP = "3";

    /**
     * 赞 降序
     */
    String ORDER_SUPPORT_DOWN = "4";
    /**
     * 赞 升序
     */
    String ORDER_SUPPORT_UP = "5";

    /**
     * 时间 降序
     */
    String ORDER_TIME_DOWN = "6";
    /**
     * 时间 升序
     */
    String ORDER_TIME_UP = "7";
}
