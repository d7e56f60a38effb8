/*
 * Wraps one page of recent articles: ResultBean holds paging data, a status block and a list of
 * NewspaperArticleListBean, each reached through plain getters that return null until set.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 近期文章（最近上新）
 */

public class AllNewsResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private PageInfo page_info;
        private StatusInfo status_info;
        private List<NewspaperArticleListBean> magazine_article_list;

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<NewspaperArticleListBean> getMagazine_article_list() {
            return magazine_article_list;
        }

        public void setMagazine_article_list(List<NewspaperArticleListBean> magazine_article_list) {
            this.magazine_article_list = magazine_article_list;
        }


    }
}
