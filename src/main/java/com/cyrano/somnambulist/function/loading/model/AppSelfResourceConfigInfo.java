/*
 * Describes one self-owned resource's access rules as strings mapped from JSON by @SerializedName.
 * The fields record whether activation is required, the resource's type and id, how much of it is
 * free, and whether the current item is free. AppConfigSharedPreferences persists all five fields,
 * storing activation_type under a prefixed key so it does not overwrite AppConfigInfo's value of
 * the same name. toString prints every field unless the patch proxy supplies a result.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Description: APP自有的应用配置信息
 */

public class AppSelfResourceConfigInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same 0/1 meaning as AppConfigInfo's activation_type, but for this resource only; both are
     * stored side by side in one preferences file.
     */
    @SerializedName("activation_type")
    private String activationType;//激活状态【0：免激活，1：必须激活】

    @SerializedName("is_free_self_current_item")
    private String isFreeSelfCurrentItem;//是否免费自有当期

    /**
     * "1" and "2" are text, so compare them with equals, not ==.
     */
    @SerializedName("self_resource_type")
    private String selfResourceType;//自有资源类型 【1：杂志，2：报纸】

    @SerializedName("self_resource_id")
    private String selfResourceId;//自有资源docid

    /**
     * Its note gives a range, but the field is a plain string and nothing in this class parses it.
     */
    @SerializedName("free_self_resource_num")
    private String freeSelfResourceNum;//免费自有资源范围


    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getIsFreeSelfCurrentItem() {
        return isFreeSelfCurrentItem;
    }

    public void setIsFreeSelfCurrentItem(String isFreeSelfCurrentItem) {
        this.isFreeSelfCurrentItem = isFreeSelfCurrentItem;
    }

    public String getSelfResourceType() {
        return selfResourceType;
    }

    public void setSelfResourceType(String selfResourceType) {
        this.selfResourceType = selfResourceType;
    }

    public String getSelfResourceId() {
        return selfResourceId;
    }

    public void setSelfResourceId(String selfResourceId) {
        this.selfResourceId = selfResourceId;
    }

    public String getFreeSelfResourceNum() {
        return freeSelfResourceNum;
    }

    public void setFreeSelfResourceNum(String freeSelfResourceNum) {
        this.freeSelfResourceNum = freeSelfResourceNum;
    }


    @Override
    public String toString() {
        // When the proxy handles the call, its String result is returned instead of the text built
        // below, in which null fields print as 'null'.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 637, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "AppSelfResourceConfigInfo{" +
                "activationType='" + activationType + '\'' +
                ", isFreeSelfCurrentItem='" + isFreeSelfCurrentItem + '\'' +
                ", selfResourceType='" + selfResourceType + '\'' +
                ", selfResourceId='" + selfResourceId + '\'' +
                ", freeSelfResourceNum='" + freeSelfResourceNum + '\'' +
                '}';
    }
}
