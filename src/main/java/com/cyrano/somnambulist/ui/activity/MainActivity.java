/*
 * Hosts the app's main screen: a bottom navigation bar that switches among fragments held in a
 * six-slot array, plus startup work driven by MainPresenter. The base lifecycle hooks initData,
 * initView, start and initListener set up the music control, the fragments, the presenter requests
 * and the listeners. The presenter reports back through the MainContract.View methods, which show
 * update, story and daily ad dialogs. A newer server version leads to a forced app update, and a
 * matching version leads to a patch download. Push events and ad clicks are routed to detail
 * activities by a type string, and the back key closes the newspaper page before a two-press exit.
 */
package com.cyrano.somnambulist.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.meituan.robust.PatchExecutor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PushExtraBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.bean.main.CostPerPopupBean;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.mvp.contract.MainContract;
import com.cyrano.somnambulist.mvp.presenter.MainPresenter;
import com.cyrano.somnambulist.robustutils.PatchManipulateImp;
import com.cyrano.somnambulist.robustutils.RobustCallBackSample;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.AdvertisingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.ui.dialog.StoryDialogFragment;
import com.cyrano.somnambulist.ui.fragment.CPPCCFragment;
import com.cyrano.somnambulist.ui.fragment.CommitteeMemberFragment;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;
import com.cyrano.somnambulist.ui.fragment.PersonFragment;
import com.cyrano.somnambulist.ui.fragment.VideoFragment;
import com.cyrano.somnambulist.ui.fragment.newspaper.NewspaperFragment;
import com.cyrano.somnambulist.updateapp.UpdateApp;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序主界面
 */
@BindEventBus
public class MainActivity extends BaseActivity implements MainContract.View,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Bottom bar whose selection drives onNavigationItemSelected; initBottomView styles it and
     * initListener attaches this activity as its listener.
     */
    @BindView(R.id.bnve)
    BottomNavigationViewEx mBnve;
    /**
     * Center bottom icon, reloaded through Glide by changeCenterBottomImage after every tab
     * change.
     */
    @BindView(R.id.civ_bottom_news)
    ImageView mBottomImage;

    /**
     * Created in start(); onNavigationItemSelected and onRequestPermissionsResult call it
     * directly, so they assume start() has already run.
     */
    private MainPresenter mPresenter;

    /**
     * Not assigned or read anywhere in this class.
     */
    private MeetingsDialog mUpdateDialog;
    /**
     * Set only by showUpdateDialog when the response carries version info; while it is still null,
     * every tab selection calls mPresenter.AlertInfo().
     */
    private VersionResponse mVersionResponse;
    /**
     * Server version string taken from mVersionResponse; updateApp returns early while it is
     * empty, which is the case whenever onResume runs before the version response arrives.
     */
    private String newVersionNum;

    /**
     * Indexed by the FIRST..SIX constants; setUpFragments fills every slot, and only SIX has no
     * bottom-bar item of its own.
     */
    private SupportFragment[] mFragments = new SupportFragment[6];

    // 第一个fragment
    private static final int FIRST = 0;
    // 第二个fragment
    private static final int SECOND = 1;
    // 第三个fragment
    private static final int THIRD = 2;
    // 第四个fragment
    private static final int FOURTH = 3;
    // 第五个fragment
    private static final int FIFTH = 4;
    // 第六个fragment
    private static final int SIX = 5;


    // 启动时广告类型值
    public static final String START_AD = "startAdInfo";
    // 打开某个Fragment
    public static final String JUMP_TO_NEWSPAPER = "JUMP_TO_NEWSPAPER";


    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always counts as more than 2000 ms after it.
     */
    private long firstTime = 0;
    /**
     * Index of the tab shown last, used as the start tab and as the return target when leaving the
     * newspaper page; it is only ever assigned FIRST through FIFTH, never SIX.
     */
    private int lastShowFragment = FIRST;


    /**
     * Static so that other screens can reach the same music control; initData replaces it each
     * time it runs, and getCmc returns it.
     */
    public static CustomMusicControl cmc;

    /**
     * Records the app-start event before the base class builds the view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DataAnalysisUtils.appStartEvent();

        // A translucent window pixel format lets the window content blend with what lies beneath
        // it.
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * After normal teardown, the FhfxUtil.isOne flag is cleared and System.exit(0) ends the whole
     * process, so no static state survives this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FhfxUtil.isOne = false;
        System.exit(0);
    }

    /**
     * Creates the music control bound to this activity and re-registers any interrupted download
     * with DownloadHelper.
     */
    @Override
    public void initData() {

        cmc = CustomMusicControl.newInstance(this);

        // 如果断点下载任务存在，注册监听
        DownloadHelper.resumeDownload();

    }

    /**
     * Builds the fragments first, because changeCenterBottomImage and initBottomView both use
     * lastShowFragment, which must match the tab that loadMultipleRootFragment shows.
     */
    @Override
    public void initView() {
        //主要是加载fragment
        setUpFragments();
        changeCenterBottomImage(lastShowFragment);

        // An empty color keeps the default icon tint; any other value must parse as a color.
        String selectColor = AppInfoManager.getSelectColor();
        initBottomView(mBnve, selectColor);

        // 接收传递过来的首页向导数据
        Serializable serializable = getIntent().getSerializableExtra("bean");

        // Switches the status bar icon style one second after setup, once the view has settled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changStatusIconColor(true);
            }
        }, 1000);

        // 获取底部导航条的实际高度
        mBnve.post(new Runnable() {
            // post() runs after layout, so mBnve.getTop() is measured; for example, a screen 1920
            // px high with the bar top at 1776 stores a height of 144.
            @Override
            public void run() {

                // 默认音乐播放器y坐标
                AppInfoManager.saveMusicPlayY(0);

                int screenHeight = ScreenUtils.getScreenHeight();
                // 默认底部导航条顶部y坐标
                AppInfoManager.saveNavigationHeight(screenHeight - mBnve.getTop());

            }
        });

    }

    /**
     * With an empty color, the icon tint is cleared so icons keep their own colors, and the text
     * color is left alone. Otherwise, checked items use the given color and all others use
     * #5D636C. A value Color.parseColor cannot read throws IllegalArgumentException from here.
     */
    private void initBottomView(BottomNavigationViewEx bnve, String color) {
        if (TextUtils.isEmpty(color)) {
            bnve.setItemIconTintList(null);
        } else {
            // State lists are matched in order: the checked spec wins first, and the second spec
            // acts as the fallback for every other state.
            ColorStateList cSListMy = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{0},
                    },
                    new int[]{
                            Color.parseColor(color),
                            Color.parseColor("#5D636C"),
                    }
            );
            bnve.setItemIconTintList(cSListMy);
            bnve.setItemTextColor(cSListMy);
        }

        // Turning off animation and both shifting modes keeps all items at a fixed width and
        // always shows their labels.
        bnve.enableAnimation(false);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(false);

        // Selects the bar item that matches the fragment loaded by setUpFragments.
        bnve.setCurrentItem(lastShowFragment);
    }

    /**
     * 加载fragment
     */
    private void setUpFragments() {

        // The field is initialized at declaration, so this only matters if the array was cleared
        // elsewhere.
        if (mFragments == null) {
            mFragments = new SupportFragment[6];
        }

        // 彻底卸载Fragment
        if (mFragments.length != 0) {
            // Removes any fragments from an earlier setup in one transaction before new instances
            // are made. On the first call every slot is null, so the transaction is empty.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0, len = mFragments.length; i < len; i++) {
                if (mFragments[i] != null) {
                    transaction.remove(mFragments[i]);
                }
            }
            transaction.commit();
        }


        // The slot order must match the FIRST..SIX constants, since tab switching, the back key
        // and onNewIntent all index by them.
        mFragments[FIRST] = NewsFragment.newInstance();
        mFragments[SECOND] = CommitteeMemberFragment.newInstance();
        mFragments[THIRD] = CPPCCFragment.newInstance();
        mFragments[FOURTH] = VideoFragment.newInstance();
        mFragments[FIFTH] = PersonFragment.newInstance();
        mFragments[SIX] = NewspaperFragment.newInstance();

        // Adds all six fragments to the container and shows only the one at lastShowFragment; the
        // rest stay hidden until showHideFragment swaps them.
        loadMultipleRootFragment(R.id.fl_container, lastShowFragment,
                mFragments[FIRST],
                mFragments[SECOND],
                mFragments[THIRD],
                mFragments[FOURTH],
                mFragments[FIFTH],
                mFragments[SIX]);

    }

    /**
     * Exposes the live array, not a copy, so callers see the instances that setUpFragments made.
     */
    public SupportFragment[] getFragments() {
        return mFragments;
    }

    /**
     * Starts the version check and the story request; their results come back through
     * showUpdateDialog and showCPPCCStory.
     */
    @Override
    public void start() {

        mPresenter = new MainPresenter(this);
        mPresenter.getModuleAppVersion();
        mPresenter.getCPPCCStory();

        // 检查启动时广告广告类型是否需要跳转
        checkAdJump();
    }

    /**
     * 确认广告类型是否跳转
     */
    private void checkAdJump() {

        // Reads the START_AD extra and goes on only when it holds an OpenAppAdInfo; null or any
        // other type returns at once.
        if (getIntent().hasExtra(START_AD)) {

            Serializable startAdInfo = getIntent().getSerializableExtra(START_AD);

            if (startAdInfo == null) {
                return;
            }

            if (!(startAdInfo instanceof OpenAppAdInfo)) {
                return;
            }

            OpenAppAdInfo adInfo = (OpenAppAdInfo) startAdInfo;

        }

    }

    /**
     * Requires setUpFragments to have filled slot 5 with a NewspaperFragment. A null slot makes
     * the call below throw, and another fragment type makes the cast throw.
     */
    @Override
    public void initListener() {
        //监听切换
        mBnve.setOnNavigationItemSelectedListener(this);

        NewspaperFragment newspaperFragment = (NewspaperFragment) mFragments[5];
        // The newspaper page's own back button first closes its number-picker popup if one is
        // open; otherwise it shows the last ordinary tab again.
        newspaperFragment.setOnBackClickListener(new NewspaperFragment.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (newspaperFragment.getmChooseNumbpopWindow() != null) {
                    newspaperFragment.getmChooseNumbpopWindow().dismiss();
                    newspaperFragment.setmChooseNumbpopWindow(null);
                } else {
                    showHideFragment(mFragments[lastShowFragment]);
                }
            }
        });

    }

    /**
     * Only the five item ids below are handled, so the newspaper slot is never chosen here. The
     * fifth tab switches the status icon style the other way. Always returning true keeps the
     * tapped item selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (mVersionResponse == null)
            mPresenter.AlertInfo();

        switch (item.getItemId()) {
            case R.id.i_one:
                changStatusIconColor(true);
                showHideFragment(mFragments[FIRST]);
                lastShowFragment = FIRST;
                break;
            case R.id.i_two:
                changStatusIconColor(true);
                showHideFragment(mFragments[SECOND]);
                lastShowFragment = SECOND;
                break;
            case R.id.i_three:
                changStatusIconColor(true);
                showHideFragment(mFragments[THIRD]);
                lastShowFragment = THIRD;
                break;
            case R.id.i_four:
                changStatusIconColor(true);
                showHideFragment(mFragments[FOURTH]);
                lastShowFragment = FOURTH;
                break;
            case R.id.i_five:
                changStatusIconColor(false);
                showHideFragment(mFragments[FIFTH]);
                lastShowFragment = FIFTH;
                break;
        }

        // Runs for every selection, so the center icon follows whichever tab was chosen.
        changeCenterBottomImage(lastShowFragment);
        return true;
    }

    /**
     * 设置默认显示页面
     *
     * @param postion
     */
    private void setCurrentItem(int postion) {

        // Ignores positions past the bar's item count, for example 5 on a five-item bar, to avoid
        // an out-of-range selection.
        if (postion >= mBnve.getItemCount()) {
            return;
        }

        mBnve.setCurrentItem(postion);
    }


    //切换中间底部按钮样式
    private void changeCenterBottomImage(int lastShowFragment) {
        // Index 2 is the THIRD tab, the center item. Only there is the selected icon loaded; every
        // other tab shows the default icon, with the bundled drawable as a placeholder while Glide
        // loads it.
        Object bottomIcon = lastShowFragment == 2 ? AppInfoManager.getCenterSelectedIcon() : AppInfoManager.getCenterDefaultIcon();
        Glide.with(this)
                .load(bottomIcon)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bottom_news_default))
                .into(mBottomImage);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When the newspaper page is visible, Back closes its number popup first, then its date
        // picker, and only after that returns to the last ordinary tab. The key is consumed in all
        // three cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //判断是否在报纸
            if (mFragments[5].isVisible()) {
                NewspaperFragment newspaperFragment = (NewspaperFragment) mFragments[5];

                //判断pop对话框是否是显示状态
                if (newspaperFragment.getmChooseNumbpopWindow() != null) {
                    newspaperFragment.resetTypeNumberDialog();
                } else if (newspaperFragment.getmDatePicker() != null) {
                    newspaperFragment.resetDatePicker();
                } else {
                    showHideFragment(mFragments[lastShowFragment]);
                }

                return true;
            }

            //两次退出程序
            long secondTime = System.currentTimeMillis();
            // The two-press exit works like this: a press more than 2000 ms after firstTime shows
            // the hint only while FhfxUtil.isFinish is true, and stores its time. For example,
            // presses at 10000 and 11500 ms are 1500 ms apart, so the second one logs the close
            // event and finishes.
            if (secondTime - firstTime > 2000) {
                if (FhfxUtil.isFinish) {
                    ToastUtils.showShort("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                }
            } else {
                DataAnalysisUtils.appCloseEvent();
                finish();
            }

        }
        // Reached for keys other than Back, after finish(), and when the hint is skipped because
        // FhfxUtil.isFinish is false.
        return super.onKeyUp(keyCode, event);
    }


    /**
     * No thread mode is given, so EventBus calls this on the posting thread. A download-library
     * event with source 8 selects bar position 2.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        if (event.getSource() == 8) {
            setCurrentItem(2);
        }
    }


    /**
     * 处理推送消息 点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPushMessage(com.cyrano.somnambulist.base.Event event) {
        // Only event codes 26 and 27 carry push data here, and the data must be a PushExtraBean
        // with a non-empty type. Any other value is ignored without a message.
        if (event.getCode() == 26 || event.getCode() == 27) {
            Object data = event.getData();
            if (data == null) {
                return;
            }
            if (data instanceof PushExtraBean) {
                final PushExtraBean bean = (PushExtraBean) data;
                if (TextUtils.isEmpty(bean.getArticleAttr()))
                    return;
                // Types 1, 2, 3 and 5 go through the presenter's resource check first, type 6
                // opens its page at once, and any other type does nothing.
                switch (bean.getArticleAttr()) {
                    case "1"://文字
                    case "2"://视频
                    case "3"://音频
                    case "5"://电子报
                        //检验 资源是否存在，若存在，直接跳转到详情页；若不存在，请求数据
                        mPresenter.checkResources(bean);
                        break;
                    case "6"://网创号
                        openMessageDetailActivity(bean);

                        break;
                    default:

                        break;
                }
            }
        }
    }

    /**
     * Maps the push type to a detail screen and passes articleId, class_id and module_id under
     * each screen's own extra keys. Type 6 passes articleId as the web address, and types 4 and 7
     * do nothing.
     */
    @Override
    public void openMessageDetailActivity(PushExtraBean pushExtraBean) {
        if (pushExtraBean == null || TextUtils.isEmpty(pushExtraBean.getArticleAttr()))
            return;
        switch (pushExtraBean.getArticleAttr()) {
            case "1"://文字
                startActivity(new Intent(MainActivity.this, NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", pushExtraBean.getArticleId())
                        .putExtra("articleClassId", pushExtraBean.getClass_id())
                        .putExtra("articleModuleId", pushExtraBean.getModule_id()));
                break;
            case "2"://视频
                startActivity(new Intent(MainActivity.this, NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", pushExtraBean.getModule_id())
                        .putExtra("videoClassId", pushExtraBean.getClass_id())
                        .putExtra("videoId", pushExtraBean.getArticleId()));
                break;
            case "3"://音频
                // The audio screen gets empty name and cover strings, so it has only the ids to go
                // on.
                startActivity(new Intent(MainActivity.this, NewsAudioDetailActivity.class)
                        .putExtra("theItemName", "")
                        .putExtra("theCoverUrl", "")
                        .putExtra("theItemModuleId", pushExtraBean.getModule_id())
                        .putExtra("theItemClassId", pushExtraBean.getClass_id())
                        .putExtra("theItemAudioId", pushExtraBean.getArticleId()));
                break;
            case "4":

                break;
            case "5"://电子报
                Intent intent = new Intent(MainActivity.this, NewspaperArticleReadDetailsActivity.class);
                intent.putExtra("newspaper_id", pushExtraBean.getArticleId());
                startActivity(intent);
                break;
            case "6":
                startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                        .putExtra("theWebUrl", pushExtraBean.getArticleId()));

                break;
            case "7":

                break;
        }
    }

    /**
     * 显示每日弹窗
     */
    @Override
    public void showEveryDayOnceAd(CostPerPopupBean costPerPopupBean) {

        // Shows nothing once the activity is finishing, so a late presenter response cannot attach
        // a dialog to a dying activity.
        if (isFinishing()) {
            return;
        }

        if (costPerPopupBean == null) {
            return;
        }

        // The dialog is tagged with its class name; a click in it is passed to popupAdClick for
        // routing.
        AdvertisingDialogFragment
                .newInstance()
                .setData(costPerPopupBean)
                .setAdClickListener(new AdvertisingDialogFragment.AdClickListener() {
                    @Override
                    public void adClick(CostPerPopupBean data) {
                        popupAdClick(data);
                    }
                })
                .show(getSupportFragmentManager(), AdvertisingDialogFragment.class.getName());
    }

    /**
     * 点击弹框广告
     */
    private void popupAdClick(CostPerPopupBean bean) {

        // Routes by link_type with the same screen mapping as openMessageDetailActivity, but
        // link_path takes the place of articleId. Types 4 and 7 do nothing, and an empty type
        // returns at once.
        if (TextUtils.isEmpty(bean.getLink_type()))
            return;
        switch (bean.getLink_type()) {
            case "1"://文字
                startActivity(new Intent(MainActivity.this, NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", bean.getLink_path())
                        .putExtra("articleClassId", bean.getClass_id())
                        .putExtra("articleModuleId", bean.getModule_id()));
                break;
            case "2"://视频
                startActivity(new Intent(MainActivity.this, NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", bean.getModule_id())
                        .putExtra("videoClassId", bean.getClass_id())
                        .putExtra("videoId", bean.getLink_path()));
                break;
            case "3"://音频
                startActivity(new Intent(MainActivity.this, NewsAudioDetailActivity.class)
                        .putExtra("theItemName", "")
                        .putExtra("theCoverUrl", "")
                        .putExtra("theItemModuleId", bean.getModule_id())
                        .putExtra("theItemClassId", bean.getClass_id())
                        .putExtra("theItemAudioId", bean.getLink_path()));
                break;
            case "4":

                break;
            case "5"://电子报
                Intent intent = new Intent(MainActivity.this, NewspaperArticleReadDetailsActivity.class);
                intent.putExtra("newspaper_id", bean.getLink_path());
                startActivity(intent);
                break;
            case "6"://H5

                startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                        .putExtra("theWebUrl", bean.getLink_path()));

                break;
            case "7":

                break;
        }
    }

    /**
     * 更新服务版本
     */
    @Override
    public void showUpdateDialog(VersionResponse mVersionResponse) {

        // Needs a result that carries version info; any other response leaves mVersionResponse and
        // newVersionNum unchanged.
        if (isFinishing()) {
            return;
        }

        try {
            if (mVersionResponse != null && mVersionResponse.getResult() != null
                    && mVersionResponse.getResult().getVersion_info() != null) {
                this.mVersionResponse = mVersionResponse;
                newVersionNum = this.mVersionResponse.getResult().getVersion_info().getVersion_num();
                String appVersion = FhfxUtil.getAppVersion(MainActivity.this);

                // A server version above the app's starts a forced update unless FhfxUtil.isOne is
                // set, in which case onResume triggers updateApp instead. Equal versions look for
                // a patch, and a lower server version does nothing.
                int versionOrder = compareVersion(newVersionNum, appVersion);
                if (versionOrder > 0) {
                    if (!FhfxUtil.isOne) {
                        updateApp();
                    }
                } else if (versionOrder == 0) {
                    getPatchFromService(mVersionResponse.getResult().getVersion_info());
                }
            }

        } catch (Exception e) {
            // Any exception in this block, including NumberFormatException from compareVersion on
            // a non-numeric part, is only printed, and no dialog appears.
            e.printStackTrace();
        }

    }

    /**
     * Compares version strings part by part as integers, treating missing parts as 0, and returns
     * -1, 0 or 1. For example, "1.10" against "1.9" gives 1 because 10 > 9, and "1.2" against
     * "1.2.0" gives 0.
     */
    private int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Goes on only when both the patch name and the download path are non-empty. It asks for
     * storage read and write permission, and only a grant leads to runRobust; a denial does
     * nothing.
     */
    @SuppressLint("CheckResult")
    private void getPatchFromService(VersionResponse.ResultBean.VersionInfo versionInfo) {
        if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getPatchName()) && !TextUtils.isEmpty(versionInfo.getPatchDownloadPath())) {

            RxPermissions rxPermissions = new RxPermissions(this);

            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), false, 100)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Boolean granted) {
                            if (granted) {
                                runRobust(versionInfo.getPatchName(), versionInfo.getPatchDownloadPath());
                            }
                        }
                    });
        }
    }

    /**
     * 热更新使用
     *
     * @param patchName 补丁名称
     * @param pathName  补丁路径
     */
    private void runRobust(String patchName, String pathName) {
        // PatchManipulateImp receives the patch name and path, RobustCallBackSample receives the
        // executor's callbacks, and start() launches the executor with the application context.
        PatchExecutor patchExecutor = new PatchExecutor(getApplicationContext(), new PatchManipulateImp(patchName, pathName), new RobustCallBackSample());
        patchExecutor.start();
    }

    /**
     * An empty story text moves straight on to the daily ad request. Otherwise the story dialog is
     * posted 200 ms later on the decor view, and this path makes no daily ad request.
     */
    @Override
    public void showCPPCCStory(String title, String info) {

        if (isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(info)) {
            getEveryDayPopUpAds();
        } else {

            if (getWindow() == null || getWindow().getDecorView() == null) {
                return;
            }

            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStoryDialog(title, info);
                }
            }, 200L);

        }
    }

    /**
     * 两会故事对话框
     */
    private void showStoryDialog(final String title, final String info) {

        // Checked again because the 200 ms delay leaves time for the activity to start finishing.
        if (isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(info)) {
            return;
        }

        StoryDialogFragment
                .newInstance(title, info)
                .show(getSupportFragmentManager(), StoryDialogFragment.class.getName());

    }

    /**
     * Does nothing if start() has not yet created the presenter; the result arrives through
     * showEveryDayOnceAd.
     */
    @Override
    public void getEveryDayPopUpAds() {
        if (mPresenter != null) {
            mPresenter.getEveryDayAdInformation();
        }
    }


    /**
     * When FhfxUtil.isOne is set, every resume shows the forced update again. Half a second later,
     * if audio is playing, the music control view is refreshed and shows the current track name.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (FhfxUtil.isOne) {
            updateApp();
        }

        if (cmc != null && mBottomImage != null) {
            mBottomImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cmc != null && cmc.isPlaying()) {
                        cmc.CustomViewControlStart(cmc.isPlaying());
                        cmc.showAudioPlayName();
                    }
                }
            }, 500);
        }
    }

    /**
     * 更新应用
     */
    private void updateApp() {
        // The guards require the version string, the response, its result, its version info and a
        // non-empty download address; any one missing means no update prompt.
        if (TextUtils.isEmpty(newVersionNum)) {
            return;
        }

        if (mVersionResponse == null) {
            return;
        }

        if (mVersionResponse.getResult() == null) {
            return;
        }

        if (mVersionResponse.getResult().getVersion_info() == null) {
            return;
        }

        if (TextUtils.isEmpty(mVersionResponse.getResult().getVersion_info().getDownload_address())) {
            return;
        }

        // The 100 ms delay builds the update request only after the current call returns. The null
        // check repeats because the fields can change in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newVersionNum == null || mVersionResponse.getResult().getVersion_info().getDownload_address() == null) {
                    return;
                }
                // The request code 1001 given to checkBy is also handled in
                // onRequestPermissionsResult, which asks the presenter for the version again.
                // isForce(true) marks the update as mandatory.
                UpdateApp
                        .from(MainActivity.this)
                        .checkBy(1001)
                        .serverVersionCode(1)
                        .serverVersionName(newVersionNum)
                        .apkPath(mVersionResponse.getResult().getVersion_info().getDownload_address())
                        .updateInfo("发现新版本，不升级将不能使用\n\n是否升级？")
                        .downloadBy(1003)
                        .isForce(true)
                        .update();
            }
        }, 100);
    }

    @Override
    public int getResId() {
        return R.layout.activity_main;
    }

    /**
     * Code 1001 re-runs the version request. Codes 4 and 10010 send 0x64 to UpdateApp when the
     * first permission is granted. A denial of 10010 opens the unknown-sources settings page with
     * request code 10012.
     */
    @Override
    public void onRequestPermissionsResult(int requestCodeChanel, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCodeChanel, permissions, grantResults);
        switch (requestCodeChanel) {
            case 1001:
                mPresenter.getModuleAppVersion();
                break;
            case 4:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    UpdateApp.send(this, 0x64);
                }
                break;
            case 10010:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateApp.send(this, 0x64);
                } else {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 10012);
                }
                break;
        }
    }

    /**
     * Forwards every result to CommitteeMemberFragment if it is present. Code 10012, returning
     * from the unknown-sources settings, sends 0x64 to UpdateApp whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommitteeMemberFragment fragment = findFragment(CommitteeMemberFragment.class);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 10012) {
            UpdateApp.send(MainActivity.this, 0x64);
        }
    }

    //跳转指定界面
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean jumpNewsDetails = intent.getBooleanExtra(JUMP_TO_NEWSPAPER, false);

        if (jumpNewsDetails) {
            showHideFragment(mFragments[SIX]);
        }
    }

    /**
     * Returns the static control that initData created, which is null until initData has run.
     */
    public CustomMusicControl getCmc() {
        return cmc;
    }
}
