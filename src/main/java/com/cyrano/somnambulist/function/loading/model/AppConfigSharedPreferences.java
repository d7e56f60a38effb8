/*
 * Persists the app's loaded configuration in one private SharedPreferences file named AppConfig
 * and rebuilds it on demand. Each model save method flattens one object into string keys and
 * writes them in a single editor batch; the about_ and s_ prefixes keep company and self-resource
 * keys apart from the rest. Each get method reads the same keys into a fresh object, using an
 * empty string for any key never written. Every method except the constructor first consults the
 * patch proxy and returns its result when it reports the call as supported. The file comes from
 * App.getmContext(), so that must return a context before any instance is made.
 */
package com.cyrano.somnambulist.function.loading.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;

/**
 * Description:APP配置的Sp使用类
 */

public class AppConfigSharedPreferences {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor, and every read or write first calls checkSpNull, which reopens the
     * file if this field is null.
     */
    private SharedPreferences appConfigSP;

    public AppConfigSharedPreferences() {
        // All save methods share the keys of this one file, so a new key must not reuse an
        // existing name unless it is meant to overwrite it.
        appConfigSP = App.getmContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }

    //存储APP基础信息
    public void saveAppBaseInfo(AppBaseInfo appBaseInfo) {
        if (PatchProxy.proxy(new Object[]{appBaseInfo}, this, changeQuickRedirect, false, 626, new Class[]{AppBaseInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument leaves every stored value untouched rather than clearing it.
        if (appBaseInfo == null) return;
        String appName = appBaseInfo.getAppName();
        String appOldId = appBaseInfo.getAppOldId();
        String appType = appBaseInfo.getAppType();
        String helpDocUrl = appBaseInfo.getHelpDocUrl();
        String qrImgUrl = appBaseInfo.getQrImgUrl();
        checkSpNull();
        // Putting a null string removes that key, so a null field is read back later as the
        // empty-string default; e.g. a null qrImgUrl stores nothing and getAppBaseInfo returns "".
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after already sees the new values.
        appConfigSP.edit().putString("appName", appName)
                .putString("appOldId", appOldId)
                .putString("appType", appType)
                .putString("helpDocUrl", helpDocUrl)
                .putString("qrImgUrl", qrImgUrl)
                .apply();
    }

    //获取APP基础信息
    public AppBaseInfo getAppBaseInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 627, new Class[0], AppBaseInfo.class);
        if (result.isSupported) {
            return (AppBaseInfo) result.result;
        }
        // Always returns a new object, never null; a key that was never saved comes back as an
        // empty string, so callers cannot tell it from a value saved as "".
        AppBaseInfo appBaseInfo = new AppBaseInfo();
        checkSpNull();
        String appName = appConfigSP.getString("appName", "");
        String appOldId = appConfigSP.getString("appOldId", "");
        String appType = appConfigSP.getString("appType", "");
        String helpDocUrl = appConfigSP.getString("helpDocUrl", "");
        String qrImgUrl = appConfigSP.getString("qrImgUrl", "");
        appBaseInfo.setAppName(appName);
        appBaseInfo.setAppOldId(appOldId);
        appBaseInfo.setAppType(appType);
        appBaseInfo.setHelpDocUrl(helpDocUrl);
        appBaseInfo.setQrImgUrl(qrImgUrl);
        return appBaseInfo;
    }

    //存储APP公司信息
    public void saveAppCompanyInfo(AppCompanyInfo appCompanyInfo) {
        if (PatchProxy.proxy(new Object[]{appCompanyInfo}, this, changeQuickRedirect, false, 628, new Class[]{AppCompanyInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appCompanyInfo == null) return;
        String app_name = appCompanyInfo.getApp_name();
        String email = appCompanyInfo.getEmail();
        String icon = appCompanyInfo.getIcon();
        String mobile = appCompanyInfo.getMobile();
        String version_num = appCompanyInfo.getVersion_num();
        String website = appCompanyInfo.getWebsite();
        String weChat = appCompanyInfo.getWeChat();
        String weibo = appCompanyInfo.getWeibo();
        String user_agreement = appCompanyInfo.getUser_agreement();
        checkSpNull();
        // The about_ prefix keeps these keys apart from the base-info keys, e.g. about_appName
        // versus appName, so saving company data does not overwrite the stored app name.
        appConfigSP.edit().putString("about_appName", app_name)
                .putString("about_email", email)
                .putString("about_icon", icon)
                .putString("about_mobile", mobile)
                .putString("about_versionNum", version_num)
                .putString("about_website", website)
                .putString("about_weChat", weChat)
                .putString("about_weibo", weibo)
                .putString("about_userAgreement", user_agreement)
                .apply();
    }

    //获取APP公司信息
    public AppCompanyInfo getAppCompanyInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 629, new Class[0], AppCompanyInfo.class);
        if (result.isSupported) {
            return (AppCompanyInfo) result.result;
        }
        // Each key read here must match the string written in saveAppCompanyInfo exactly; a
        // mismatch gives an empty string without any error.
        AppCompanyInfo appCompanyInfo = new AppCompanyInfo();
        checkSpNull();
        String app_name = appConfigSP.getString("about_appName", "");
        String email = appConfigSP.getString("about_email", "");
        String icon = appConfigSP.getString("about_icon", "");
        String mobile = appConfigSP.getString("about_mobile", "");
        String version_num = appConfigSP.getString("about_versionNum", "");
        String website = appConfigSP.getString("about_website", "");
        String weChat = appConfigSP.getString("about_weChat", "");
        String weibo = appConfigSP.getString("about_weibo", "");
        String user_agreement = appConfigSP.getString("about_userAgreement", "");
        appCompanyInfo.setApp_name(app_name);
        appCompanyInfo.setEmail(email);
        appCompanyInfo.setIcon(icon);
        appCompanyInfo.setMobile(mobile);
        appCompanyInfo.setVersion_num(version_num);
        appCompanyInfo.setWebsite(website);
        appCompanyInfo.setWeChat(weChat);
        appCompanyInfo.setWeibo(weibo);
        appCompanyInfo.setUser_agreement(user_agreement);
        return appCompanyInfo;
    }


    //存储app配置信息
    public void saveAppConfigInfo(AppConfigInfo appConfigInfo) {
        if (PatchProxy.proxy(new Object[]{appConfigInfo}, this, changeQuickRedirect, false, 630, new Class[]{AppConfigInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appConfigInfo == null) return;
        String freeMagazinePageNum = appConfigInfo.getFreeMagazinePageNum();
        String freeMagazineArticleNum = appConfigInfo.getFreeMagazineArticleNum();
        String freeAudioSubitemNum = appConfigInfo.getFreeAudioSubitemNum();
        String freeNovelChapterNum = appConfigInfo.getFreeNovelChapterNum();
        String freeNewspaperArticleNum = appConfigInfo.getFreeNewspaperArticleNum();
        String lastChangeConfigTimestamp = appConfigInfo.getLastChangeConfigTimestamp();
        String activationType = appConfigInfo.getActivationType();
        String isFeature = appConfigInfo.getIsFeature();
        String isFind = appConfigInfo.getIsFind();
        String isAbout = appConfigInfo.getIsAbout();
        String codeType = appConfigInfo.getCodeType();
        String isShowComment = appConfigInfo.getIsShowComment();
        String isAllowedComment = appConfigInfo.getIsAllowedComment();
        checkSpNull();
        // Keys match AppConfigInfo's field names; activationType here is a separate entry from the
        // s_activationType written by saveAppSelfResourceConfigInfo.
        appConfigSP.edit().putString("freeMagazinePageNum", freeMagazinePageNum)
                .putString("freeMagazineArticleNum", freeMagazineArticleNum)
                .putString("freeAudioSubitemNum", freeAudioSubitemNum)
                .putString("freeNovelChapterNum", freeNovelChapterNum)
                .putString("freeNewspaperArticleNum", freeNewspaperArticleNum)
                .putString("lastChangeConfigTimestamp", lastChangeConfigTimestamp)
                .putString("activationType", activationType)
                .putString("isFeature", isFeature)
                .putString("isFind", isFind)
                .putString("isAbout", isAbout)
                .putString("codeType", codeType)
                .putString("isShowComment", isShowComment)
                .putString("isAllowedComment", isAllowedComment)
                .apply();
    }

    /**
     * Reopens the AppConfig file if the handle is null, so it must run before any use of
     * appConfigSP in the calling method.
     */
    private void checkSpNull() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (appConfigSP == null) {
            appConfigSP = App.getmContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        }
    }

    //获取app配置信息
    public AppConfigInfo getAppConfigInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 632, new Class[0], AppConfigInfo.class);
        if (result.isSupported) {
            return (AppConfigInfo) result.result;
        }
        // Values stay strings: a switch saved as "1" reads back as "1", while one never saved
        // reads back as "" and so fails a "1".equals test just as "0" does.
        AppConfigInfo appConfigInfo = new AppConfigInfo();
        checkSpNull();
        String freeMagazinePageNum = appConfigSP.getString("freeMagazinePageNum", "");
        String freeMagazineArticleNum = appConfigSP.getString("freeMagazineArticleNum", "");
        String freeAudioSubitemNum = appConfigSP.getString("freeAudioSubitemNum", "");
        String freeNovelChapterNum = appConfigSP.getString("freeNovelChapterNum", "");
        String freeNewspaperArticleNum = appConfigSP.getString("freeNewspaperArticleNum", "");
        String lastChangeConfigTimestamp = appConfigSP.getString("lastChangeConfigTimestamp", "");
        String activationType = appConfigSP.getString("activationType", "");
        String isFeature = appConfigSP.getString("isFeature", "");
        String isFind = appConfigSP.getString("isFind", "");
        String isAbout = appConfigSP.getString("isAbout", "");
        String codeType = appConfigSP.getString("codeType", "");
        String isShowComment = appConfigSP.getString("isShowComment", "");
        String isAllowedComment = appConfigSP.getString("isAllowedComment", "");
        appConfigInfo.setFreeMagazinePageNum(freeMagazinePageNum);
        appConfigInfo.setFreeMagazineArticleNum(freeMagazineArticleNum);
        appConfigInfo.setFreeAudioSubitemNum(freeAudioSubitemNum);
        appConfigInfo.setFreeNovelChapterNum(freeNovelChapterNum);
        appConfigInfo.setFreeNewspaperArticleNum(freeNewspaperArticleNum);
        appConfigInfo.setLastChangeConfigTimestamp(lastChangeConfigTimestamp);
        appConfigInfo.setActivationType(activationType);
        appConfigInfo.setIsFeature(isFeature);
        appConfigInfo.setIsFind(isFind);
        appConfigInfo.setIsAbout(isAbout);
        appConfigInfo.setCodeType(codeType);
        appConfigInfo.setIsShowComment(isShowComment);
        appConfigInfo.setIsAllowedComment(isAllowedComment);
        return appConfigInfo;
    }



    //存储专题的配置信息
    public void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
        if (PatchProxy.proxy(new Object[]{appSelfResourceConfigInfo}, this, changeQuickRedirect, false, 633, new Class[]{AppSelfResourceConfigInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appSelfResourceConfigInfo == null) return;
        String activationType=appSelfResourceConfigInfo.getActivationType();
        String selfResourceId=appSelfResourceConfigInfo.getSelfResourceId();
        String freeSelfResourceNum=appSelfResourceConfigInfo.getFreeSelfResourceNum();
        String isFreeSelfCurrentItem=appSelfResourceConfigInfo.getIsFreeSelfCurrentItem();
        String selfResourceType=appSelfResourceConfigInfo.getSelfResourceType();

        checkSpNull();
        // The s_ prefix is needed only for activationType, which saveAppConfigInfo also stores;
        // the other four keys clash with no other key in the file.
        appConfigSP.edit().putString("s_activationType", activationType)
                .putString("selfResourceId", selfResourceId)
                .putString("freeSelfResourceNum", freeSelfResourceNum)
                .putString("isFreeSelfCurrentItem", isFreeSelfCurrentItem)
                .putString("selfResourceType", selfResourceType)
                .apply();
    }


    //获取专题的配置信息
    public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 634, new Class[0], AppSelfResourceConfigInfo.class);
        if (result.isSupported) {
            return (AppSelfResourceConfigInfo) result.result;
        }
        // Reads s_activationType, so the activation type returned here is independent of the one
        // from getAppConfigInfo.
        AppSelfResourceConfigInfo appSelfResourceConfigInfo= new AppSelfResourceConfigInfo();
        checkSpNull();
        String activationType=appConfigSP.getString("s_activationType", "");
        String selfResourceId=appConfigSP.getString("selfResourceId", "");
        String freeSelfResourceNum=appConfigSP.getString("freeSelfResourceNum", "");
        String isFreeSelfCurrentItem=appConfigSP.getString("isFreeSelfCurrentItem", "");
        String selfResourceType=appConfigSP.getString("selfResourceType", "");
        appSelfResourceConfigInfo.setActivationType(activationType);
        appSelfResourceConfigInfo.setSelfResourceId(selfResourceId);
        appSelfResourceConfigInfo.setFreeSelfResourceNum(freeSelfResourceNum);
        appSelfResourceConfigInfo.setIsFreeSelfCurrentItem(isFreeSelfCurrentItem);
        appSelfResourceConfigInfo.setSelfResourceType(selfResourceType);
        return appSelfResourceConfigInfo;
    }

    //存储位置的Y值
    public void saveMusicPlayY(int PlayY){
        if (PatchProxy.proxy(new Object[]{PlayY}, this, changeQuickRedirect, false, 635, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        checkSpNull();
        // commit() writes synchronously and returns whether the write succeeded, unlike the
        // apply() used by the other save methods; the int goes under musicPlayY, a key no other
        // method writes.
        appConfigSP.edit().putInt("musicPlayY", PlayY).commit();
    }
    //获取位置的Y值
    public int getMusicPlayY() {
        // The proxied result arrives as an Object and is cast to Integer before unboxing, so the
        // proxy must supply an Integer.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 636, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        checkSpNull();
        // Returns 200 until saveMusicPlayY has stored a value, e.g. on a first launch or after the
        // file is cleared.
        return appConfigSP.getInt("musicPlayY", 200);
    }
}
