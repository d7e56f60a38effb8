/*
 * Gson model for the verification reply, nested three levels: a result object holding a
 * status_info object with a numeric status code and a message. The snake_case JSON keys are mapped
 * to camel-case fields through @SerializedName.
 */
package com.cyrano.somnambulist.tencentCheck.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码校验结果
 */
public class TencentCheckResult {

    /**
     * Gson leaves this null when the reply has no result key, so getResult can return null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean statusInfo;

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfoBean statusInfo) {
            this.statusInfo = statusInfo;
        }

        public static class StatusInfoBean {

            /**
             * Without the annotation Gson would look for a statusCode key; a missing key leaves
             * the default 0.
             */
            @SerializedName("status_code")
            private int statusCode;
            @SerializedName("status_message")
            private String statusMessage;

            public int getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(int statusCode) {
                this.statusCode = statusCode;
            }

            public String getStatusMessage() {
                return statusMessage;
            }

            public void setStatusMessage(String statusMessage) {
                this.statusMessage = statusMessage;
            }
        }
    }
}
