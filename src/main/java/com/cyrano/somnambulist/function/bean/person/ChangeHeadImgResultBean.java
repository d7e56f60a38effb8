/*
 * Models the avatar upload reply: an outer holder wraps a ResultBean with its own StatusInfoBean
 * and an img string.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 上传头像结果
 */
public class ChangeHeadImgResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfoBean status_info;
        /**
         * Null until set; this class does not check whether it is a usable image reference.
         */
        private String img;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * A nested copy of the code-and-message shape, distinct from StatusInfo and from
         * BaseStatusResultBean's StatusInfoBean, so the three cannot be assigned to one another.
         */
        public static class StatusInfoBean {

            private int status_code;
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }
    }
}
