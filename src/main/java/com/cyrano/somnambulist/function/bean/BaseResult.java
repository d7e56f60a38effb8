/*
 * Pairs a StatusInfo and a PageInfo in one object, each null until its setter runs; no method here
 * reads or combines them.
 */
package com.cyrano.somnambulist.function.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    //状态信息
    private StatusInfo status_info;

    //分页信息
    private PageInfo page_info;


    public StatusInfo getStatus_info() {
        return status_info;
    }

    public void setStatus_info(StatusInfo status_info) {
        this.status_info = status_info;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
