/*
 * Generic holder pairing a PageInfo with the list of items for that page. Both start null and
 * change only through the setters, so readers must handle null.
 */
package com.cyrano.downloadlibrary.bean;

import java.util.List;

/**
 * 一页浏览历史：分页信息和本页的记录（按天分组）。
 */
public class BaseHistory<T> {

    private PageInfo page;
    private List<T> list;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
