/*
 * Event kinds; String.valueOf gives each constant's name, which is stored with every record.
 */
package com.galvovex.sdk;

/**
 * 统计事件类型。枚举名就是数据表 urlsign 列里存的值，AlarmReceiver 按这里的顺序分组上报。
 */
public enum AppEvents {
    appinit,
    appclose,
    columnclick,
    articleclick,
    articleview,
    articlecomment,
    articleshare,
    articlefavorite,
    articlelike,
    articlereturn,
    articlesearch
}
