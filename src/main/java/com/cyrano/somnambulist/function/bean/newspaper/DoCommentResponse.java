/*
 * Wraps a comment reply: an outer holder with a ResultBean that pairs StatusInfo with an int
 * operate_status.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * 评论结果
 */
public class DoCommentResponse {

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
         * An int, so it reads 0 when never set and cannot signal that the value was absent.
         */
        private int operate_status;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public int getOperate_status() {
            return operate_status;
        }

        public void setOperate_status(int operate_status) {
            this.operate_status = operate_status;
        }
    }
}
