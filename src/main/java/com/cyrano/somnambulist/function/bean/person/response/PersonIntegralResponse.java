/*
 * Wraps a points-account response, where result holds a status block and a single
 * PersonIntegralBean under user_credits_account_info.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralBean;

/**
 * 积分账户
 */
public class PersonIntegralResponse {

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
         * A single account object rather than a list; it is null until set, so callers reading
         * balances or the avatar must check it first.
         */
        private PersonIntegralBean user_credits_account_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PersonIntegralBean getUser_credits_account_info() {
            return user_credits_account_info;
        }

        public void setUser_credits_account_info(PersonIntegralBean user_credits_account_info) {
            this.user_credits_account_info = user_credits_account_info;
        }
    }
}
