/*
 * Wraps the daily popup ad reply: an outer holder with a ResultBean that pairs StatusInfo with one
 * CostPerPopupBean.
 */
package com.cyrano.somnambulist.function.bean.main.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.main.CostPerPopupBean;

/**
 * 每日弹窗广告
 */
public class CostPerPopupResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        /**
         * Holds a single CostPerPopupBean object, not a collection, so callers read its fields
         * directly after a null check.
         */
        private CostPerPopupBean ad_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public CostPerPopupBean getAd_list() {
            return ad_list;
        }

        public void setAd_list(CostPerPopupBean ad_list) {
            this.ad_list = ad_list;
        }
    }
}
