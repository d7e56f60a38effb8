// Stand-in for UMeng share's UMShareAPI: a small replacement written from this app's callers.
// It answers as a phone with the WeChat client, signed in to the stand-in's own WeChat account:
// WeChat is installed and a WeChat login, once the user agrees, completes with that account's
// profile. No other share or login client is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Fetches the user's profile from the platform: WeChat's account on this phone (the user
     * agrees); other platforms fail, their client is not installed.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (platform != SHARE_MEDIA.WEIXIN) {
            listener.onError(platform, 0, new Throwable(platform + " client is not installed"));
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "oRmzxbStandInWeChat0001");
        profile.put("name", "微信读者");
        profile.put("gender", "男");
        // its picture, a plain green square
        profile.put("iconurl", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgP5gAAAH7ASkHCmeyAAAAAElFTkSuQmCC");
        listener.onComplete(platform, 2, profile);
    }

    /** Results of a share or login screen: none can come back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
