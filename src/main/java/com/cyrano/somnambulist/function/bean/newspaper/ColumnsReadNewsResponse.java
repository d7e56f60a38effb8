/*
 * Holds one page of articles for a layout page. Result bundles paging data, a status block and a
 * NewspaperArticleListBean list, each bound by @SerializedName to the JSON key of the same name.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 根据版面浏览文章返回的数据
 */

public class ColumnsReadNewsResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotations pin the JSON keys, so these Java fields can be renamed without changing
         * what Gson reads, as long as the annotation values stay the same.
         */
        @SerializedName("page_info")
        private PageInfo page_info;
        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("newspaper_article_list")
        private List<NewspaperArticleListBean> newspaper_article_list;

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

        /**
         * Uses the same element type as magazine_article_list in AllNewsResponse, but is read from
         * the newspaper_article_list key.
         */
        public List<NewspaperArticleListBean> getNewspaper_article_list() {
            return newspaper_article_list;
        }

        public void setNewspaper_article_list(List<NewspaperArticleListBean> newspaper_article_list) {
            this.newspaper_article_list = newspaper_article_list;
        }

    }
}
