/*
 * Describes one top entry in the personal center: module id, name, cover, url and type, all
 * strings with no checks.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 个人中心顶部功能入口
 */
public class FirstPageTabSelectBean {

    private String module_id;
    private String module_name;
    private String module_cover;
    /**
     * Stored unvalidated; nothing here checks that it is a well-formed address.
     */
    private String module_url;
    /**
     * Raw text; this class attaches no meaning to it, so what a type value does is decided where
     * the bean is read.
     */
    private String module_type;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_cover() {
        return module_cover;
    }

    public void setModule_cover(String module_cover) {
        this.module_cover = module_cover;
    }

    public String getModule_url() {
        return module_url;
    }

    public void setModule_url(String module_url) {
        this.module_url = module_url;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
