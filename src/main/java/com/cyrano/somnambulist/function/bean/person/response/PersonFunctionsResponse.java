/*
 * Wraps the personal-center function layout, where result holds a status block and two separate
 * lists: top_functions of FirstPageTabSelectBean and under_functions of ItemOptionBean. The two
 * lists use different element types, so they cannot share one typed list without conversion.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.FirstPageTabSelectBean;
import com.cyrano.somnambulist.function.bean.person.ItemOptionBean;
import java.util.List;

/**
 * 个人中心功能列表
 */
public class PersonFunctionsResponse {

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
         * Entries keep the order in which they were set, and nothing here sorts them.
         */
        private List<FirstPageTabSelectBean> top_functions;
        private List<ItemOptionBean> under_functions;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<FirstPageTabSelectBean> getTop_functions() {
            return top_functions;
        }

        public void setTop_functions(List<FirstPageTabSelectBean> top_functions) {
            this.top_functions = top_functions;
        }

        public List<ItemOptionBean> getUnder_functions() {
            return under_functions;
        }

        public void setUnder_functions(List<ItemOptionBean> under_functions) {
            this.under_functions = under_functions;
        }
    }
}
