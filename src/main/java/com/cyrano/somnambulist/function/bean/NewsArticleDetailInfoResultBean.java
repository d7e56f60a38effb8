/*
 * Wraps the response in two levels: the outer result field holds a ResultBean, which pairs a
 * StatusInfo with a NewspaperNewsArticleInfoBean. Each field is null until set, so callers must
 * read result first and then check the inner fields.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 新闻文章详情
 */
public class NewsArticleDetailInfoResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so instances need no outer object.
     */
    public static class ResultBean {

        private StatusInfo status_info;
        private NewspaperNewsArticleInfoBean newspaper_news_article_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public NewspaperNewsArticleInfoBean getNewspaper_news_article_info() {
            return newspaper_news_article_info;
        }

        public void setNewspaper_news_article_info(NewspaperNewsArticleInfoBean newspaper_news_article_info) {
            this.newspaper_news_article_info = newspaper_news_article_info;
        }

        public static class NewspaperNewsArticleInfoBean {
        }
    }
}
