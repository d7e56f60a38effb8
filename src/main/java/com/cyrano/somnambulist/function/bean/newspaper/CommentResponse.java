/*
 * Wraps one page of comments. ResultBean holds paging data, a status block and a list of
 * CommentListItem from the parent bean package, each stored and returned as is.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 获取对象的评论列表返回的数据
 */

public class CommentResponse {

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
        /**
         * The type is written fully qualified, so no import is needed and it always means the
         * parent package's CommentListItem, even if a class of that name is added to this package.
         */
        private List<com.cyrano.somnambulist.function.bean.CommentListItem> comment_list;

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
         * Returns the live list, or null when no comments were set; null is a different case from
         * an empty page.
         */
        public List<com.cyrano.somnambulist.function.bean.CommentListItem> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<com.cyrano.somnambulist.function.bean.CommentListItem> comment_list) {
            this.comment_list = comment_list;
        }

    }
}
