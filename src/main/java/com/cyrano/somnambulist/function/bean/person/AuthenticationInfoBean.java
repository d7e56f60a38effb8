/*
 * Result object that pairs the user's validation status with a list of AuthListBean groups,
 * building on BaseResult. Unlike the list entries, neither this class nor UserValidateInfoBean is
 * Parcelable, so only the auth_list entries can be passed on through a Parcel.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class AuthenticationInfoBean extends BaseResult{

    private UserValidateInfoBean user_validate_info;
    private List<AuthListBean> auth_list;

    public UserValidateInfoBean getUser_validate_info() {
        return user_validate_info;
    }

    public void setUser_validate_info(UserValidateInfoBean user_validate_info) {
        this.user_validate_info = user_validate_info;
    }

    public List<AuthListBean> getAuth_list() {
        return auth_list;
    }

    public void setAuth_list(List<AuthListBean> auth_list) {
        this.auth_list = auth_list;
    }

    /**
     * Plain holder of three strings: the status, the validation id and the reason text kept in
     * cancle_reason. All three stay null until set, and nothing here checks them against one
     * another.
     */
    public static class UserValidateInfoBean {

        private String user_validate_status;
        private String validate_id;
        private String cancle_reason;

        public String getUser_validate_status() {
            return user_validate_status;
        }

        public void setUser_validate_status(String user_validate_status) {
            this.user_validate_status = user_validate_status;
        }

        public String getValidate_id() {
            return validate_id;
        }

        public void setValidate_id(String validate_id) {
            this.validate_id = validate_id;
        }

        public String getCancle_reason() {
            return cancle_reason;
        }

        public void setCancle_reason(String cancle_reason) {
            this.cancle_reason = cancle_reason;
        }


    }

}
