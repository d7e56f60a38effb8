package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * 发送短信验证码结果，sms_send_info.is_register 表示手机号是否已注册
 */
public class SendSmsResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        private SmsSendInfoBean sms_send_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public SmsSendInfoBean getSms_send_info() {
            return sms_send_info;
        }

        public void setSms_send_info(SmsSendInfoBean sms_send_info) {
            this.sms_send_info = sms_send_info;
        }

        public StatusInfo getStatusInfo() {
            return status_info;
        }

        public static class SmsSendInfoBean {

            private int sms_send_status;
            private int is_register;

            public int getSms_send_status() {
                return sms_send_status;
            }

            public void setSms_send_status(int sms_send_status) {
                this.sms_send_status = sms_send_status;
            }

            public int getIs_register() {
                return is_register;
            }

            public void setIs_register(int is_register) {
                this.is_register = is_register;
            }
        }
    }
}
