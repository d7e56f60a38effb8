/*
 * Runs once at each process start and initializes, in order, the utility library, both greenDAO
 * managers, the file downloader, sharing, two push services and analytics. It keeps the
 * Application context, the share API and the analytics object in static fields for the getters
 * below, which return null until onCreate has run.
 */
package com.cyrano.somnambulist;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;
import com.cyrano.rmzxb.getui.GeTuiPushIntentService;
import com.cyrano.rmzxb.getui.GeTuiPushService;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.galvovex.sdk.DataAnalySdkInit;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMShareAPI;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化工具类、数据库、下载、分享和统计
 */
public class App extends Application {

    private static Context mContext;
    private static UMShareAPI umShareAPI;
    private static DataAnalySdkInit dataAnalysis;
    //标题字体
    private static Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getmContext works for any code that runs after this line.
        mContext = this;
        //工具类，数据库要用到 Utils.getApp()
        Utils.init(this);
        //应用数据库
        GreenDaoManager.getInstance();
        //下载库数据库
        com.cyrano.downloadlibrary.greendao.GreenDaoManager.getInstance().getSession();
        //下载，设置默认保存路径
        DownloadHelper.initFileDownloader(this);
        //分享、第三方登录
        umShareAPI = UMShareAPI.get(this);
        //推送：个推、极光
        PushManager.getInstance().initialize(this, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiPushIntentService.class);
        JPushInterface.init(this);
        //统计
        dataAnalysis = new DataAnalySdkInit(this, DataAnalysisUtils.appId);
    }

    public static Context getmContext() {
        return mContext;
    }

    public static UMShareAPI getUmShareAPI() {
        return umShareAPI;
    }

    public static DataAnalySdkInit getDataAnalysis() {
        return dataAnalysis;
    }

    public static Typeface getTypeface() {
        // Loaded from the bundled asset on first use and then cached. It reads mContext, so it
        // must not be called before onCreate.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/title_st.otf");
        }
        return typeface;
    }
}
