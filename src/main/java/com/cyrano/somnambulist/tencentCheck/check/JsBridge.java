/*
 * Exposes two methods to page JavaScript under the name the dialog registers. One forwards a
 * string to the success listener, and the other asks the close listener to close; either listener
 * may be null.
 */
package com.cyrano.somnambulist.tencentCheck.check;

import android.webkit.JavascriptInterface;

public class JsBridge {

    private CheckCloseListener closeListener;
    private CheckSuccessListener successListener;

    public JsBridge(CheckSuccessListener successListener, CheckCloseListener closeListener){
        this.successListener = successListener;
        this.closeListener = closeListener;
    }

    @JavascriptInterface
    public void getData(String callingCode) {
        if(successListener != null){
            successListener.checkSuccess(callingCode);
        }

    }

    /**
     * 关闭验证界面
     */
    @JavascriptInterface
    public void closeAndroidUrl() {
        if(closeListener != null){
            closeListener.closeCheck();
        }
    }
}
