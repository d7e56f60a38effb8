/*
 * Holds a parsed splash-ad response: one Result wrapping a status object and a list of ad entries,
 * read only through getters.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 开屏广告获取接口
 */

public class AdResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Result result;

    public Result getResult() {
        return result;
    }


    /**
     * No setters exist, so these fields stay null unless a parser fills them reflectively.
     */
    public static class Result {

        private StatusInfo status_info;//状态码

        public static ChangeQuickRedirect changeQuickRedirect;

        private List<OpenAppAdInfo> ad_list;

        public StatusInfo getStatusInfo() {
            return status_info;
        }

        public List<OpenAppAdInfo> getAdList() {
            return ad_list;
        }
    }

}
