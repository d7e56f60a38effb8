/*
 * Holds a newspaper-article search result, reusing SearchArticleResultBean's list item type. Its
 * accessors are named for that list type rather than for the newspaper_article_list field.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class SearchNewspaperArticleBean extends BaseResult {

    private List<SearchArticleResultBean.SearchArticleListBean> newspaper_article_list;

    public List<SearchArticleResultBean.SearchArticleListBean> getSearchArticleList() {
        return newspaper_article_list;
    }

    public void setSearchArticleList(List<SearchArticleResultBean.SearchArticleListBean> newspaper_article_list) {
        this.newspaper_article_list = newspaper_article_list;
    }

}
