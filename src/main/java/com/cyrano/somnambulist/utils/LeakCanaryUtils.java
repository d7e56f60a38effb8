/*
 * Sets up, in a private helper, a StrictMode thread policy that detects every supported violation
 * on the calling thread.
 */
package com.cyrano.somnambulist.utils;

import android.app.Application;
import android.os.StrictMode;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeakCanaryUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void watch(Object context) {
    }

    public static void initLeakCanary(Application application) {
    }

    private static void enabledStrictMode() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logging is the only penalty, so violations appear in the log without stopping the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
}
