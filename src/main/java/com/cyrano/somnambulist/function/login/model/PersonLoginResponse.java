/*
 * Wraps a login reply whose result holds a status_info and a member_info. There are no
 * SerializedName annotations, so the field names themselves must match the reply's keys if the
 * body is mapped by name. The two parts are separate fields and are not checked against each
 * other.
 */
package com.cyrano.somnambulist.function.login.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class PersonLoginResponse {

    private ResultBean result;

    public static ChangeQuickRedirect changeQuickRedirect;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }



    /**
     * Both fields can be set independently through setters. A ResultBean can therefore hold a
     * member_info with any status_info, or none at all.
     */
    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private StatusInfo status_info;
        private MemberInfo member_info;

        public MemberInfo getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfo member_info) {
            this.member_info = member_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }
    }
}
