/*
 * Holds the parsed reply to the app configuration request: one result object whose five sections
 * are filled from the snake_case JSON keys named in Gson's SerializedName annotations.
 * LoadingPresenter reads the status section of this result first. When its code is 100, the
 * presenter passes the other four sections to AppInfoManager to be saved.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class ConfigResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is no setter, so this is set only when the reply is deserialized. Gson leaves it null
     * if the body has no result key.
     */
    private Result result;


    public Result getResult() {
        return result;
    }

    /**
     * Groups the five reply sections. Callers inspect only statusInfo before saving the rest, so
     * the other four sections are not checked against each other or for presence.
     */
    public static class Result {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * status_info carries the status code that the presenter compares with 100. The Java field
         * name differs from the key, so the annotation is what links them.
         */
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("app_company_info")
        private AppCompanyInfo appCompanyInfo;
        @SerializedName("app_self_resource_config_info")
        private AppSelfResourceConfigInfo appSelfResourceConfigInfo;
        /**
         * Each annotated key must match the server's JSON exactly. A misspelled key does not raise
         * an error; it just leaves the field null.
         */
        @SerializedName("app_base_info")
        private AppBaseInfo appBaseInfo;
        @SerializedName("app_config_info")
        private AppConfigInfo appConfigInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public AppCompanyInfo getAppCompanyInfo() {
            return appCompanyInfo;
        }

        public void setAppCompanyInfo(AppCompanyInfo appCompanyInfo) {
            this.appCompanyInfo = appCompanyInfo;
        }

        public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
            return appSelfResourceConfigInfo;
        }

        public void setAppSelfResourceConfigInfo(AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
            this.appSelfResourceConfigInfo = appSelfResourceConfigInfo;
        }

        public AppBaseInfo getAppBaseInfo() {
            return appBaseInfo;
        }

        public void setAppBaseInfo(AppBaseInfo appBaseInfo) {
            this.appBaseInfo = appBaseInfo;
        }

        public AppConfigInfo getAppConfigInfo() {
            return appConfigInfo;
        }

        public void setAppConfigInfo(AppConfigInfo appConfigInfo) {
            this.appConfigInfo = appConfigInfo;
        }

    }

}
