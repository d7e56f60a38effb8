/*
 * Provides one device identifier per process. It uses ANDROID_ID when the system returns a
 * non-empty one, and otherwise a random UUID kept in private preferences so the same value
 * survives restarts.
 */
package com.galvovex.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备参数。devId 取 ANDROID_ID；取不到时生成一个 UUID 保存下来，以后一直使用它。
 */
public class DeviceParam {

    private static final String PREFS_NAME = "galvovex_sdk";
    private static final String KEY_DEV_ID = "dev_id";

    private static DeviceParam instance;

    public final String devId;

    private DeviceParam(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_DEV_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                // apply writes to disk asynchronously, but the value is already visible to later
                // reads in this process.
                prefs.edit().putString(KEY_DEV_ID, id).apply();
            }
        }
        devId = id;
    }

    /**
     * synchronized keeps concurrent first calls from building two instances; after the first call,
     * the context argument is ignored.
     */
    public static synchronized DeviceParam newInstance(Context context) {
        if (instance == null) {
            instance = new DeviceParam(context.getApplicationContext());
        }
        return instance;
    }
}
