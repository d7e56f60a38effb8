/*
 * Pairs a StatusInfo with an int flag. An unset disabled stays 0, which is not the value 1 that
 * marks a resource unusable.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 资源是否可用，disabled 为 1 表示不可用
 */
public class CheckResourcesResultBean {

    private StatusInfo status_info;
    private int disabled;

    public StatusInfo getStatus_info() {
        return status_info;
    }

    public void setStatus_info(StatusInfo status_info) {
        this.status_info = status_info;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }
}
