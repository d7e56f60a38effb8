/*
 * Wraps the outcome of a job change as result.status_info, one StatusInfo nested one level down
 * and read as getResult().getStatus_info().
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * 修改职业结果
 */
public class PersonChangJobBean {

    /**
     * Null until set, so calling getStatus_info() on it without a check throws
     * NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }
    }
}
