/*
 * A response wrapper built on BaseResult that adds one field, article_list, holding
 * ColumnDetailListBean entries; the getter returns the stored list itself, which is null until it
 * is set.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class AudioClassArticleListResultBean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ColumnDetailListBean> article_list;

    public List<ColumnDetailListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ColumnDetailListBean> article_list) {
        this.article_list = article_list;
    }
}
