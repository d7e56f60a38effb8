/*
 * Holds the data of a collect-list response. The outer object wraps one ResultBean, which groups a
 * list of CollectBean articles, a per-source breakdown in FromData, paging counters in PageInfo,
 * and a status code and message in StatusInfoBean. No method validates or derives anything. Each
 * getter returns the stored reference or primitive, so lists and nested beans read null until a
 * setter or a deserializer fills them, and int and double fields read 0 until set.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.person.CollectBean;

import java.util.List;

public class PersonCollectResponse {

    /**
     * Static, so it is shared by every instance and carries no per-response data.
     */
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
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * are seen by this bean.
         */
        private List<FromData> from_data;

        public List<FromData> getFrom_data() {
            return from_data;
        }

        public void setFrom_data(List<FromData> from_data) {
            this.from_data = from_data;
        }

        /**
         * Declared after the from_data accessors but part of the same ResultBean; it is an
         * independent list, with no check tying its size to the page counters.
         */
        private List<CollectBean> article_list;

        /**
         * A missing page_info leaves getPage_info returning null, not an object with zero counts,
         * so callers check it before reading counters.
         */
        private PageInfo page_info;
        private StatusInfoBean status_info;

        public List<CollectBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<CollectBean> article_list) {
            this.article_list = article_list;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }
    }

    /**
     * counts is kept as a String while pre is a double, so callers parse counts themselves; pre
     * reads 0.0 when never set.
     */
    public static class FromData {


        public static ChangeQuickRedirect changeQuickRedirect;
        private String source_from;
        private String counts;
        private double pre;

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public double getPre() {
            return pre;
        }

        public void setPre(double pre) {
            this.pre = pre;
        }
    }

    /**
     * The four counters are ints with no cross-check. For example, current_page_num may exceed
     * total_page_num, so a caller deciding whether more pages remain compares them itself.
     */
    public static class PageInfo {


        public static ChangeQuickRedirect changeQuickRedirect;

        private int total_item_num;
        private int total_page_num;
        private int current_page_num;
        private int page_limit_num;

        public int getTotal_item_num() {
            return total_item_num;
        }

        public void setTotal_item_num(int total_item_num) {
            this.total_item_num = total_item_num;
        }

        public int getTotal_page_num() {
            return total_page_num;
        }

        public void setTotal_page_num(int total_page_num) {
            this.total_page_num = total_page_num;
        }

        public int getCurrent_page_num() {
            return current_page_num;
        }

        public void setCurrent_page_num(int current_page_num) {
            this.current_page_num = current_page_num;
        }

        public int getPage_limit_num() {
            return page_limit_num;
        }

        public void setPage_limit_num(int page_limit_num) {
            this.page_limit_num = page_limit_num;
        }
    }

    /**
     * This response uses its own nested status type rather than the StatusInfo class that
     * LiveStateCheckResultBean uses, so the two are not interchangeable.
     */
    public static class StatusInfoBean {


        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * status_code reads 0 when unset, while status_message reads null.
         */
        private int status_code;
        private String status_message;

        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public String getStatus_message() {
            return status_message;
        }

        public void setStatus_message(String status_message) {
            this.status_message = status_message;
        }
    }
}
