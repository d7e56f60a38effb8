/*
 * Stores app configuration in a private SharedPreferences file named AppConfig and rebuilds it
 * into model objects. Each save method copies one model's getters into string keys, and the
 * matching get method reads the same keys back, giving an empty string for any key never written.
 * Saves use apply(), so the in-memory values change at once while the disk write happens in the
 * background. Every access first runs checkSpNull, which reopens the file if the field is null.
 * Several one-field getters read keys that saveAppCompanyInfo writes, and the music player's Y
 * position is kept as an int with its own default.
 */
package com.cyrano.somnambulist.function.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;

/**
 * Android returns the same SharedPreferences object for the same file name, so all instances of
 * this class share one store. A value saved through one instance is visible through any other.
 */
public class AppConfigSharedPreferences {
  /**
   * Loaded when the object is built, so App.getmContext() must already return a context at that
   * point.
   */
  private SharedPreferences appConfigSP = App.getmContext()
      .getSharedPreferences("AppConfig", Context.MODE_PRIVATE);

  public void saveAppBaseInfo(AppBaseInfo appBaseInfo) {
    // A null model is ignored, so the values stored earlier stay as they were rather than being
    // cleared.
    if(appBaseInfo==null) {
      return;
    }

    //(1)获取传入的数据
    String appName = appBaseInfo.getAppName();
    String appOldId = appBaseInfo.getAppOldId();
    String appType = appBaseInfo.getAppType();
    String helpDocUrl = appBaseInfo.getHelpDocUrl();
    String qrImgUrl = appBaseInfo.getQrImgUrl();

    //(2)保存数据到 SP 中
    checkSpNull();
    // putString with a null value removes that key. For example, if getQrImgUrl() returns null,
    // getAppBaseInfo later yields "" for it, not null.
    appConfigSP.edit()
               .putString("appName", appName)
               .putString("appOldId", appOldId)
               .putString("appType", appType)
               .putString("helpDocUrl", helpDocUrl)
               .putString("qrImgUrl", qrImgUrl)
               .apply();
  }

  /**
   * Returns a new object on each call. Before any save every field is "", so a caller cannot tell
   * a value that was never saved from one saved as empty.
   */
  public AppBaseInfo getAppBaseInfo() {
    AppBaseInfo appBaseInfo = new AppBaseInfo();

    //(1)获取 SP 中的数据
    checkSpNull();
    String appName = appConfigSP.getString("appName", "");
    String appOldId = appConfigSP.getString("appOldId", "");
    String appType = appConfigSP.getString("appType", "");
    String helpDocUrl = appConfigSP.getString("helpDocUrl", "");
    String qrImgUrl = appConfigSP.getString("qrImgUrl", "");

    //(2)返回数据
    appBaseInfo.setAppName(appName);
    appBaseInfo.setAppOldId(appOldId);
    appBaseInfo.setAppType(appType);
    appBaseInfo.setHelpDocUrl(helpDocUrl);
    appBaseInfo.setQrImgUrl(qrImgUrl);
    return appBaseInfo;
  }

  public void saveAppCompanyInfo(AppCompanyInfo appCompanyInfo) {
    // A null model writes nothing, leaving all company keys unchanged.
    if(appCompanyInfo==null) {
      return;
    }

    //(1)获取传入的数据
    String app_name = appCompanyInfo.getApp_name();
    String email = appCompanyInfo.getEmail();
    String icon = appCompanyInfo.getIcon();
    String mobile = appCompanyInfo.getMobile();
    String version_num = appCompanyInfo.getVersion_num();
    String website = appCompanyInfo.getWebsite();
    String weChat = appCompanyInfo.getWeChat();
    String weibo = appCompanyInfo.getWeibo();
    String description = appCompanyInfo.getDescription();
    String user_agreement = appCompanyInfo.getUser_agreement();
    String address = appCompanyInfo.getAddress();
    String linkman = appCompanyInfo.getLinkman();
    String help_url = appCompanyInfo.getHelp_url();
    String qrcode = appCompanyInfo.getQrcode();
    String avatar_url = appCompanyInfo.getAvatar_url();
    String opinion_url = appCompanyInfo.getOpinion_url();
    String banner_image = appCompanyInfo.getBanner_image();
    String geetest_init_url = appCompanyInfo.getGeetest_init_url();
    String geetest_verify = appCompanyInfo.getGeetest_verify();
    String tencent_captcha_url = appCompanyInfo.getTencent_captcha_url();
    String selected_color_value = appCompanyInfo.getSelected_color_value();
    String is_dark = appCompanyInfo.getIs_dark();
    String default_icon = appCompanyInfo.getDefault_icon();
    String selected_icon = appCompanyInfo.getSelected_icon();

    //(2)保存数据到 SP 中
    checkSpNull();
    // Most keys carry the about_ prefix, but the last five, from tencent_captcha_url to
    // selected_icon, are stored under bare names. getAppCompanyInfo and the one-field getters must
    // use exactly the same strings, because a mismatch silently yields "".
    appConfigSP.edit()
               .putString("about_appName", app_name)
               .putString("about_email", email)
               .putString("about_icon", icon)
               .putString("about_mobile", mobile)
               .putString("about_versionNum", version_num)
               .putString("about_website", website)
               .putString("about_weChat", weChat)
               .putString("about_weibo", weibo)
               .putString("about_description", description)
               .putString("about_userAgreement", user_agreement)
               .putString("about_address", address)
               .putString("about_linkman", linkman)
               .putString("about_help_url", help_url)
               .putString("about_qrcode", qrcode)
               .putString("about_avatar_url", avatar_url)
               .putString("about_opinion_url", opinion_url)
               .putString("about_banner_image", banner_image)
               .putString("about_geetest_init_url", geetest_init_url)
               .putString("about_geetest_verify", geetest_verify)
               .putString("tencent_captcha_url", tencent_captcha_url)
               .putString("selected_color_value", selected_color_value)
               .putString("is_dark", is_dark)
               .putString("default_icon", default_icon)
               .putString("selected_icon", selected_icon)
               .apply();
  }

  /**
   * Mirrors saveAppCompanyInfo key for key. Every field comes back as a String, is_dark included,
   * so turning it into a flag is left to the caller.
   */
  public AppCompanyInfo getAppCompanyInfo() {
    AppCompanyInfo appCompanyInfo = new AppCompanyInfo();

    //(1)获取 SP 中的数据
    checkSpNull();
    String about_appName = appConfigSP.getString("about_appName", "");
    String about_email = appConfigSP.getString("about_email", "");
    String about_icon = appConfigSP.getString("about_icon", "");
    String about_mobile = appConfigSP.getString("about_mobile", "");
    String about_versionNum = appConfigSP.getString("about_versionNum", "");
    String about_website = appConfigSP.getString("about_website", "");
    String about_weChat = appConfigSP.getString("about_weChat", "");
    String about_weibo = appConfigSP.getString("about_weibo", "");
    String about_description = appConfigSP.getString("about_description", "");
    String about_userAgreement = appConfigSP.getString("about_userAgreement", "");
    String about_address = appConfigSP.getString("about_address", "");
    String about_linkman = appConfigSP.getString("about_linkman", "");
    String about_help_url = appConfigSP.getString("about_help_url", "");
    String about_qrcode = appConfigSP.getString("about_qrcode", "");
    String about_avatar_url = appConfigSP.getString("about_avatar_url", "");
    String about_opinion_url = appConfigSP.getString("about_opinion_url", "");
    String about_banner_image = appConfigSP.getString("about_banner_image", "");
    String about_geetest_init_url = appConfigSP.getString("about_geetest_init_url", "");
    String about_geetest_verify = appConfigSP.getString("about_geetest_verify", "");
    String tencent_captcha_url = appConfigSP.getString("tencent_captcha_url", "");
    String selected_color_value = appConfigSP.getString("selected_color_value", "");
    String is_dark = appConfigSP.getString("is_dark", "");
    String default_icon = appConfigSP.getString("default_icon", "");
    String selected_icon = appConfigSP.getString("selected_icon", "");

    //(2)返回数据
    appCompanyInfo.setApp_name(about_appName);
    appCompanyInfo.setEmail(about_email);
    appCompanyInfo.setIcon(about_icon);
    appCompanyInfo.setMobile(about_mobile);
    appCompanyInfo.setVersion_num(about_versionNum);
    appCompanyInfo.setWebsite(about_website);
    appCompanyInfo.setWeChat(about_weChat);
    appCompanyInfo.setWeibo(about_weibo);
    appCompanyInfo.setDescription(about_description);
    appCompanyInfo.setUser_agreement(about_userAgreement);
    appCompanyInfo.setAddress(about_address);
    appCompanyInfo.setLinkman(about_linkman);
    appCompanyInfo.setHelp_url(about_help_url);
    appCompanyInfo.setQrcode(about_qrcode);
    appCompanyInfo.setAvatar_url(about_avatar_url);
    appCompanyInfo.setOpinion_url(about_opinion_url);
    appCompanyInfo.setBanner_image(about_banner_image);
    appCompanyInfo.setGeetest_init_url(about_geetest_init_url);
    appCompanyInfo.setGeetest_verify(about_geetest_verify);
    appCompanyInfo.setTencent_captcha_url(tencent_captcha_url);
    appCompanyInfo.setSelected_color_value(selected_color_value);
    appCompanyInfo.setIs_dark(is_dark);
    appCompanyInfo.setDefault_icon(default_icon);
    appCompanyInfo.setSelected_icon(selected_icon);
    return appCompanyInfo;
  }

  //获取用户的头像的更新 URL
  public String getUpdateAvatarUrl() {
    // Reads the same about_avatar_url key that saveAppCompanyInfo writes, without building the
    // whole company object. The result is "" until that save has stored a non-null value.
    checkSpNull();
    String mineShare = appConfigSP.getString("about_avatar_url", "");
    return mineShare;
  }

  //获取用户的意见反馈 URL
  public String getUpdateAdviceUrl() {
    // Returns the opinion URL from the stored company info; it is empty until saveAppCompanyInfo
    // has run.
    checkSpNull();
    String mineShare = appConfigSP.getString("about_opinion_url", "");
    return mineShare;
  }

  //获取用户的验证码的 URL
  public String getGeetestInitUrl() {
    // Shares its key with the geetest init field of getAppCompanyInfo, so both always return the
    // same value.
    checkSpNull();
    String geetestInitUrl = appConfigSP.getString("about_geetest_init_url", "");
    return geetestInitUrl;
  }

  //验证用户输入的验证码的 URL
  public String getGeetestVerifyUrl() {
    checkSpNull();
    String geetestVerifyUrl = appConfigSP.getString("about_geetest_verify", "");
    return geetestVerifyUrl;
  }

  //默认的图片地址
  public String getDefaultBannerUrl() {
    checkSpNull();
    // Reads the banner image stored by saveAppCompanyInfo; "" means no banner URL was saved.
    String defaultBannerUrl = appConfigSP.getString("about_banner_image", "");
    return defaultBannerUrl;
  }

  /**
   * Counts and the timestamp are kept as strings exactly as the model holds them. Nothing is
   * parsed or checked here, so any conversion happens in the caller.
   */
  public void saveAppConfigInfo(AppConfigInfo appConfigInfo) {
    if(appConfigInfo==null) {
      return;
    }

    //(1)获取现有数值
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

    //(2)保存到 SP 中去
    checkSpNull();
    // All thirteen values go through one editor, and Android applies one editor's changes
    // together. Readers therefore never see some keys from this call and others from an earlier
    // one.
    appConfigSP.edit()
               .putString("freeMagazinePageNum", freeMagazinePageNum)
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
   * SP 判空, 进行赋值操作
   */
  private void checkSpNull() {
    // The field is only assigned by its initializer and here, so this branch runs only if it is
    // null. It reopens the same AppConfig file the initializer uses.
    if(appConfigSP==null) {
      appConfigSP = App.getmContext()
                          .getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
    }
  }

  /**
   * Reads back exactly the thirteen keys saveAppConfigInfo writes, each defaulting to "".
   */
  public AppConfigInfo getAppConfigInfo() {
    AppConfigInfo appConfigInfo = new AppConfigInfo();

    //(1)获取现有数值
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

    //(2)赋值到对象中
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

    //(3)返回相关数据
    return appConfigInfo;
  }

  public void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
    if(appSelfResourceConfigInfo==null) {
      return;
    }

    String activationType = appSelfResourceConfigInfo.getActivationType();
    String selfResourceId = appSelfResourceConfigInfo.getSelfResourceId();
    String freeSelfResourceNum = appSelfResourceConfigInfo.getFreeSelfResourceNum();
    String isFreeSelfCurrentItem = appSelfResourceConfigInfo.getIsFreeSelfCurrentItem();
    String selfResourceType = appSelfResourceConfigInfo.getSelfResourceType();

    checkSpNull();
    // activationType is stored under s_activationType so it does not overwrite the activationType
    // key that saveAppConfigInfo writes in the same file. getAppSelfResourceConfigInfo reads the
    // prefixed key.
    appConfigSP.edit()
               .putString("s_activationType", activationType)
               .putString("selfResourceId", selfResourceId)
               .putString("freeSelfResourceNum", freeSelfResourceNum)
               .putString("isFreeSelfCurrentItem", isFreeSelfCurrentItem)
               .putString("selfResourceType", selfResourceType)
               .apply();
  }

  public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
    // Returns a new object each call. Empty strings mean that nothing was saved for those fields.
    AppSelfResourceConfigInfo appSelfResourceConfigInfo = new AppSelfResourceConfigInfo();

    checkSpNull();
    String activationType = appConfigSP.getString("s_activationType", "");
    String selfResourceId = appConfigSP.getString("selfResourceId", "");
    String freeSelfResourceNum = appConfigSP.getString("freeSelfResourceNum", "");
    String isFreeSelfCurrentItem = appConfigSP.getString("isFreeSelfCurrentItem", "");
    String selfResourceType = appConfigSP.getString("selfResourceType", "");

    appSelfResourceConfigInfo.setActivationType(activationType);
    appSelfResourceConfigInfo.setSelfResourceId(selfResourceId);
    appSelfResourceConfigInfo.setFreeSelfResourceNum(freeSelfResourceNum);
    appSelfResourceConfigInfo.setIsFreeSelfCurrentItem(isFreeSelfCurrentItem);
    appSelfResourceConfigInfo.setSelfResourceType(selfResourceType);

    return appSelfResourceConfigInfo;
  }

  //音频播放器的Y轴的位置
  public void saveMusicPlayY(int y) {
    checkSpNull();
    // Stored with putInt, so this key must only be read with getInt. Reading it with getString
    // would throw ClassCastException.
    appConfigSP.edit().putInt("musicPlayY", y).apply();
  }

  //音频播放器的Y轴的位置
  public int getMusicPlayY() {
    checkSpNull();
    // Returns 200 when no position has been saved. MusicPlayerSharedPreferences keeps its own
    // musicPlayY in a different file with a default of 0, so the two values are independent.
    int musicPlayY = appConfigSP.getInt("musicPlayY", 200);
    return musicPlayY;
  }

}
