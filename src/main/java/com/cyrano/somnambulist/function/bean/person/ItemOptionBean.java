/*
 * Holds one personal center list item as a module name and cover, both strings set through
 * setters.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 个人中心功能列表项
 */
public class ItemOptionBean {

    private String module_name;
    /**
     * Null until set; no check is made on the value.
     */
    private String module_cover;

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
}
