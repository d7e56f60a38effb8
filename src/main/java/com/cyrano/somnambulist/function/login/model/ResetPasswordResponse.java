package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 找回密码结果，find_password_status.change_status 为 1 表示成功
 */
public class ResetPasswordResponse {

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
        @SerializedName("find_password_status")
        private FindPasswordStatus findPasswordStatus;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public FindPasswordStatus getFindPasswordStatus() {
            return findPasswordStatus;
        }

        public void setFindPasswordStatus(FindPasswordStatus findPasswordStatus) {
            this.findPasswordStatus = findPasswordStatus;
        }
    }
}
