/*
 * Models a JSON response whose top-level result object Gson maps into the inner ResultEntity,
 * which carries a StatusInfo and an integer operate_status. Each @SerializedName value matches its
 * field name, so the JSON keys stay fixed even if the fields are renamed.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class CollectResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public class ResultEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("status_info")
        private StatusInfo status_info;

        /**
         * A primitive int, so a response without operate_status leaves it at 0 rather than null.
         */
        @SerializedName("operate_status")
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
