/*
 * Wraps a comment-history response in which result holds a status block, per-day comment counts as
 * CommentData, and the comment entries as PersonCommentArticleBean. The two lists are independent:
 * nothing here links a CommentData day to entries in comment_list.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonCommentArticleBean;
import java.util.List;

/**
 * 我的评论：评论列表和按天统计的评论数
 */
public class PersonCommentResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        /**
         * Null until set, so any chart or summary built from it must handle both null and an empty
         * list.
         */
        private List<CommentData> comment_data;
        private List<PersonCommentArticleBean> comment_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<CommentData> getComment_data() {
            return comment_data;
        }

        public void setComment_data(List<CommentData> comment_data) {
            this.comment_data = comment_data;
        }

        public List<PersonCommentArticleBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<PersonCommentArticleBean> comment_list) {
            this.comment_list = comment_list;
        }
    }

    public static class CommentData {

        /**
         * days is a String label while counts is an int, so a missing count reads as 0 rather than
         * null.
         */
        private String days;
        private int counts;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }
}
