/*
 * Receives each hot-fix patch event from the patch library and logs it under the "robust" tag.
 * Besides logging, it acts only on a successful application, where it writes the patch name into
 * the settings preferences.
 */
package com.cyrano.somnambulist.robustutils;

import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;
import com.cyrano.somnambulist.function.AppInfoManager;

import java.util.List;

/**
 * 热修复补丁加载过程的回调：补丁应用成功后保存补丁名，下次启动时 LoadingActivity 据此重新加载
 */
public class RobustCallBackSample implements RobustCallBack {

    private static final String TAG = "robust";

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        Log.i(TAG, "onPatchListFetched result: " + result + " isNet: " + isNet);
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        Log.i(TAG, "onPatchFetched result: " + result + " isNet: " + isNet);
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        Log.i(TAG, "onPatchApplied result: " + result);
        // A failed application or a null patch leaves the stored name unchanged, so a patch that
        // did not apply is never recorded.
        if (result && patch != null) {
            AppInfoManager.getSettingsSharedPreferences().saveNowPatchName(patch.getName());
        }
    }

    @Override
    public void logNotify(String log, String where) {
        Log.i(TAG, "logNotify " + where + ": " + log);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        // The throwable is passed to Log.e so its stack trace is printed along with the location
        // text.
        Log.e(TAG, "exceptionNotify " + where, throwable);
    }
}
