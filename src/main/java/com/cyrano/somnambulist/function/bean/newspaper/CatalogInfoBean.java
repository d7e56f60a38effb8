/*
 * Holds one newspaper page of a catalog: page id, name and number, the issue id, and the page's
 * article list, plus a Long id. It is Serializable, so a whole page, list included, can be written
 * with Java serialization.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import java.io.Serializable;
import java.util.List;

/**
 * 期刊目录bean：一个版面及其文章列表，由 CatalogInfoBeanDao 存取
 */
public class CatalogInfoBean implements Serializable {

    /**
     * Pins the serialization version so stored forms stay readable after recompiling, as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null before an id is assigned.
     */
    private Long id;

    private String page_id;//页面id
    private String page_name;//页面名称
    private String page_number;//页码
    /**
     * Serialized along with the bean, so the list implementation and its elements must be
     * serializable or writing fails with NotSerializableException.
     */
    private List<NewspaperArticleListBean> magazine_article_list;//本版文章列表
    private String item_id;//期刊id

    /**
     * Stores the list reference as given, without copying it.
     */
    public CatalogInfoBean(Long id, String page_id, String page_name, String page_number,
                           List<NewspaperArticleListBean> magazine_article_list, String item_id) {
        this.id = id;
        this.page_id = page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.magazine_article_list = magazine_article_list;
        this.item_id = item_id;
    }

    public CatalogInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public List<NewspaperArticleListBean> getMagazine_article_list() {
        return magazine_article_list;
    }

    public void setMagazine_article_list(List<NewspaperArticleListBean> magazine_article_list) {
        this.magazine_article_list = magazine_article_list;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
