/*
 * Splash screen that decides what to show before MainActivity opens. Once the three runtime
 * permissions are granted, execute either shows a three-page first-run guide or asks
 * LoadingPresenter for ads, then reacts to the LoadingContract.View callbacks showAd and
 * seekToMainActivityDelay. showAd branches on the first ad's type into a GIF, a video or a
 * rotation of still images. Countdowns run on a plain thread (TimeRunnable) that lowers time once
 * a second and sends ticks to the static JumpHandler, which updates the skip label and opens
 * MainActivity at zero. The static ad_num and i, with the instance fields time and isv, are the
 * state these pieces share.
 */
package com.cyrano.somnambulist.function.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.adapter.LoadingAdapter;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.loading.presenter.LoadingContract;
import com.cyrano.somnambulist.function.loading.presenter.LoadingPresenter;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.robustutils.PatchManipulateImp;
import com.cyrano.somnambulist.robustutils.RobustCallBackSample;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.view.TextureVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 启动页
 */
public class LoadingActivity extends AppCompatActivity implements LoadingContract.View {


    private static final String TAG = "LoadingActivity";
    /**
     * Patch redirect passed to PatchProxy.proxy at the start of every method; when the returned
     * result reports isSupported, the method returns at once and its own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager mShowOnce;

    private ConstraintLayout imgLayout;

    private ImageView mImgLoading;

    private TextureVideoView mLoadingVideoView;
    private TextView tvTimer;
    /**
     * Seconds left on the current countdown. The main thread sets it (3 with no ads, stay time + 1
     * per image ad), and the TimeRunnable thread lowers it once per tick.
     */
    private int time = 0;
    /**
     * Number of ads from the last showAd call. It is static, so JumpHandler and TimeRunnable read
     * it directly, and it stays 0 until showAd sets it.
     */
    public static int ad_num;
    /**
     * Index of the next image ad to show; showImageAd's runnable advances it. Static, so the skip
     * listener, JumpHandler and TimeRunnable all read the same value.
     */
    public static int i;
    /**
     * Stays true until the first image ad starts a countdown thread. Turning false both blocks
     * further threads and lets TimeRunnable keep looping while image ads remain.
     */
    boolean isv = true;

    /**
     * Main-thread handler that schedules the image-ad rotation; onDestroy removes its callbacks
     * and sets it to null.
     */
    private Handler handler = new Handler();
    Runnable runnable;

    /**
     * Static so the TimeRunnable thread can read the current instance on every tick; each
     * countdown entry point replaces it before a thread starts.
     */
    private static JumpHandler jumpHandler;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,598,new Class[]{Bundle.class},void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 已有实例被带到前台时直接结束该Activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips inflating the layout and the permission request for an instance
            // that is already finishing.
            finish();
            return;
        }

        setContentView(R.layout.activity_loading);
        mShowOnce = (ViewPager) findViewById(R.id.show_once);
        imgLayout = findViewById(R.id.guide_img);
        mImgLoading = (ImageView) findViewById(R.id.img_loading);
        mLoadingVideoView = findViewById(R.id.video_loading);
        // The bundled start image fills mImgLoading while permissions are pending; showImageAd
        // later reuses this drawable as its placeholder.
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_start)
                .into(mImgLoading);
        tvTimer = findViewById(R.id.tv_timer);
        //获取权限
        requestPermissions();
    }


    /**
     * 打印屏幕尺寸
     */

    private void getSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,599,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        Log.e(">>>>>>>", "getSize: " + getResources().getDisplayMetrics().widthPixels + "  " + getResources().getDisplayMetrics().heightPixels);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,600,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits one Boolean, true only when all three permissions are granted. observeOn
        // the main thread means execute runs where it can touch views.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void accept(@NonNull Boolean granted){
                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{granted},this,changeQuickRedirect,false,611,new Class[]{Boolean.class},void.class);
                        if(patchProxyResult.isSupported){
                            return;
                        }
                        if (granted) {
                            //获取启动页所需权限 后方可执行下面的请求
                            execute();
                        } else {
                            // Denying any permission closes the splash without opening
                            // MainActivity.
                            finish();
                        }
                    }
                });

    }

    private void execute() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,601,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        LoadingPresenter loadingPresenter = new LoadingPresenter(this);
        //初始化配置数据
        loadingPresenter.getAppConfig();
        SettingsSharedPreferences settingsSharedPreferences = new SettingsSharedPreferences(this);
        //设置默认显示第一次的页面
        if (settingsSharedPreferences.getIsfirst()) {
            settingsSharedPreferences.setIsfirst(false);
            showFirstPages();
        } else {
            //显示非第一页的页面
            if (mShowOnce != null) {
                mShowOnce.setVisibility(View.GONE);
            }
            if (imgLayout != null) {
                imgLayout.setVisibility(View.VISIBLE);
            }
            if (mImgLoading != null) {
                mImgLoading.setVisibility(View.VISIBLE);
            }
            // Ads are requested only on launches after the first; on the first launch, the guide
            // pages replace them.
            loadingPresenter.getAd();
        }
        if (tvTimer != null) {
            if (tvTimer.getVisibility() == View.GONE) {
                tvTimer.setVisibility(View.VISIBLE);
            }
            tvTimer.setText("跳过");
            // Default skip action; seekToMainActivityDelay, showAd and adSeekToMainActivityDelay
            // each replace this listener later.
            tvTimer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View v) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,612,new Class[]{View.class},void.class);
                    if(patchProxyResult.isSupported){
                        return;
                    }
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            });
        }
        //使用热修复补丁
        useRobustPatch();
    }

    /**
     * 显示第一次加载的页面
     */
    private void showFirstPages() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,602,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        // If the layout has no show_once pager, this returns before touching imgLayout, so the
        // splash image stays visible.
        if (mShowOnce == null) {
            return;
        }
        mShowOnce.setVisibility(View.VISIBLE);
        imgLayout.setVisibility(View.GONE);
        ImageView[] views = new ImageView[3];
        for (int i = 0; i < views.length; i++) {

            ImageView imageView = new ImageView(this);
            views[i] = imageView;
            // Only the third page's image is clickable, so the guide can be left only from its
            // last page or through the skip label.
            if (i== views.length-1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View v) {
                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,613,new Class[]{View.class},void.class);
                        if(patchProxyResult.isSupported){
                            return;
                        }
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                });
            }
        }


        LoadingAdapter loadingAdapter = new LoadingAdapter(views);
        mShowOnce.setAdapter(loadingAdapter);
        // A limit of 2 keeps all three pages attached, since no page is more than two away from
        // any other.
        mShowOnce.setOffscreenPageLimit(2);
    }

    /**
     * 跳转方式1：无广告时3s跳转进主页
     */
    @Override
    public void seekToMainActivityDelay() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,603,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        // Example: time 3 makes the thread tick three times, showing "2S跳过", "1S跳过" and then "跳过".
        // At 0, with ad_num still 0, JumpHandler opens MainActivity.
        time = 3;
        if (tvTimer.getVisibility() == View.GONE) {
            tvTimer.setVisibility(View.VISIBLE);
        }
        jumpHandler = new JumpHandler(this);
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            //跳过时
            @Override
            public void onClick(View v) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,614,new Class[]{View.class},void.class);
                if(patchProxyResult.isSupported){
                    return;
                }
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });
        //倒计时结束后执行跳转
        TimeRunnable timeRunnable = new TimeRunnable();
        // A separate thread is used because TimeRunnable blocks in Thread.sleep; its messages
        // reach jumpHandler, which was created here on the main thread.
        new Thread(timeRunnable).start();
    }


    /**
     * 跳转方式2：有广告时
     * 因为在ad中已经对time进行了判断
     */
    public void adSeekToMainActivityDelay() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,604,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        if (tvTimer.getVisibility() == View.GONE) {
            tvTimer.setVisibility(View.VISIBLE);
        }
        // The thread reads the static field on each tick, so after this swap a running countdown
        // reports to the new handler.
        if (jumpHandler != null) {
            jumpHandler = null;
        }
        jumpHandler = new JumpHandler(this);
        // This replaces the listener set in showAd, so once an image ad is shown, a tap opens
        // MainActivity without the startAdInfo extra.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,615,new Class[]{View.class},void.class);
                if(patchProxyResult.isSupported){
                    return;
                }
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });
        // showImageAd calls this once per image, but only the first call starts a thread. That
        // thread keeps running across images because isv is now false and its loop waits for i to
        // reach ad_num.
        if (isv) {
            isv = false;
            TimeRunnable timeRunnable = new TimeRunnable();
            new Thread(timeRunnable).start();
        }
    }

    @Override
    public void showAd(List<OpenAppAdInfo> adInfoList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{adInfoList},this,changeQuickRedirect,false,605, new Class[]{List.class},void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Reset on every call so that index and count describe this list. A later list overwrites
        // the values the handler and thread see.
        ad_num = adInfoList.size();
        i = 0;

        tvTimer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,616,new Class[]{View.class},void.class);
                if(patchProxyResult.isSupported){
                    return;
                }
                 // i is read at tap time, so it may already point past the image being shown. When
                 // it equals the list size, get throws and the catch opens MainActivity without
                 // the extra.
                 try {
                    mLoadingVideoView.pause();
                     startActivity(new Intent(LoadingActivity.this, MainActivity.class)
                             .putExtra("startAdInfo", (Serializable) adInfoList.get(i)));
                } catch (Exception e) {
                    ActivityUtils.startActivity(MainActivity.class);
                }

                finish();
            }
        });

        // The list must not be empty, since get(0) throws otherwise. Only the first ad's type
        // picks the branch, even when the list holds several ads.
        OpenAppAdInfo startAdInfo = adInfoList.get(0);
             /* 根据不同的广告类型做相应处理
             * 1：静态图片 2：动态图片 3:视频
             */
            String ad_type = startAdInfo.getAd_type();
            if ("2".equals(ad_type)) {
                loadOneTimeGif(startAdInfo);
            } else if ("3".equals(ad_type)) {
                loadVideo(startAdInfo);
            } else {
                // Any type other than "2" or "3", including null, is treated as a static image
                // list.
                showImageAd(adInfoList);
            }
    }

    private void loadVideo(OpenAppAdInfo startAdInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{startAdInfo},this,changeQuickRedirect,false,606, new Class[]{OpenAppAdInfo.class},void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        // With no media address there is nothing to play, so the splash goes straight to
        // MainActivity.
        if (TextUtils.isEmpty(startAdInfo.getAd_cover())) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            mLoadingVideoView.setScaleType(TextureVideoView.ScaleType.CENTER_FIT);
            mLoadingVideoView.setDataSource(startAdInfo.getAd_cover());
            mLoadingVideoView.play();
            mLoadingVideoView.setListener(new TextureVideoView.MediaPlayerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onVideoPrepared() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,617,new Class[0],void.class);
                    if(patchProxyResult.isSupported){
                        return;
                    }
                    // The splash image stays on top until the player reports it is prepared, which
                    // avoids showing an empty video surface.
                    mImgLoading.setVisibility(View.GONE);
                    mLoadingVideoView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onVideoEnd() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,618,new Class[0],void.class);
                    if(patchProxyResult.isSupported){
                        return;
                    }
                    // Reaching the end of the video opens MainActivity; the skip label is the only
                    // way to leave sooner.
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            });
        }
    }

    /**
     * 显示一次性的gif 其实就是动态图片
     */
    private void loadOneTimeGif(OpenAppAdInfo startAdInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{startAdInfo},this,changeQuickRedirect,false,607, new Class[]{OpenAppAdInfo.class},void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        if (TextUtils.isEmpty(startAdInfo.getAd_cover())) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            // The splash ends when ImageLoadUtil reports the one-time play has finished, through
            // gifPlayComplete.
            ImageLoadUtil.loadOneTimeGif(this, startAdInfo.getAd_cover(), mImgLoading, new ImageLoadUtil.GifListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void gifPlayComplete() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,619,new Class[0],void.class);
                    if(patchProxyResult.isSupported){
                        return;
                    }
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }
            });
        }
    }

    /**
     * 显示静态图片
     */
    private void showImageAd(List<OpenAppAdInfo> adInfoList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{adInfoList},this,changeQuickRedirect,false,608, new Class[]{List.class},void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        // Reposts itself once per ad, each after that ad's stay time + 1 seconds. When i reaches
        // the list size, it does nothing and the chain stops.
        runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,620,new Class[0],void.class);
                if(patchProxyResult.isSupported){
                    return;
                }
                if (i < adInfoList.size()) {
                    // getStayTime must be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException. Example: "2" gives time 3 and a repost 3000 ms later.
                    time = Integer.parseInt(adInfoList.get(i).getStayTime()) + 1;
                    handler.postDelayed(this, time * 1000);
                    // Skipping both caches makes each cover load fresh; the current drawable as
                    // placeholder and dontAnimate keep the old image on screen until the new one
                    // replaces it.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(mImgLoading.getDrawable())
                            .dontAnimate()
                            .skipMemoryCache(true);
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(adInfoList.get(i).getAd_cover())
                            .apply(requestOptions)
                            .into(mImgLoading);
                    // Called before i++, so the countdown starts while i still indexes the image
                    // just loaded.
                    adSeekToMainActivityDelay();
                    //让存在多个开屏的图片显示
                    i++;
                }
            }
        };
        // Posting with no delay puts the first image on the handler queue instead of running it
        // inline.
        handler.postDelayed(runnable,0);
    }

    //使用热修复补丁
    private void useRobustPatch() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,609,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        // Patch name comes from the app-wide settings; with none stored, no patch is loaded.
        String nowPatchName = AppInfoManager.getSettingsSharedPreferences().getNowPatchName();
        if (TextUtils.isEmpty(nowPatchName)) {
            return;
        }
        // The stored name and an empty string go to PatchManipulateImp, and the executor is
        // started with RobustCallBackSample as its callback.
        new PatchExecutor(getApplicationContext(), new PatchManipulateImp(nowPatchName, ""), new RobustCallBackSample()).start();
    }

    @Override
    public void onDestroy() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,610,new Class[0],void.class);
        if(patchProxyResult.isSupported){
            return;
        }
        super.onDestroy();
        // Clearing the static handler makes TimeRunnable drop later ticks, since it checks for
        // null before sending.
        jumpHandler = null;
        if(handler!=null) {
            // Stops the pending image-ad repost, so no further images load after destruction.
            handler.removeCallbacks(runnable);
            handler = null;
        }
        runnable = null;
    }


    /**
     * Static with a WeakReference so that queued tick messages do not keep a destroyed activity
     * alive; ticks arriving after the activity is collected are ignored.
     */
    private static class JumpHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<LoadingActivity> view;

        public JumpHandler(LoadingActivity view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,621,new Class[]{Message.class},void.class);
            if(patchProxyResult.isSupported){
                return;
            }
            if (msg.what == 1 && view != null && view.get() != null) {
                if (view.get().time != -1) {
                    // Example: time 2 shows "2S跳过", and time 0 shows "跳过".
                    view.get().tvTimer.setText(view.get().time != 0 ? view.get().time + "S" + "跳过" : "跳过");
                } else {
                    view.get().tvTimer.setText("跳过");
                }
                if (view.get().time == 0) {
                    // Opens MainActivity at zero when showAd set no ads, or when every image has
                    // been shown. Example: one image ad has already moved i to 1 = ad_num. With
                    // two image ads, the first zero arrives while i is 1, so the thread waits for
                    // the next image.
                    if (LoadingActivity.ad_num == 0) {
                        ActivityUtils.startActivity(MainActivity.class);
                        view.get().finish();
                    } else if (i == ad_num) {
                        ActivityUtils.startActivity(MainActivity.class);
                        view.get().finish();
                    }
                }
            }
        }

    }

    /**
     * Runs on its own thread and reads the outer time field. If time is 0 or less at start and no
     * image ad is still pending, no tick is sent.
     */
    private class TimeRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void run() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,622,new Class[0],void.class);
            if(patchProxyResult.isSupported){
                return;
            }
            // Example with one image of stay time "2": isv is false and i is already 1 = ad_num,
            // so only time > 0 keeps the loop going. Ticks at 2, 1 and 0 end it.
            while (time > 0 || (!isv && i < ad_num && !isFinishing())) {
                try {
                    Thread.sleep(1000);
                    // With image ads still pending, the loop can keep going at time 0. Ticks then
                    // leave time at 0 and only repeat the zero check until i reaches ad_num.
                    if (time > 0) {
                        time--;
                    }
                    Message message = new Message();
                    message.what = 1;
                    if (jumpHandler != null) {
                        jumpHandler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; the loop condition is checked again and
                    // the countdown carries on.
                    e.printStackTrace();
                }
            }
        }

    }
}
