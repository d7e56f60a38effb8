/*
 * Holds a list of page-layout entries. Result carries a status block and the PageListInfoBean
 * list, each bound by @SerializedName to a JSON key of the same spelling.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description:读报列表数据
 */

public class ColumnsReadColumnsResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Named Result, where most sibling responses here use ResultBean, so code written against one
     * shape does not compile against the other.
     */
    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("page_list_info")
        private List<PageListInfoBean> page_list_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<PageListInfoBean> getPage_list_info() {
            return page_list_info;
        }

        public void setPage_list_info(List<PageListInfoBean> page_list_info) {
            this.page_list_info = page_list_info;
        }


    }
}
