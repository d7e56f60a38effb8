/*
 * Models the result of a password change as nested plain objects: an outer holder wraps a Result,
 * which pairs the shared StatusInfo with a ChangePasswordStatus carrying the integer outcome. No
 * level sets defaults, so callers reading result, then status or change status, must check for
 * null at each step.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 修改密码结果，change_password_status.change_status 为 1 表示成功
 */
public class UpdatePasswordResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        private StatusInfo status_info;
        private ChangePasswordStatus change_password_status;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public ChangePasswordStatus getChange_password_status() {
            return change_password_status;
        }

        public void setChange_password_status(ChangePasswordStatus change_password_status) {
            this.change_password_status = change_password_status;
        }

        /**
         * A second accessor for the same status_info field; under JavaBeans naming it exposes a
         * property called statusInfo next to status_info.
         */
        public StatusInfo getStatusInfo() {
            return status_info;
        }

        public static class ChangePasswordStatus {

            /**
             * An int, so it reads 0 when never set rather than null.
             */
            private int change_status;

            public int getChange_status() {
                return change_status;
            }

            public void setChange_status(int change_status) {
                this.change_status = change_status;
            }
        }
    }
}
