/*
 * Holds one history category name as a string, with only a getter and setter.
 */
package com.cyrano.somnambulist.function.bean.member;

/**
 * 历史记录分类
 */
public class MemberClassBean {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
