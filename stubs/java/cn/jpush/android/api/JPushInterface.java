// Stand-in for JPush's JPushInterface: a plain replacement written from this app's callers. No push
// connection can be made here; init only records that the app started the SDK.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
