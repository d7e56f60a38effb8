/*
 * Wraps the category-list response. On top of BaseResult it holds the list of NewsClassInfo
 * entries, which is null until set and is returned and replaced as is.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

/**
 * 类说明： 分类返回
 */

public class NewsTypeResultBean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<NewsClassInfo> class_list;

    public List<NewsClassInfo> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<NewsClassInfo> class_list) {
        this.class_list = class_list;
    }
}
