/*
 * Stores and reads the app's reading and behaviour settings in a private SharedPreferences file
 * named "settings", one key per setting, with a default in each getter for keys never written.
 * Every method except the constructors first calls PatchProxy.proxy with its arguments boxed. When
 * the returned result reports isSupported, the method returns that result, or just returns, and
 * never touches the preferences. Writes use apply(), so they reach disk asynchronously, but later
 * getters see the new value at once. Night mode has no key of its own: it is derived from the
 * stored background read mode.
 */
package com.cyrano.somnambulist.function.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;

public class SettingsSharedPreferences {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy uses it to decide
     * whether a patched implementation takes over a call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key strings tie each save method to its getter; changing a value here leaves data saved
     * under the old key unreadable through this class.
     */
    private final String NEWSPAPER_FIRST_GUIDE = "newspaperFirstGuide";
    private final String NIGHT_MODE = "theStateOfNightMode";
    private final String RECEIVE_MESSAGE = "theStateOfMessage";
    private final String GSM_PLAY = "theStateOfGSM";
    private final String WIFI_PLAY = "theStateOfWIFI";
    private final String PATCH_NAME = "theNewPatchName";
    private final String LAST_IN_TIME = "lastInAppTime";
    /**
     * Both constructors open the same "settings" file, so instances built either way read and
     * write the same data.
     */
    private SharedPreferences settingSharedPreferences;

    public SettingsSharedPreferences(Context context) {
        // Resolves the file through the caller's application context, so this constructor does not
        // depend on the global App context.
        settingSharedPreferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public SettingsSharedPreferences() {
        settingSharedPreferences = App.getmContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void saveTextSize(int text) {
        if (PatchProxy.proxy(new Object[]{new Integer(text)}, this, changeQuickRedirect, false, 766, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any int is stored as is; no range is checked here.
        settingSharedPreferences.edit().putInt("textSize", text).apply();
    }

    public void saveIndentation(int indent) {
        if (PatchProxy.proxy(new Object[]{new Integer(indent)}, this, changeQuickRedirect, false, 767, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putInt("indentation", indent).apply();
    }

    public int getTextSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 768, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 2 until saveTextSize has stored a value.
        return settingSharedPreferences.getInt("textSize", 2);
    }

    public int getIndentation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 1 until saveIndentation has stored a value.
        return settingSharedPreferences.getInt("indentation", 1);
    }

    public void setIsfirst(boolean b) {
        // The boolean is boxed as Byte 1 or 0 for the proxy call, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 770, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putBoolean("isAppfirst", b).apply();
    }

    public boolean getIsfirst() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 771, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to true, so a fresh install reads as a first launch until setIsfirst(false) is
        // called.
        return settingSharedPreferences.getBoolean("isAppfirst", true);
    }

    /**
     * 1: 白天模式
     * 5: 夜晚模式
     */
    public void setBackgroundReadMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 772, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any int is accepted, but getNightModeState treats only 5 as night, so a stored 3 reads
        // back as day.
        settingSharedPreferences.edit().putInt(NIGHT_MODE, mode).apply();
    }

    public int getBackgroundReadMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With nothing stored this returns 1, the day mode in the comment above.
        return settingSharedPreferences.getInt(NIGHT_MODE, 1);
    }

    public void saveNightModeState(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Maps the flag onto the two documented modes, true to 5 and false to 1, and overwrites
        // any other mode set earlier through setBackgroundReadMode. The call goes through
        // setBackgroundReadMode's own proxy check as well.
        setBackgroundReadMode(isSelect ? 5 : 1);
    }

    public boolean getNightModeState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 775, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: after saveNightModeState(true) the stored mode is 5, so this returns true; a
        // stored 1, a stored 3 or no value returns false.
        return getBackgroundReadMode() == 5 ? true : false;
    }

    public void saveMessageState(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 776, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putBoolean(RECEIVE_MESSAGE, isSelect).apply();
    }

    public boolean getMessageState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The message, mobile-network and Wi-Fi switches all default to false, so each reads as
        // off until it is saved.
        return settingSharedPreferences.getBoolean(RECEIVE_MESSAGE, false);
    }

    public void save2G_3G_4G(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 778, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putBoolean(GSM_PLAY, isSelect).apply();
    }

    public boolean get2G_3G_4G() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 779, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to false when the mobile-network flag was never saved.
        return settingSharedPreferences.getBoolean(GSM_PLAY, false);
    }

    public void saveWifiState(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 780, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putBoolean(WIFI_PLAY, isSelect).apply();
    }

    public boolean getWifiState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 781, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to false when the Wi-Fi flag was never saved.
        return settingSharedPreferences.getBoolean(WIFI_PLAY, false);
    }

    //获取报纸第一次引导状态
    public boolean getFirstGuide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 782, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reads true until saveFirstGuide runs.
        return settingSharedPreferences.getBoolean(NEWSPAPER_FIRST_GUIDE, true);
    }

    public void saveFirstGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only ever writes false. No method here sets the guide flag back to true, so once called
        // the guide state stays off until the preferences are cleared.
        settingSharedPreferences.edit().putBoolean(NEWSPAPER_FIRST_GUIDE, false).apply();
    }

    //获取现在的补丁名
    public String getNowPatchName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 784, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null when no patch name has been stored.
        return settingSharedPreferences.getString(PATCH_NAME, null);
    }

    public void saveNowPatchName(String patchName) {
        if (PatchProxy.proxy(new Object[]{patchName}, this, changeQuickRedirect, false, 785, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing null removes the key in SharedPreferences, after which getNowPatchName returns
        // null again.
        settingSharedPreferences.edit().putString(PATCH_NAME, patchName).apply();
    }

    //获取最近一次app在前台的时间
    public long getLastInTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 786, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns 0 when no time has been saved. The unit is whatever callers pass to saveInTime;
        // nothing here converts it.
        return settingSharedPreferences.getLong(LAST_IN_TIME, 0);
    }

    public void saveInTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 787, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingSharedPreferences.edit().putLong(LAST_IN_TIME, time).apply();
    }
}
