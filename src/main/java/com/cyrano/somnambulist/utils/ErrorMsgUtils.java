/*
 * Decides whether an API response is an error and reports the failure text to a view held by a
 * weak reference. A status code of 100 means success, and a missing response, result or status
 * counts as a failure. Every message goes through show, which skips a cleared reference and
 * switches to the main thread when called from another thread.
 */
package com.cyrano.somnambulist.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.lang.ref.WeakReference;

/**
 * 检查接口返回的状态，出错时通过 view 的 showMessage 提示（在主线程）。view 已解绑时不提示。
 */
public class ErrorMsgUtils {

    /**
     * Used when the server sends no message.
     */
    private static final String DEFAULT_ERROR = "获取数据失败，请稍后重试";

    /**
     * 返回 true 表示出错（没有结果或状态码不是 100），并提示服务器给的错误信息
     */
    public static boolean validateOccurErr(WeakReference<? extends IBaseHandleView> view,
                                           BaseResponse<? extends BaseResult> response) {
        return validateOccurErr(view, response, true);
    }

    /**
     * 同上，showMessage 为 false 时只判断不提示
     */
    public static boolean validateOccurErr(WeakReference<? extends IBaseHandleView> view,
                                           BaseResponse<? extends BaseResult> response, boolean showMessage) {
        // A null at any level collapses to a null status, which then fails the check below.
        StatusInfo statusInfo = response == null || response.getResult() == null ? null : response.getResult().getStatus_info();
        if (statusInfo != null && statusInfo.getStatus_code() == 100) {
            return false;
        }
        if (showMessage) {
            String message = statusInfo == null ? null : statusInfo.getStatus_message();
            // Falls back to the default text when the status or its message is missing or empty.
            show(view, TextUtils.isEmpty(message) ? DEFAULT_ERROR : message);
        }
        return true;
    }

    public static void showErrorMsg(WeakReference<? extends IBaseHandleView> view) {
        show(view, DEFAULT_ERROR);
    }

    /**
     * 提示某类数据获取失败，例如 showErrorMsg(view, "地域") 提示"获取地域数据失败"
     */
    public static void showErrorMsg(WeakReference<? extends IBaseHandleView> view, String what) {
        show(view, "获取" + what + "数据失败");
    }

    private static void show(final WeakReference<? extends IBaseHandleView> view, final String message) {
        if (view == null || view.get() == null) {
            return;
        }
        // When already on the main thread, the message is shown immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.get().showMessage(message);
            return;
        }
        // From a worker thread the message is posted to the main looper. The reference is read
        // again when the task runs, because the view may have been released in the meantime.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IBaseHandleView handleView = view.get();
                if (handleView != null) {
                    handleView.showMessage(message);
                }
            }
        });
    }
}
