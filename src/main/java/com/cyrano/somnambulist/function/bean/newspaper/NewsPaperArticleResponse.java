/*
 * Carries one article's full content: ResultBean holds a NewspaperArticleInfo and the shared
 * status block, each bound by @SerializedName to the JSON key of the same name.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * Description: 文章具体内容
 */

public class NewsPaperArticleResponse {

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

        @SerializedName("newspaper_article_info")
        private NewspaperArticleInfo newspaper_article_info;
        @SerializedName("status_info")
        private StatusInfo status_info;

        /**
         * Null when no article info was set, for instance if the response held only a status
         * block, so read the status before using the article.
         */
        public NewspaperArticleInfo getNewspaper_article_info() {
            return newspaper_article_info;
        }

        public void setNewspaper_article_info(NewspaperArticleInfo newspaper_article_info) {
            this.newspaper_article_info = newspaper_article_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }


    }
}
