/*
 * Plain holder for a numeric status code and its message, nested as the status part of several
 * response beans such as UpdatePasswordResponse and DoCommentResponse.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 接口状态信息，status_code 为 100 表示成功
 */
public class StatusInfo {

    /**
     * An int, so it reads 0 when never set and an unfilled status never equals the success code.
     */
    private int status_code;
    private String status_message;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }
}
