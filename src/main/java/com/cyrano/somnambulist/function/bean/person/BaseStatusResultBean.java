/*
 * Models a reply that carries only a status: an outer holder wraps a ResultBean, which holds a
 * StatusInfoBean with an int code and a message.
 */
package com.cyrano.somnambulist.function.bean.person;

public class BaseStatusResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfoBean status_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        /**
         * Same fields as the shared StatusInfo but a separate type, so a value of one cannot be
         * assigned to the other without copying.
         */
        public static class StatusInfoBean {

            /**
             * Reads 0 when never set.
             */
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
