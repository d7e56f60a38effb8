/*
 * Carries the change_status integer from a reply, read through Gson's SerializedName key. Because
 * the field is a primitive int, it holds 0 if the reply omits the key.
 */
package com.cyrano.somnambulist.function.login.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class FindPasswordStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("change_status")
    private int changeStatus;

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

}
