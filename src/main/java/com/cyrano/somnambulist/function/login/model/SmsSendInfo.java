/*
 * Carries the sms_send_status integer from a reply, read through Gson's SerializedName key. The
 * field is a primitive int, so it holds 0 when the reply omits the key.
 */
package com.cyrano.somnambulist.function.login.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class SmsSendInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("sms_send_status")
    private int smsSendStatus;

    public int getSmsSendStatus() {
        return smsSendStatus;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        this.smsSendStatus = smsSendStatus;
    }

}
