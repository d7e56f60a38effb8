/*
 * Carries the reply to a like action: ResultBean holds an integer operate_status and the shared
 * status block.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * Description: (点赞)返回数据
 */

public class DoSupportResponse {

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
         * Primitive int, so it stays 0 when never set and cannot signal a missing value the way a
         * null object can.
         */
        private int operate_status;
        private StatusInfo status_info;

        public int getOperate_status() {
            return operate_status;
        }

        public void setOperate_status(int operate_status) {
            this.operate_status = operate_status;
        }

        /**
         * Null until set, so check it before reading any code from it.
         */
        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }


    }
}
