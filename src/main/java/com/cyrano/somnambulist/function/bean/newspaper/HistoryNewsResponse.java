/*
 * Holds one page of past issues. ResultBean gathers paging data, a status block and a
 * HistoryItemListBean list, each bound by @SerializedName to the key of the same spelling and
 * returned by reference.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 往期文章列表
 */

public class HistoryNewsResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so a reflective mapper can create it on its own without an outer
     * HistoryNewsResponse instance.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("page_info")
        private PageInfo page_info;
        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("history_item_list")
        private List<HistoryItemListBean> history_item_list;

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        /**
         * Null when the key was absent or never set. Both an empty list and null mean there are no
         * items, so callers must handle both.
         */
        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }

    }
}
