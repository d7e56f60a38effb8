/*
 * Generic holder that groups items under one day label string. The label and the list are
 * independent, and both stay null until their setters are called.
 */
package com.cyrano.downloadlibrary.bean;

import java.util.List;

/**
 * 同一天的浏览记录：day 是友好显示的日期（今天、昨天或 yyyy-MM-dd），list 是当天的记录。
 */
public class HistoryItemListByDay<T> {

    private String day;
    private List<T> list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
