/*
 * Serializable holder for one ad entry: ten string fields, each with a plain getter and setter,
 * plus a toString that a Robust patch can replace at runtime. Nothing here parses, validates or
 * links the fields; callers fill them and read them directly.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class AppAdListBean implements Serializable {
    /**
     * This field is static, so Java serialization skips it. PatchProxy.proxy reads it to decide
     * whether a loaded patch takes over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String app_index_ad_id;
    private String ad_index_name;
    private String ad_index_url;
    private String ad_image_path;
    private String app_ad_id;
    private String ad_name;
    private String ad_category_type;
    private String ad_type;
    private String ad_resource_path;
    private String ad_url;


    public String getApp_index_ad_id() {
        return app_index_ad_id;
    }

    public void setApp_index_ad_id(String app_index_ad_id) {
        this.app_index_ad_id = app_index_ad_id;
    }

    public String getAd_index_name() {
        return ad_index_name;
    }

    public void setAd_index_name(String ad_index_name) {
        this.ad_index_name = ad_index_name;
    }

    public String getAd_index_url() {
        return ad_index_url;
    }

    public void setAd_index_url(String ad_index_url) {
        this.ad_index_url = ad_index_url;
    }

    public String getAd_image_path() {
        return ad_image_path;
    }

    public void setAd_image_path(String ad_image_path) {
        this.ad_image_path = ad_image_path;
    }

    public String getApp_ad_id() {
        return app_ad_id;
    }

    public void setApp_ad_id(String app_ad_id) {
        this.app_ad_id = app_ad_id;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_category_type() {
        return ad_category_type;
    }

    public void setAd_category_type(String ad_category_type) {
        this.ad_category_type = ad_category_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_resource_path() {
        return ad_resource_path;
    }

    public void setAd_resource_path(String ad_resource_path) {
        this.ad_resource_path = ad_resource_path;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    @Override
    public String toString() {
        // If a loaded patch supports this method, PatchProxy returns the patch's string and the
        // body below is skipped; otherwise isSupported is false and the normal text is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 275, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the six fields from app_ad_id to ad_url are printed; app_index_ad_id,
        // ad_index_name, ad_index_url and ad_image_path never appear. A null field prints as the
        // text null inside quotes, e.g. ad_name='null'.
        return "AppAdListBean{" +
                "app_ad_id='" + app_ad_id + '\'' +
                ", ad_name='" + ad_name + '\'' +
                ", ad_category_type='" + ad_category_type + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", ad_resource_path='" + ad_resource_path + '\'' +
                ", ad_url='" + ad_url + '\'' +
                '}';
    }
}
