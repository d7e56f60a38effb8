/*
 * Holds the result of a WeiXin login: the inherited BaseResult part plus the returned MemberInfo,
 * null until set.
 */
package com.cyrano.somnambulist.function.bean;

import com.cyrano.somnambulist.function.login.model.MemberInfo;

public class WeiXinLoginResultBean extends BaseResult {

    private MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfo member_info) {
        this.member_info = member_info;
    }
}
