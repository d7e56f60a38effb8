/*
 * Carries basic app information as strings mapped from snake_case JSON keys through Gson's
 * @SerializedName. It implements Serializable so instances can pass through Java serialization.
 * AppConfigSharedPreferences copies most of these fields to and from SharedPreferences.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Description: App的基础信息设置
 */

public class AppBaseInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("app_name")
    private String appName;//app名称

    @SerializedName("app_type")
    private String appType;//激活类型

    @SerializedName("help_doc_url")
    private String helpDocUrl;//帮助文档‘网址’

    @SerializedName("qr_img_url")
    private String qrImgUrl;//二维码链接

    @SerializedName("app_old_id")
    private String appOldId;//app的old_id

    /**
     * saveAppBaseInfo does not store this field, so an AppBaseInfo rebuilt by getAppBaseInfo has
     * it null.
     */
    @SerializedName("company_id")
    private String company_id;//公司id

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppOldId() {
        return appOldId;
    }

    public void setAppOldId(String appOldId) {
        this.appOldId = appOldId;
    }

    public String getHelpDocUrl() {
        return helpDocUrl;
    }

    public void setHelpDocUrl(String helpDocUrl) {
        this.helpDocUrl = helpDocUrl;
    }

    public String getQrImgUrl() {
        return qrImgUrl;
    }

    public void setQrImgUrl(String qrImgUrl) {
        this.qrImgUrl = qrImgUrl;
    }

}
