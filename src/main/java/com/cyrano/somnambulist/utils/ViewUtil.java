/*
 * Static helpers for screens: a dialog that sends the user to this app's system settings page, a
 * check whether an activity sits on top of the most recent task, a launcher that opens the
 * matching detail screen for a tapped banner ad, and a gate that allows commenting or shows a
 * notice dialog. Each method first hands its arguments to PatchProxy together with
 * changeQuickRedirect. If the proxy reports the call as supported, the method returns at once,
 * using the proxy's result where it returns a boolean, and the rest of its body is skipped. The
 * methods share no state beyond that field, so they can be called in any order.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.ui.activity.news.AdClassResourceListActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;

import java.util.List;

public class ViewUtil {
    /**
     * Shared by every static method here. When PatchProxy handles a call through it, the method's
     * own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 启动应用的设置
     */
    public static void openAppSetting(final Activity context, final int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(requestCode)}, null, changeQuickRedirect, true, 5106, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The message names the app through R.string.app_name and asks the user to enable camera
        // permission. The negative button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context).setMessage("在设置-应用-" + context.getString(R.string.app_name) + "-权限中开启相机权限，以正常使用拍照相册功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                    // The anonymous listener has its own redirect field, which onClick passes
                    // along with this because it is an instance method.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5111, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Opens the system details page for this package. Using
                        // startActivityForResult means the calling activity gets requestCode back
                        // in onActivityResult when the user returns.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivityForResult(intent, requestCode);
                    }
                }).setNegativeButton("取消", null).create().show();

    }

    /**
     * 判断Activity是否运行在前台
     */
    public static boolean isForeground(Activity context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5107, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Compares by the runtime class name, so a subclass is matched by its own name rather than
        // its parent's.
        return isForeground(context, context.getClass().getName());
    }


    private static boolean isForeground(Context context, String className) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, className}, null, changeQuickRedirect, true, 5108, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A null context or empty class name gives false without querying the system service.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Asks for at most one task, the most recent one. If its topActivity has exactly the
            // full class name given, for example com.x.MainActivity matching com.x.MainActivity,
            // the result is true.
            List<ActivityManager.RunningTaskInfo> taskList = am
                    .getRunningTasks(1);
            // A null or empty task list falls through to false.
            if (taskList != null && taskList.size() > 0) {
                ComponentName cpn = taskList.get(0).topActivity;
                if (className.equals(cpn.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 轮播图广告 Item 点击事件
     */
    public static void bannerAdItemClick(Context context, BannerBean bannerBean) {
        if (PatchProxy.proxy(new Object[]{context, bannerBean}, null, changeQuickRedirect, true, 5109, new Class[]{Context.class, BannerBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null banner starts nothing.
        if (bannerBean == null) return;
        // link_type picks the target screen and link_path carries that screen's id or address. For
        // example, type "6" with a URL path opens WebViewActivity with that URL as theWebUrl.
        switch (bannerBean.getLink_type()) {
            case "1":
                context.startActivity(new Intent(context, NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", bannerBean.getLink_path())
                        .putExtra("articleClassId", bannerBean.getClass_id())
                        .putExtra("articleModuleId", bannerBean.getModule_id()));
                break;
            case "2":
                context.startActivity(new Intent(context, NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", bannerBean.getModule_id())
                        .putExtra("videoClassId", bannerBean.getClass_id())
                        .putExtra("videoId", bannerBean.getLink_path()));
                break;
            case "3":
                context.startActivity(new Intent(context, NewsAudioDetailActivity.class)
                        .putExtra("theItemName", bannerBean.getAd_name())
                        .putExtra("theCoverUrl", bannerBean.getAd_cover())
                        .putExtra("theItemModuleId", bannerBean.getModule_id())
                        .putExtra("theItemClassId", bannerBean.getClass_id())
                        .putExtra("theItemAudioId", bannerBean.getLink_path()));
                break;
            case "5":
                // This type passes only link_path, as newspaper_id, and leaves out the module and
                // class ids.
                Intent intent = new Intent(context, NewspaperArticleReadDetailsActivity.class);
                intent.putExtra("newspaper_id", bannerBean.getLink_path());
                context.startActivity(intent);
                break;
            case "6":
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("theWebUrl", bannerBean.getLink_path()));
                break;
            case "9":
                // Here link_path is used as the class id and the ad name as the class title.
                context.startActivity(new Intent(context, AdClassResourceListActivity.class).putExtra("classId", bannerBean.getLink_path()).putExtra("className", bannerBean.getAd_name()).putExtra("classModuleId", bannerBean.getModule_id()));
                break;
            // Types "4" and "7", and any unlisted value, launch nothing.
            case "4":
                break;
            case "7":
                break;
            default:

                break;

        }
    }

    public static boolean checkAllowComment(String is_comment, FragmentManager manager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{is_comment, manager}, null, changeQuickRedirect, true, 5110, new Class[]{String.class, FragmentManager.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Null or empty is_comment allows comments, and so does "1". Any other value, such as "0",
        // shows a MeetingsDialog tagged isAllowComment through the given manager and returns
        // false.
        if (TextUtils.isEmpty(is_comment)) return true;
        if (TextUtils.equals("1", is_comment)) {
            return true;
        } else {
            new MeetingsDialog(true, "该内容暂未开放评论", 1).show(manager, "isAllowComment");
            return false;
        }
    }


}
