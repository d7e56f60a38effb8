/*
 * Carries one int, operate_status, alongside the fields BaseResult supplies; it stays 0 until set,
 * so an unset status reads as 0.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

public class OperateResult extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getOperate_status() {
        return operate_status;
    }

    public void setOperate_status(int operate_status) {
        this.operate_status = operate_status;
    }

    private int operate_status;
}
