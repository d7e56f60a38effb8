/*
 * Wraps one response of the points history, where result combines a status block, PageInfo paging
 * data, and PersonIntegralListBean rows.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralListBean;
import java.util.List;

/**
 * 积分明细列表
 */
public class PersonIntegralListResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        /**
         * Paging data sits beside the rows, so both describe the same response.
         */
        private PageInfo page_info;
        /**
         * The spelling credits_detial_list must stay as it is; with a binder that matches keys to
         * field names, correcting it would change the key it reads and leave the list null.
         */
        private List<PersonIntegralListBean> credits_detial_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public List<PersonIntegralListBean> getCredits_detial_list() {
            return credits_detial_list;
        }

        public void setCredits_detial_list(List<PersonIntegralListBean> credits_detial_list) {
            this.credits_detial_list = credits_detial_list;
        }
    }
}
