/*
 * Shows Android toasts through one Toast kept in a static field, so a new message reuses it rather
 * than stacking another. The first call builds it from the context that `App.getmContext()`
 * returns, and later calls change its text and duration in place. The four public show methods
 * take a string or a string resource and use a short or long duration. Each one drops empty text
 * with an error log, then calls show only if the Toast is not already visible. A separate method
 * calls show on a timer to keep a given Toast up for a chosen number of milliseconds.
 */
package com.cyrano.somnambulist.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyrano.somnambulist.App;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Toast 单例工具类
 */
public class ToastStaticUtils {

    /**
     * Shared by every show method; null until the first non-empty message, and never set back to
     * null here.
     */
    private static Toast mToast;

    /**
     * 创建Toast
     * @param msg 消息内容
     * @param time 显示时长
     */
    private synchronized static void createToast(String msg, int time) {
        // Checked again under the lock because callers test `mToast` outside it, so a thread that
        // loses the race keeps the Toast the other thread built.
        if (mToast == null) {
            synchronized (ToastStaticUtils.class) {
                mToast = Toast.makeText(App.getmContext(), msg, time);
            }
        }
    }

    /**
     * 显示短时间的Toast
     * @param message 消息内容
     */
    public static void showShortMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }

        // On first use the message and duration go into `makeText`; after that the same Toast is
        // only updated.
        if (mToast == null) {
            createToast(message, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        // Show only when the view isn't already on screen; otherwise the new text and duration set
        // above change the visible Toast instead of queuing another. A text Toast of a target SDK
        // 30 or newer has no view: it is shown each time.
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    public static void showShortMessage(@StringRes int id) {
        // An unknown id makes `getString` throw before the empty check below is reached.
        String message = App.getmContext().getResources().getString(id);
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }

        if (mToast == null) {
            createToast(message, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    /**
     * 显示长时间的Toast
     * @param message 消息内容
     */
    public static void showLongMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }

        if (mToast == null) {
            createToast(message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    public static void showLongMessage(@StringRes int id) {
        // Same steps as the string version, once the resource is resolved.
        String message = App.getmContext().getResources().getString(id);
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }

        if (mToast == null) {
            createToast(message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }


    /**
     * 显示可自定义时间的Toast
     * @param toast 要显示的Toast
     * @param cnt 显示总时长（毫秒）
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        // Calls show at once and then every 3500 ms on a background Timer thread, so a
        // long-duration Toast is shown again as it ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);
        final Timer stopTimer = new Timer();
        // After `cnt` ms, hides the Toast and cancels both timers; for example, `cnt` 10000 gives
        // shows at 0, 3500 and 7000 ms, then the cancel at 10000.
        stopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                stopTimer.cancel();
            }
        }, cnt);
    }
}
