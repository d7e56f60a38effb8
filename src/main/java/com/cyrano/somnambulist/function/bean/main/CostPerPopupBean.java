/*
 * Holds one popup advertisement: a cover image reference plus link type, link path, class id and
 * module id describing where the ad leads, all plain strings with no validation.
 */
package com.cyrano.somnambulist.function.bean.main;

/**
 * 弹窗广告
 */
public class CostPerPopupBean {

    private String ad_cover;
    /**
     * Kept as raw text; this class attaches no meaning to its values.
     */
    private String link_type;
    private String link_path;
    private String class_id;
    private String module_id;

    public String getAd_cover() {
        return ad_cover;
    }

    public void setAd_cover(String ad_cover) {
        this.ad_cover = ad_cover;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }
}
