/*
 * Shares a web link or a single image to WeChat friends, WeChat Moments, Weibo, QQ or QZone
 * through the UMeng share SDK. Both share overloads follow the same path: strip HTML from the
 * title and description, pick a thumbnail, wrap everything in a UMWeb, then switch on the
 * shareType key to build a ShareAction with a listener that only logs. shareImage skips the text
 * steps and sends the image alone. All three methods, and every listener callback, first consult
 * the shared static changeQuickRedirect and return early when it reports that it handled the call.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;

/**
 * Stateless helper: every member is static, and the SHARE_* strings are the only values the share
 * switches act on.
 */
public class UmShareUtil {

    private static final String TAG = "UmShareUtil";
    /**
     * The values of these keys are what callers pass as shareType, and they are also the case
     * labels of every switch below. Renaming one changes which calls match.
     */
    public static final String SHARE_WEIBO = "shareToWeiBo";
    public static final String SHARE_QQ = "shareToQQ";
    public static final String SHARE_QZONE = "shareToQQZone";
    public static final String SHARE_WEIXIN = "shareToWeiXin";
    public static final String SHARE_WEIXIN_CIRCLE = "shareToWeiXinCircle";
    public static final String SHARE_EMAIL = "shareToEmail";
    /**
     * Shared by all methods of this class and by the anonymous listeners created inside them.
     * While it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The context must be an Activity for every share type except SHARE_EMAIL, because the
     * branches cast it when checking installation and when building the ShareAction. The logo here
     * is an image address or path string; the int overload below takes a resource id instead.
     */
    public static void share(final Context context,final  String shareType, final String title, final String desc, final String logo, final String url) {
        // When the redirect reports the call as supported, it has already handled it, and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{context, shareType, title, desc, logo, url}, null, changeQuickRedirect, true, 4878, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tags are stripped so that the title and description the platform shows are plain text.
        final String tTitle = FhfxUtil.getWithOutHtmlTag(title);
        String tDesc = FhfxUtil.getWithOutHtmlTag(desc);
        // An empty description falls back to the title. For example, title "News" with an empty
        // desc is shared with "News" as both title and description.
        if (TextUtils.isEmpty(tDesc)) {
            tDesc = tTitle;
        }
        UMImage image;
        // A null or empty logo gets the app launcher icon as the thumbnail, so the link always
        // carries an image.
        if (TextUtils.isEmpty(logo)) {
            image = new UMImage(context, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(context, logo);
        }
        UMWeb web = new UMWeb(url, tTitle, tDesc, image);
        // Every callback only writes a debug log. The caller gets no feedback about success, error
        // or cancel.
        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4881, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onStart: -------------------" + platform.name());
            }


            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4882, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onResult: ----------------" + platform.name());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (PatchProxy.proxy(new Object[]{platform, t}, this, changeQuickRedirect, false, 4883, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onError: ---------------------" + platform.name() + "  " + t.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4884, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onCancel: -----------------------------" + platform.name());
            }
        };
        // A null shareType makes the switch throw a NullPointerException. Any string matching none
        // of the cases shares nothing and shows no message.
        switch (shareType) {
            case SHARE_WEIXIN://微信好友
                // The Moments case below also checks SHARE_MEDIA.WEIXIN, because both targets need
                // the same WeChat app. When it is missing, the user gets a toast instead of a
                // share.
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    // The toast uses the application context from App rather than the passed-in
                    // context. The message tells the user that WeChat is not installed.
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIXIN_CIRCLE://微信朋友圈
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;

            case SHARE_WEIBO://新浪微博
                // Weibo is the only target with no installation check here; the share is started
                // directly.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case SHARE_QQ://qq--------
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_QZONE://qq空间----------
                // The QZone check asks about SHARE_MEDIA.QZONE, but the missing-app toast names
                // QQ, the same text as the QQ case.
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_EMAIL://邮件
                // Email sharing only shows a "not available yet" message. Since this branch never
                // casts the context, it works even when the context is not an Activity.
                ToastStaticUtils.showShortMessage("暂未开放~");
                break;
        }
    }
    /**
     * Same flow as the String-logo overload, with two differences. The logo is a drawable resource
     * id, and 0 selects the launcher icon. An empty description becomes a single space instead of
     * the title.
     */
    public static void share(final Context context, final  String shareType, final String title, final String desc, @DrawableRes final int logo, final String url) {
        if (PatchProxy.proxy(new Object[]{context, shareType, title, desc, new Integer(logo), url}, null, changeQuickRedirect, true, 4879, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final String tTitle = FhfxUtil.getWithOutHtmlTag(title);
        String tDesc = FhfxUtil.getWithOutHtmlTag(desc);
        if (TextUtils.isEmpty(tDesc)) {
            // Title "News" with an empty description is shared with description " ", not "News".
            tDesc = " ";
        }
        UMImage image;
        // Resource id 0 is treated as "no logo", so any non-zero id is passed to UMImage as a
        // drawable.
        if (logo==0) {
            image = new UMImage(context, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(context, logo);
        }
        UMWeb web = new UMWeb(url, tTitle, tDesc, image);
        // As in the other overload, these callbacks only log, each under its own redirect id.
        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4885, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onStart: -------------------" + platform.name());
            }


            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4886, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onResult: ----------------" + platform.name());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (PatchProxy.proxy(new Object[]{platform, t}, this, changeQuickRedirect, false, 4887, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onError: ---------------------" + platform.name() + "  " + t.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4888, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onCancel: -----------------------------" + platform.name());
            }
        };
        // Same dispatch as the first overload. A null type throws, and an unmatched type is
        // silently ignored.
        switch (shareType) {
            case SHARE_WEIXIN://微信好友
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIXIN_CIRCLE://微信朋友圈
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;

            case SHARE_WEIBO://新浪微博
                // No installation check for Weibo in this overload either.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case SHARE_QQ://qq--------
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_QZONE://qq空间----------
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_EMAIL://邮件
                // Email again only shows the "not available yet" message.
                ToastStaticUtils.showShortMessage("暂未开放~");
                break;
        }
    }

    /**
     * 分享图片
     */
    public static void shareImage(final Context context, final  String shareType, final String url) {
        // Image sharing supports only WeChat friends, Moments and Weibo. SHARE_QQ, SHARE_QZONE,
        // SHARE_EMAIL and any other key match no case and do nothing, with no message.
        if (PatchProxy.proxy(new Object[]{context, shareType, url}, null, changeQuickRedirect, true, 4880, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The url string is wrapped as a UMImage and sent as the only media, with no title or
        // description.
        UMImage image = new UMImage(context, url);
        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4889, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onStart: -------------------" + platform.name());
            }


            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4890, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onResult: ----------------" + platform.name());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (PatchProxy.proxy(new Object[]{platform, t}, this, changeQuickRedirect, false, 4891, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onError: ---------------------" + platform.name() + "  " + t.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 4892, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("UmShareUtil", "onCancel: -----------------------------" + platform.name());
            }
        };
        // The WeChat cases check for the app as the link shares do; Weibo shares without a check.
        // A null shareType throws a NullPointerException.
        switch (shareType) {
            case SHARE_WEIXIN://微信好友
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case SHARE_WEIXIN_CIRCLE://微信朋友圈
                if (App.getUmShareAPI().isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .setCallback(umShareListener)
                            .share();
                } else {
                    Toast.makeText(App.getmContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
                }
                break;

            case SHARE_WEIBO://新浪微博
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }
}
