/*
 * Wraps one response of the followed-items list, where result bundles a status block, PageInfo
 * paging data, and entries of the two-field-set PersonFollowListBean record.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;
import java.util.List;

/**
 * 我的关注列表
 */
public class PersonFollowListResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        private PageInfo page_info;
        /**
         * Null until set, so a caller appending pages must skip a null list rather than pass it to
         * addAll, which throws on null.
         */
        private List<PersonFollowListBean> follow_list;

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

        public List<PersonFollowListBean> getFollow_list() {
            return follow_list;
        }

        public void setFollow_list(List<PersonFollowListBean> follow_list) {
            this.follow_list = follow_list;
        }
    }
}
