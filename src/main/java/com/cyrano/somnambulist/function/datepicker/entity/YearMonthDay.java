/*
 * Models the selectable dates for past newspaper issues as a three-level tree: a list of years,
 * each with its months, and each month with day entries that carry a days label and a full
 * pub_date. A status block sits beside the tree in result, with its own nested StatusInfoBean.
 * Because each level owns its children, the months on offer depend on the chosen year and the days
 * on the chosen month, and the chosen day's pub_date gives the full date.
 */
package com.cyrano.somnambulist.function.datepicker.entity;

import java.util.List;

/**
 * 往期报纸可选的日期（newspaper.select.history.list）：年 → 月 → 日，
 * 每一级的值也可能是 "全部"
 */
public class YearMonthDay {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This is its own StatusInfoBean, not the shared StatusInfo, so status checks written
         * against StatusInfo do not accept this type.
         */
        private StatusInfoBean status_info;
        private List<HistoryItemListBean> history_item_list;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }

        public static class StatusInfoBean {

            /**
             * Primitive int, so a missing code reads as 0, which does not equal the success value.
             */
            private int status_code;//100 为成功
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

        public static class HistoryItemListBean {

            /**
             * Year, month and day are all Strings, and as the class doc notes a level may hold a
             * non-numeric value, so parsing them to int must handle that case.
             */
            private String item_year;//年
            private List<MonthListBean> month_list;

            public String getItem_year() {
                return item_year;
            }

            public void setItem_year(String item_year) {
                this.item_year = item_year;
            }

            public List<MonthListBean> getMonth_list() {
                return month_list;
            }

            public void setMonth_list(List<MonthListBean> month_list) {
                this.month_list = month_list;
            }

            public static class MonthListBean {

                private String item_month;//月
                private List<DateResultBean> date_result;

                public String getItem_month() {
                    return item_month;
                }

                public void setItem_month(String item_month) {
                    this.item_month = item_month;
                }

                public List<DateResultBean> getDate_result() {
                    return date_result;
                }

                public void setDate_result(List<DateResultBean> date_result) {
                    this.date_result = date_result;
                }

                public static class DateResultBean {

                    private String days;//日
                    /**
                     * pub_date on its own gives the whole date, so a chosen day can be parsed with
                     * a "yyyy-MM-dd" pattern without joining the three level strings.
                     */
                    private String pub_date;//出版日期 yyyy-MM-dd

                    public String getDays() {
                        return days;
                    }

                    public void setDays(String days) {
                        this.days = days;
                    }

                    public String getPub_date() {
                        return pub_date;
                    }

                    public void setPub_date(String pub_date) {
                        this.pub_date = pub_date;
                    }
                }
            }
        }
    }
}
