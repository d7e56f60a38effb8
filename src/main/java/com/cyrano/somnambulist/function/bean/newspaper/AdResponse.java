/*
 * Holds an advertisement response as nested plain data. AdResponse wraps one ResultBean, which
 * carries the ad position details, a status block and the list of AppAdListBean ads. Each member
 * is a private field whose getter and setter store and return the reference as is, so nothing is
 * validated or copied. Any part stays null until it is set, so callers read downward through
 * getResult() and the nested getters and must check each level for null.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.AppAdListBean;

import java.util.List;

/**
 * Description: 广告实体类
 */

public class AdResponse {

    /**
     * Static, so one value is shared by all instances and it is not part of any single response's
     * own data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an enclosing AdResponse, which reflective
     * mappers need.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private AdPositionInfoBean ad_position_info;
        private StatusInfoBean status_info;
        private List<AppAdListBean> app_ad_list;

        public AdPositionInfoBean getAd_position_info() {
            return ad_position_info;
        }

        public void setAd_position_info(AdPositionInfoBean ad_position_info) {
            this.ad_position_info = ad_position_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean;
         * it is null when no list was set.
         */
        public List<AppAdListBean> getApp_ad_list() {
            return app_ad_list;
        }

        public void setApp_ad_list(List<AppAdListBean> app_ad_list) {
            this.app_ad_list = app_ad_list;
        }

        /**
         * All four values, including ad_position_num, are kept as strings, so any numeric use
         * needs parsing by the caller.
         */
        public static class AdPositionInfoBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            private String ad_position_id;
            private String ad_position_name;
            private String ad_resource_type;
            private String ad_position_num;

            public String getAd_position_id() {
                return ad_position_id;
            }

            public void setAd_position_id(String ad_position_id) {
                this.ad_position_id = ad_position_id;
            }

            public String getAd_position_name() {
                return ad_position_name;
            }

            public void setAd_position_name(String ad_position_name) {
                this.ad_position_name = ad_position_name;
            }

            public String getAd_resource_type() {
                return ad_resource_type;
            }

            public void setAd_resource_type(String ad_resource_type) {
                this.ad_resource_type = ad_resource_type;
            }

            public String getAd_position_num() {
                return ad_position_num;
            }

            public void setAd_position_num(String ad_position_num) {
                this.ad_position_num = ad_position_num;
            }
        }

        public static class StatusInfoBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * A primitive int, so it reads 0 when never set, unlike the String message, which
             * stays null.
             */
            private int status_code;
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }
    }
}
