// Stand-in for AndroidPicker's LogUtils: a small working replacement written from this app's
// callers.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    public static void error(String message) {
        Log.e("AndroidPicker", String.valueOf(message));
    }
}
