/*
 * Static facade that lazily creates four SharedPreferences wrappers and routes reads and writes of
 * member, app config, company and player-layout values through them. It also decides whether audio
 * may play. Each method that opens with a PatchProxy guard asks whether a redirect exists for its
 * index; if so, it returns the dispatched result without running its own body. Permission checks
 * run from setNewspaperAudioPermission or setAudioPermission through the free-count getters, which
 * parse numbers from the stored AppConfigInfo, to judgeLoginAndPermission. A blocked item pauses
 * audio and installs a listener that refuses previous/next. The login and mobile-data checks show
 * a MeetingsDialog and return false so the caller stops.
 */
package com.cyrano.somnambulist.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.sharepreferences.AppConfigSharedPreferences;
import com.cyrano.somnambulist.function.sharepreferences.MusicPlayerSharedPreferences;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 管理app init数据，权限和一些配置
 */

public class AppInfoManager {
    /**
     * Redirect table passed to PatchProxy by every guarded static method, each with its own index
     * from 190 to 230, so PatchProxy can decide per method whether to divert the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily by getPersonSharedPreferences; the other three preference fields follow the
     * same pattern in their own getters.
     */
    private static PersonSharedPreferences mPersonSharedPreferences;
    /**
     * Fallback free counts: 0 means no item is free, so with a default every position from 0 on
     * must pass judgeLoginAndPermission.
     */
    private static final int DEFAULT_POWER_NUMBER_NESPAPER = 0;
    private static final int DEFAULT_POWER_NUMBER_MAGAZINE = 0;
    private static final int DEFAULT_POWER_NUMBER_AUDIO = 0;
    private static SettingsSharedPreferences mSettingsSharedPreferences;

    private static MusicPlayerSharedPreferences mMusicPlayerSharePreferences;
    /**
     * Only getAppConfigSharedPreferences assigns this; the three free-count getters read the field
     * directly, so they see null until that getter has run at least once.
     */
    private static AppConfigSharedPreferences mAppConfigSharedPreferences;

    /**
     * Double-checked lazy creation: the outer null test skips locking once the wrapper exists, and
     * the inner test under the class lock stops two racing first callers from each constructing
     * one. This wrapper is built with App.getmContext(), while the other three take no argument.
     */
    public static PersonSharedPreferences getPersonSharedPreferences() {
        // If PatchProxy reports a redirect for index 190, the dispatched value is returned and the
        // lazy creation below is skipped; each guarded method in this class opens the same way
        // with its own index.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 190, new Class[]{}, PersonSharedPreferences.class)) {
            return (PersonSharedPreferences) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 190, new Class[]{}, PersonSharedPreferences.class);
        }
        if (mPersonSharedPreferences == null) {
            synchronized (PersonSharedPreferences.class) {
                if (mPersonSharedPreferences == null) {
                    mPersonSharedPreferences = new PersonSharedPreferences(App.getmContext());
                }
            }
        }
        return mPersonSharedPreferences;
    }

    /**
     * Private, so outside code reaches app config only through the save and get methods here; it
     * uses the same double-checked creation as getPersonSharedPreferences.
     */
    private static AppConfigSharedPreferences getAppConfigSharedPreferences() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 191, new Class[]{}, AppConfigSharedPreferences.class)) {
            return (AppConfigSharedPreferences) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 191, new Class[]{}, AppConfigSharedPreferences.class);
        }
        if (mAppConfigSharedPreferences == null) {
            synchronized (AppConfigSharedPreferences.class) {
                if (mAppConfigSharedPreferences == null) {
                    mAppConfigSharedPreferences = new AppConfigSharedPreferences();
                }
            }
        }
        return mAppConfigSharedPreferences;
    }

    /**
     * Public accessor used here for the 2G/3G/4G flag and the in-time values; created lazily like
     * the others.
     */
    public static SettingsSharedPreferences getSettingsSharedPreferences() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 192, new Class[]{}, SettingsSharedPreferences.class)) {
            return (SettingsSharedPreferences) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 192, new Class[]{}, SettingsSharedPreferences.class);
        }
        if (mSettingsSharedPreferences == null) {
            synchronized (SettingsSharedPreferences.class) {
                if (mSettingsSharedPreferences == null) {
                    mSettingsSharedPreferences = new SettingsSharedPreferences();
                }
            }
        }
        return mSettingsSharedPreferences;
    }

    /**
     * Holds player layout values such as navigation height and the player's Y position.
     */
    public static MusicPlayerSharedPreferences getMusicPlayerSharePreferences() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 193, new Class[]{}, MusicPlayerSharedPreferences.class)) {
            return (MusicPlayerSharedPreferences) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 193, new Class[]{}, MusicPlayerSharedPreferences.class);
        }
        if (mMusicPlayerSharePreferences == null) {
            synchronized (MusicPlayerSharedPreferences.class) {
                if (mMusicPlayerSharePreferences == null) {
                    mMusicPlayerSharePreferences = new MusicPlayerSharedPreferences();
                }
            }
        }
        return mMusicPlayerSharePreferences;
    }

    /**
     * True only when the stored validation status is exactly the string "1"; any other value, such
     * as "0" or "", gives false.
     */
    public static boolean isCertified() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 194, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 194, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return getPersonSharedPreferences().getUserValidateStatus().equals("1");
    }

    public static MemberInfo getMemberInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 195, new Class[0], MemberInfo.class)) {
            return (MemberInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 195, new Class[0], MemberInfo.class);
        }
        return getPersonSharedPreferences().getMemberInfo();
    }

    public static void cleanUserMemberInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 196, new Class[0], Void.TYPE);
            return;
        }
        getPersonSharedPreferences().cleanMemberInfo();
    }

    /**
     * The member's token serves as the user id; an empty result is treated as logged out by
     * judgeLogin and by the three free-count getters.
     */
    public static String getUserId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 197, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 197, new Class[0], String.class);
        }
        return AppInfoManager.getMemberInfo().getToken();
    }

    /**
     * Null input is ignored, so an earlier saved member is kept rather than cleared;
     * cleanUserMemberInfo is the way to remove it.
     */
    public static void saveMemberInfo(MemberInfo memberInfo) {
        if (PatchProxy.isSupport(new Object[]{memberInfo}, null, changeQuickRedirect, true, 198, new Class[]{MemberInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberInfo}, null, changeQuickRedirect, true, 198, new Class[]{MemberInfo.class}, Void.TYPE);
            return;
        }
        if (memberInfo != null)
            getPersonSharedPreferences().saveMemberInfo(memberInfo);
    }

    /**
     * Null is ignored, leaving the stored base info unchanged.
     */
    public static void saveAppBaseInfo(AppBaseInfo appBaseInfo) {
        if (PatchProxy.isSupport(new Object[]{appBaseInfo}, null, changeQuickRedirect, true, 199, new Class[]{AppBaseInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appBaseInfo}, null, changeQuickRedirect, true, 199, new Class[]{AppBaseInfo.class}, Void.TYPE);
            return;
        }
        if (appBaseInfo != null)
            getAppConfigSharedPreferences().saveAppBaseInfo(appBaseInfo);
    }

    public static AppBaseInfo getAppBaseInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 200, new Class[0], AppBaseInfo.class)) {
            return (AppBaseInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 200, new Class[0], AppBaseInfo.class);
        }
        return getAppConfigSharedPreferences().getAppBaseInfo();
    }

    /**
     * Null is ignored; the stored AppConfigInfo supplies the free counts read by the permission
     * checks.
     */
    public static void saveAppConfigInfo(AppConfigInfo appConfigInfo) {
        if (PatchProxy.isSupport(new Object[]{appConfigInfo}, null, changeQuickRedirect, true, 201, new Class[]{AppConfigInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appConfigInfo}, null, changeQuickRedirect, true, 201, new Class[]{AppConfigInfo.class}, Void.TYPE);
            return;
        }
        if (appConfigInfo != null) {
            getAppConfigSharedPreferences().saveAppConfigInfo(appConfigInfo);
        }
    }

    /**
     * Null is ignored; the stored company info backs the Geetest URLs, captcha URL, colour, dark
     * flag and centre icons below.
     */
    public static void saveAppCompanyInfo(AppCompanyInfo appCompanyInfo) {
        if (PatchProxy.isSupport(new Object[]{appCompanyInfo}, null, changeQuickRedirect, true, 202, new Class[]{AppCompanyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appCompanyInfo}, null, changeQuickRedirect, true, 202, new Class[]{AppCompanyInfo.class}, Void.TYPE);
            return;
        }
        if (appCompanyInfo != null) {
            getAppConfigSharedPreferences().saveAppCompanyInfo(appCompanyInfo);
        }
    }

    public static AppCompanyInfo getAppCompanyInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 203, new Class[0], AppCompanyInfo.class)) {
            return (AppCompanyInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 203, new Class[0], AppCompanyInfo.class);
        }
        return getAppConfigSharedPreferences().getAppCompanyInfo();
    }

    /**
     * These two URLs come from the config wrapper's own getters rather than from AppCompanyInfo.
     */
    public static String getAppUserAvatarUpdateUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 204, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 204, new Class[0], String.class);
        }
        return getAppConfigSharedPreferences().getUpdateAvatarUrl();
    }

    public static String getAppAdviceUpdateUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 205, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 205, new Class[0], String.class);
        }
        return getAppConfigSharedPreferences().getUpdateAdviceUrl();
    }

    /**
     * Both Geetest URLs are read from the stored AppCompanyInfo on each call, so they reflect the
     * last saveAppCompanyInfo.
     */
    public static String getGeetestInitUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 206, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 206, new Class[0], String.class);
        }
        return getAppCompanyInfo().getGeetest_init_url();
    }

    public static String getGeetestVerifyUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 207, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 207, new Class[0], String.class);
        }
        return getAppCompanyInfo().getGeetest_verify();
    }

    public static String getAppDefaultBannerUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 208, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 208, new Class[0], String.class);
        }
        return getAppConfigSharedPreferences().getDefaultBannerUrl();
    }

    /**
     * Returns the stored config object; the free-count getters read their count strings from this
     * same object.
     */
    public static AppConfigInfo getAppConfigInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 209, new Class[0], AppConfigInfo.class)) {
            return (AppConfigInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 209, new Class[0], AppConfigInfo.class);
        }
        return getAppConfigSharedPreferences().getAppConfigInfo();
    }

    /**
     * Unlike the other save methods here, this one passes its argument to the wrapper without a
     * null check.
     */
    public static void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
        if (PatchProxy.isSupport(new Object[]{appSelfResourceConfigInfo}, null, changeQuickRedirect, true, 210, new Class[]{AppSelfResourceConfigInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appSelfResourceConfigInfo}, null, changeQuickRedirect, true, 210, new Class[]{AppSelfResourceConfigInfo.class}, Void.TYPE);
            return;
        }
        getAppConfigSharedPreferences().saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
    }

    public static AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 211, new Class[0], AppSelfResourceConfigInfo.class)) {
            return (AppSelfResourceConfigInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 211, new Class[0], AppSelfResourceConfigInfo.class);
        }
        return getAppConfigSharedPreferences().getAppSelfResourceConfigInfo();
    }

    /**
     * saveNavigationHeight/getNavigationHeight and saveMusicPlayY/getMusicPlayY are write/read
     * pairs on the music player preferences.
     */
    public static void saveNavigationHeight(int argv) {
        if (PatchProxy.isSupport(new Object[]{new Integer(argv)}, null, changeQuickRedirect, true, 212, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(argv)}, null, changeQuickRedirect, true, 212, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        getMusicPlayerSharePreferences().saveNavigationHeight(argv);
    }

    public static int getNavigationHeight() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 213, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 213, new Class[0], Integer.TYPE)).intValue();
        }
        return getMusicPlayerSharePreferences().getNavigationHeight();
    }

    public static void saveMusicPlayY(int argv) {
        if (PatchProxy.isSupport(new Object[]{new Integer(argv)}, null, changeQuickRedirect, true, 214, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(argv)}, null, changeQuickRedirect, true, 214, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        getMusicPlayerSharePreferences().saveMusicPlayY(argv);
    }

    public static int getMusicPlayY() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 215, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 215, new Class[0], Integer.TYPE)).intValue();
        }
        return getMusicPlayerSharePreferences().getMusicPlayY();
    }

    /**
     * Gate used once an item lies beyond the free range: both permission setters pause playback
     * when this returns false.
     */
    public static boolean judgeLoginAndPermission(FragmentManager fm, @NotNull Context context) {
        if (PatchProxy.isSupport(new Object[]{fm, context}, null, changeQuickRedirect, true, 216, new Class[]{FragmentManager.class, Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fm, context}, null, changeQuickRedirect, true, 216, new Class[]{FragmentManager.class, Context.class}, Boolean.TYPE)).booleanValue();
        }
        // MeetingsDialog.isShow()表示对话框正在显示，此时不让播放
        return !MeetingsDialog.isShow();
    }

    /**
     * Returns true when a user id is present. Otherwise it shows a login-prompt MeetingsDialog and
     * returns false at once, without waiting for the user to answer.
     */
    public static boolean judgeLogin(@NotNull FragmentManager fm, @NotNull Context context) {
        if (PatchProxy.isSupport(new Object[]{fm, context}, null, changeQuickRedirect, true, 217, new Class[]{FragmentManager.class, Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fm, context}, null, changeQuickRedirect, true, 217, new Class[]{FragmentManager.class, Context.class}, Boolean.TYPE)).booleanValue();
        }
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {

            final MeetingsDialog dialog = new MeetingsDialog(true, context.getResources().getString(R.string.message_toast_login),
                    0);
            dialog.show(fm, dialog.getClass().getName());
            dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 231, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 231, new Class[0], Void.TYPE);
                        return;
                    }
                    // Uses the caller's context captured by the anonymous class, so that context
                    // must still be usable when the user taps submit.
                    context.startActivity(new Intent(context, PersonLoginActivity.class));
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Finds the article whose MP3 URL equals the current play URL and checks its list index
     * against the free newspaper count. Example: free count 3, matching article at index 4, page
     * in foreground and judgeLoginAndPermission false, so audio pauses and previous/next is
     * refused. A match at index 2 is within the free range, so previous/next stays allowed.
     */
    public static void setNewspaperAudioPermission(CustomMusicControl musicControl, FragmentActivity
            fragmentActivity, List<NewspaperArticleListBean> articleBeans) {
        if (PatchProxy.isSupport(new Object[]{musicControl, fragmentActivity, articleBeans}, null, changeQuickRedirect, true, 218, new Class[]{CustomMusicControl.class, FragmentActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{musicControl, fragmentActivity, articleBeans}, null, changeQuickRedirect, true, 218, new Class[]{CustomMusicControl.class, FragmentActivity.class, List.class}, Void.TYPE);
            return;
        }
        // With no activity or audio control, the method decides nothing and leaves the existing
        // previous/next listener in place.
        if (fragmentActivity == null || musicControl == null || musicControl.getAudioControl() == null) {
            return;
        }
        String playUrl = musicControl.getAudioControl().getPlayUrl();
        // A null or empty list, or no matching article, falls through to allowing previous/next.
        if (articleBeans != null && articleBeans.size() > 0) {
            for (int index = 0; index < articleBeans.size(); index++) {
                NewspaperArticleListBean bean = articleBeans.get(index);
                // Only items flagged has_audio "1" are compared with the play URL.
                if ("1".equals(bean.getHas_audio()) && bean.getMp3_http_file().equals(playUrl)) {
                    if (ViewUtil.isForeground(fragmentActivity)) {// 如果页面进入后台，权限禁止只在前台起作用
                        // Read for each matching item; returns 0 when there is no user id, so a
                        // logged-out user is gated from index 0.
                        int number = AppInfoManager.getNewspaperFreeArticleNumber();
                        // 超过免费文章范围且没有权限就拦截
                        if (index >= number && !AppInfoManager.judgeLoginAndPermission(fragmentActivity.getSupportFragmentManager(), fragmentActivity)) {
                            // Pause first, then make canPlayPrevNext answer false; returning here
                            // skips the allow-all listener at the end.
                            musicControl.getAudioControl().audioPause();
                            musicControl.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                                @Override
                                public boolean canPlayPrevNext() {
                                    return false;
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no blocked item was found, including whenever the page is in the
        // background, so the limit applies only in the foreground.
        musicControl.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
            @Override
            public boolean canPlayPrevNext() {
                return true;
            }
        });
    }

    /**
     * Same gate as setNewspaperAudioPermission, but keyed by the current chapter's type and the
     * control's play position rather than by a URL match.
     */
    public static void setAudioPermission(CustomMusicControl musicControl, FragmentActivity fragmentActivity) {
        if (PatchProxy.isSupport(new Object[]{musicControl, fragmentActivity}, null, changeQuickRedirect, true, 219, new Class[]{CustomMusicControl.class, FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{musicControl, fragmentActivity}, null, changeQuickRedirect, true, 219, new Class[]{CustomMusicControl.class, FragmentActivity.class}, Void.TYPE);
            return;
        }
        // A finishing activity or any missing or empty audio state returns without touching the
        // listener.
        if (fragmentActivity == null || fragmentActivity.isFinishing() || (musicControl == null) || (musicControl.getAudioControl() == null)
                || (musicControl.getAudioControl().getAudioInformation() == null)
                || (musicControl.getAudioControl().getCurrentPlayChapter() == null) || musicControl.getAudioControl().getAudioInformation().isEmpty()) {
            return;
        }
        Chapter chapter = musicControl.getAudioControl().getCurrentPlayChapter();
        if (ViewUtil.isForeground(fragmentActivity)) {// 如果页面进入后台，权限禁止只在前台起作用
            int number = DEFAULT_POWER_NUMBER_AUDIO;
            // Type 3 uses the novel chapter count and type 2 the magazine count; any other type
            // keeps 0, so every position is gated. Example: type 3, free count 5, play position 5:
            // since 5 >= 5, a false judgeLoginAndPermission pauses the audio.
            switch (chapter.getType()) {
                case 3:
                    number = AppInfoManager.getAudioFreeChapterNumber();
                    break;
                case 2:
                    number = AppInfoManager.getMagazineFreeArticleNumber();
                    break;
            }
            // 全本随听设置权限
            if (musicControl.getAudioControl().getPlayPosition() >= number && !AppInfoManager.judgeLoginAndPermission(fragmentActivity.getSupportFragmentManager(),
                    fragmentActivity)) {
                // Pause and refuse previous/next, then return before the allow-all listener below.
                musicControl.getAudioControl().audioPause();
                musicControl.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                    @Override
                    public boolean canPlayPrevNext() {
                        return false;
                    }
                });
                return;
            }
        }
        // Reached in the background or within the free range.
        musicControl.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
            @Override
            public boolean canPlayPrevNext() {
                return true;
            }
        });
    }

    /**
     * 判断是不是处于 移动数据状态下，移动数据下播放文章开关是否打开
     */
    @SuppressLint("MissingPermission")
    public static boolean audioHasPermissionPlayInMobileData(FragmentManager fragmentManager) {
        // Returns true unless the 2G/3G/4G setting is off and NetworkUtils reports mobile data. In
        // that case it shows a MeetingsDialog and returns false immediately, so the caller has to
        // try again after the user accepts.
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 220, new Class[]{FragmentManager.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 220, new Class[]{FragmentManager.class}, Boolean.TYPE)).booleanValue();
        }
        if (!AppInfoManager.getSettingsSharedPreferences().get2G_3G_4G() && NetworkUtils.isMobileData()) {
            // 打开开关提示框

            final MeetingsDialog dialog = new MeetingsDialog(true,
                    "您现在处于非wifi状态，\n去开启2G/3G/4G网络下播放和下载？",
                    4);
            // The listener is attached before show. On submit it stores the setting as on, shows a
            // toast and opens PersonSystemSettingActivity; it does not resume the blocked
            // playback.
            dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 232, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 232, new Class[0], Void.TYPE);
                        return;
                    }
                    // Stored first, so the next call to this method passes the check.
                    AppInfoManager.getSettingsSharedPreferences().save2G_3G_4G(true);
                    ToastStaticUtils.showLongMessage("您已成功开启移动数据下载播放");
                    ActivityUtils.startActivity(PersonSystemSettingActivity.class);
                }
            });
            dialog.show(fragmentManager, dialog.getClass().getName());
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when the config wrapper is not yet created, no config or count is stored, or no
     * user id is present. Example: stored "3" and logged in gives 3. Stored "x" fails parsing, is
     * logged and gives 0. "-1" parses to -1, which lets every index pass.
     */
    public static int getNewspaperFreeArticleNumber() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 221, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 221, new Class[0], Integer.TYPE)).intValue();
        }
        int number = DEFAULT_POWER_NUMBER_NESPAPER;
        if (mAppConfigSharedPreferences == null || mAppConfigSharedPreferences.getAppConfigInfo() == null
                || TextUtils.isEmpty(mAppConfigSharedPreferences.getAppConfigInfo().getFreeNewspaperArticleNum())
                || TextUtils.isEmpty(getUserId())) {
            return number;
        }
        // Throwable is caught too, so any failure while reading or parsing leaves the default in
        // place.
        try {
            number = Integer.parseInt(mAppConfigSharedPreferences.getAppConfigInfo().getFreeNewspaperArticleNum());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        return number;
    }

    /**
     * Same rules as getNewspaperFreeArticleNumber, reading the magazine count used for chapter
     * type 2.
     */
    public static int getMagazineFreeArticleNumber() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 222, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 222, new Class[0], Integer.TYPE)).intValue();
        }
        int number = DEFAULT_POWER_NUMBER_MAGAZINE;
        if (mAppConfigSharedPreferences == null || mAppConfigSharedPreferences.getAppConfigInfo() == null
                || TextUtils.isEmpty(mAppConfigSharedPreferences.getAppConfigInfo().getFreeMagazineArticleNum())
                || TextUtils.isEmpty(getUserId())) {
            return number;
        }
        try {
            number = Integer.parseInt(mAppConfigSharedPreferences.getAppConfigInfo().getFreeMagazineArticleNum());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        return number;
    }

    /**
     * Same rules again, reading the novel chapter count used for chapter type 3.
     */
    public static int getAudioFreeChapterNumber() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 223, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 223, new Class[0], Integer.TYPE)).intValue();
        }
        int number = DEFAULT_POWER_NUMBER_AUDIO;
        if (mAppConfigSharedPreferences == null || mAppConfigSharedPreferences.getAppConfigInfo() == null
                || TextUtils.isEmpty(mAppConfigSharedPreferences.getAppConfigInfo().getFreeNovelChapterNum())
                || TextUtils.isEmpty(getUserId())) {
            return number;
        }
        try {
            number = Integer.parseInt(mAppConfigSharedPreferences.getAppConfigInfo().getFreeNovelChapterNum());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        return number;
    }

    /**
     * Any exception from the settings store is reported as 0.
     */
    public static long getLastInTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 224, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 224, new Class[0], Long.TYPE)).longValue();
        }
        try {
            return getSettingsSharedPreferences().getLastInTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Failures while saving are printed and dropped, so a caller cannot tell whether the time was
     * stored.
     */
    public static void saveInTime(long userDistanceStart) {
        if (PatchProxy.isSupport(new Object[]{new Long(userDistanceStart)}, null, changeQuickRedirect, true, 225, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(userDistanceStart)}, null, changeQuickRedirect, true, 225, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            getSettingsSharedPreferences().saveInTime(userDistanceStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception along the chain, such as a NullPointerException when no company info object
     * comes back, gives an empty string.
     */
    public static String getCheckH5Url() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 226, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 226, new Class[0], String.class);
        }
        try {
            return getAppConfigSharedPreferences().getAppCompanyInfo().getTencent_captcha_url();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns an empty string on any failure, so callers must treat "" as no configured colour.
     */
    public static String getSelectColor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 227, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 227, new Class[0], String.class);
        }
        try {
            return getAppConfigSharedPreferences().getAppCompanyInfo().getSelected_color_value();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 代表不显示
     * 1代表显示
     */
    public static String getShowDark() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 228, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 228, new Class[0], String.class);
        }
        // On failure falls back to "0", the not-shown value.
        try {
            return getAppConfigSharedPreferences().getAppCompanyInfo().getIs_dark();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Returns either the stored icon string or an Integer drawable id, so callers must handle both
     * types. An empty string or any exception selects bottom_news_pressed.
     */
    public static Object getCenterSelectedIcon() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 229, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 229, new Class[0], Object.class);
        }
        try {
            String logoSeleted = getAppConfigSharedPreferences().getAppCompanyInfo().getSelected_icon();
            if (TextUtils.isEmpty(logoSeleted))
                return R.drawable.bottom_news_pressed;
            return logoSeleted;
        } catch (Exception e) {
            e.printStackTrace();
            return R.drawable.bottom_news_pressed;
        }
    }

    /**
     * Counterpart of getCenterSelectedIcon, with bottom_news_default as the fallback for an empty
     * value or an exception.
     */
    public static Object getCenterDefaultIcon() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 230, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 230, new Class[0], Object.class);
        }
        try {
            String logoNormal = getAppConfigSharedPreferences().getAppCompanyInfo().getDefault_icon();
            if (TextUtils.isEmpty(logoNormal))
                return R.drawable.bottom_news_default;
            return logoNormal;
        } catch (Exception e) {
            e.printStackTrace();
            return R.drawable.bottom_news_default;
        }
    }

    /**
     * 固定的老用户id
     */
    public static String getOldUserId() {
        return "488517";
    }

    public static boolean hasPermisssion() {
        return true;
    }
}
