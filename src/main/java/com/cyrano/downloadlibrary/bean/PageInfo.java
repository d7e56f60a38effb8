/*
 * Mutable paging parameters. The constructor takes page and pageSize, while totalItem and
 * totalPage start at 0 until their setters run, and there is no no-argument constructor.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 本地分页信息：页码从 1 开始，总条数和总页数在查询后填入。
 */
public class PageInfo {

    /**
     * page and pageSize are stored as given, with no check against 0 or negative values.
     */
    private int page;
    private int pageSize;
    private int totalItem;
    /**
     * totalPage is stored, not computed from totalItem and pageSize, so keeping them consistent
     * falls to the caller; for example, 25 items at 10 per page need 3 pages.
     */
    private int totalPage;

    public PageInfo(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
