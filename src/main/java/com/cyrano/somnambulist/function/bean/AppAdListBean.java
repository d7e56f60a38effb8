/*
 * Holds the string fields of one advertisement entry as a Serializable value object. It can be
 * built empty and filled through setters, or built from an id, a name and a resource path. Every
 * field is a String and stays null until set, and toString reports six of the ten fields. Before
 * building its own text, toString asks PatchProxy whether another body should answer and returns
 * that result when one does.
 */
package com.cyrano.somnambulist.function.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Serializable lets an instance go through Java object serialization; the static
 * changeQuickRedirect is not part of that state, since static fields are never serialized.
 */
public class AppAdListBean implements Serializable {
    /**
     * Static, so one redirect value serves every instance when toString hands it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four index fields (app_index_ad_id through ad_image_path) are reached only through their
     * setters and are left out of toString.
     */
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

    /**
     * Sets only the id, name and resource path; the other seven fields stay null, so toString on
     * such an instance shows ad_category_type='null', ad_type='null' and ad_url='null'.
     */
    public AppAdListBean(String app_ad_id, String ad_name, String ad_resource_path) {
        this.app_ad_id = app_ad_id;
        this.ad_name = ad_name;
        this.ad_resource_path = ad_resource_path;
    }

    /**
     * Leaves every field null; callers fill the bean through the setters.
     */
    public AppAdListBean() {

    }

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
        // Passes no arguments, this instance, the static redirect, false, a fixed id and String as
        // the return type; when the returned isSupported flag is true, the proxy's result replaces
        // the body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 243, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lists the six ad fields in declaration order, quoting each value; a null field prints as
        // the text null inside the quotes.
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
