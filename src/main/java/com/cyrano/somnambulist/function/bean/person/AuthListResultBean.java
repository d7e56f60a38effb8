/*
 * Extends BaseResult with a list of AuthListBean entries, null until set.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

/**
 * 认证问题列表
 */
public class AuthListResultBean extends BaseResult {

    /**
     * The getter returns this same list instance, not a copy.
     */
    private List<AuthListBean> auth_list;

    public List<AuthListBean> getAuth_list() {
        return auth_list;
    }

    public void setAuth_list(List<AuthListBean> auth_list) {
        this.auth_list = auth_list;
    }
}
