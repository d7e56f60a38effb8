/*
 * Single-method callback that receives the verification page's result as one raw JSON string.
 */
package com.cyrano.somnambulist.tencentCheck.check;

/**
 * 验证成功的回调，参数为验证页返回的 json（randstr、ticket）
 */
public interface CheckSuccessListener {

    void checkSuccess(String jsStr);
}
