/*
 * Single-method callback that the holder implements to react when closeCheck is invoked.
 */
package com.cyrano.somnambulist.tencentCheck.check;

/**
 * 关闭验证界面的回调
 */
public interface CheckCloseListener {

    void closeCheck();
}
