/*
 * Gson shape for a share operation reply: result carries the shared StatusInfo and an int
 * operate_status.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class MemberShareResponse {
    @SerializedName("result")
    public ResultEntity result;

    public class ResultEntity {
        @SerializedName("status_info")
        public StatusInfo status_info;
        @SerializedName("operate_status")
        public int operate_status;
    }
}
