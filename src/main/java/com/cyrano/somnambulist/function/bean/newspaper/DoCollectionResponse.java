/*
 * Wraps a collect reply: an outer holder with a Result pairing StatusInfo, mapped from the key
 * status_info by Gson's @SerializedName, with an int operate_status.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏结果
 */
public class DoCollectionResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * No annotation, so Gson matches the key operate_status by field name; a missing key
         * leaves 0.
         */
        private int operate_status;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public int getOperate_status() {
            return operate_status;
        }

        public void setOperate_status(int operate_status) {
            this.operate_status = operate_status;
        }
    }
}
