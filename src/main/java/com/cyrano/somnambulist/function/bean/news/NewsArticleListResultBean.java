/*
 * Carries the home-feed response. On top of BaseResult it holds province info, a banner list and
 * the article rows as NewsArticleListItemBean, and each field is read or written with no
 * processing.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

/**
 * 类说明： 新闻首页文章列表结果Bean
 */

public class NewsArticleListResultBean extends BaseResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ProvinceInfoBean province_info;
    private List<BannerBean> banner_list;
    private List<NewsArticleListItemBean> article_list;

    public ProvinceInfoBean getProvince_info() {
        return province_info;
    }

    public void setProvince_info(ProvinceInfoBean province_info) {
        this.province_info = province_info;
    }

    public List<BannerBean> getBannerList() {
        return banner_list;
    }

    public void setBannerist(List<BannerBean> bannerlist) {
        this.banner_list = bannerlist;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers must check for null
     * before iterating.
     */
    public List<NewsArticleListItemBean> getArticleLList() {
        return article_list;
    }

    public void setArticleList(List<NewsArticleListItemBean> articleList) {
        this.article_list = articleList;
    }
}
