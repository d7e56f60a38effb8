/*
 * Exercises MainActivity after a full launch through the loading screen. It covers the five tabs
 * with their first server data and the double back press that leaves. It also covers the update
 * dialogs with the package download, the daily story versus the popup ad, the ad's routes by link
 * type, a restored open ad, and the publishing-house dialog behind the logos. Before a launch, the
 * backend seed is edited to choose the branch. Dialog fragments are found by their class name used
 * as tag, and on-screen text by walking the visible views.
 */
package com.cyrano.somnambulist.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.sharepreferences.AppConfigSharedPreferences;
import com.cyrano.somnambulist.function.bean.main.CostPerPopupBean;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.AdvertisingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.ui.dialog.StoryDialogFragment;
import com.cyrano.somnambulist.updateapp.UpdateApp;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends JobTestBase {

    /** The launch as a user makes it: permissions granted, the first-run guide's last page. */
    private static MainActivity launchMain() {
        // Each call builds a fresh launch through the loading screen and returns the started
        // MainActivity.
        return launchMainScreen().get();
    }


    /**
     * Depth-first search for a visible TextView whose text equals the given text exactly. A hidden
     * group hides all its descendants, and a null view, such as a fragment's before it exists,
     * gives false.
     */
    private static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static DialogFragment dialog(MainActivity main, Class<? extends DialogFragment> type) {
        // Dialog fragments are added under their class's full name as tag. The result is null
        // until the activity has added one.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void fiveTabsLoadTheirRootScreensAndBackTwiceLeaves() {
        MainActivity main = launchMain();
        // The five bottom items, in the same order as getFragments(), so index i pairs a tab with
        // its root fragment.
        int[] items = {R.id.i_one, R.id.i_two, R.id.i_three, R.id.i_four, R.id.i_five};
        // 每个底部标签的根页面从服务器取到的第一批数据
        String[] firstData = {"要闻", "故事", "推荐", "视频新闻", "用户认证"};
        ImageView centre = main.findViewById(R.id.civ_bottom_news);
        for (int i = 0; i < items.length; i++) {
            // Kept to detect the centre icon's replacement. The check is by identity, so any new
            // drawable object counts as a change.
            Object before = centre.getDrawable();
            main.findViewById(items[i]).performClick();
            // Runs the tab switch before the root fragment's visibility is checked.
            idle();
            Fragment root = main.getFragments()[i];
            String text = firstData[i];
            idleUntil(text, () -> root.isVisible() && shows(root.getView(), text));
            if (i == 2 || i == 3) {
                // 中间图标随政协标签切换
                idleUntil("the centre icon", () -> centre.getDrawable() != before);
            }
        }
        // the server's version equals the app's: no update dialog
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Two back presses sent back to back: the first only shows the toast, and the second, with
        // no time passed, finishes the screen.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOpensTheUpdateDialogAndDownloadsThePackage() {
        // A server version above the app's makes the launch offer an update.
        backend.store().seed().getAsJsonObject("version").addProperty("version_num", "1.2");
        // The package is written to external storage, which is reported as mounted here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric runs no bound service by itself: FileDownloader's service, as the manifest declares it
        Intent service = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // The service is created in-process and its binder is registered for that component, so
        // FileDownloader's bindService connects.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(), binder);
        MainActivity main = launchMain();
        idleUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", ((TextView) hint.findViewById(R.id.titleStr)).getText().toString());
        assertEquals("发现新版本，不升级将不能使用\n\n是否升级？", ((TextView) hint.findViewById(R.id.textTitle)).getText().toString());
        // onWifi is not called, so after agreeing a second confirmation dialog follows.
        hint.findViewById(R.id.btn_agree_high_opion).performClick();
        idle();
        // 非WiFi时再确认一次
        AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", ((TextView) mobile.findViewById(R.id.titleStr)).getText().toString());
        mobile.findViewById(R.id.btn_agree_high_opion).performClick();
        idle();
        // The download dialog stays open until the download ends, which the next wait relies on.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载中", ((TextView) loading.findViewById(R.id.titleStr)).getText().toString());
        File apk = new File(UpdateApp.downloadUpdateApkFilePath);
        // FileDownloader hands its callbacks to the main thread in timed batches: let the clock run
        idleUntil("the package download", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !loading.isShowing();
        });
        // The file name is the failure message, to show which package was checked.
        assertTrue(apk.getName(), apk.isFile() && apk.length() > 0);
        // The package name carries the server's version, 1.2.
        assertTrue(apk.getName().endsWith("_1.2.apk"));
    }

    /** 服务器版本 1.10 比应用的 1.1 新，同样提示升级 */
    @Test
    public void versionOneTenIsNewerThanOneOneAndOpensTheUpdateDialog() {
        // As decimals, 1.10 and 1.1 are equal. The dialog is expected because the parts are
        // compared as separate numbers, 10 against 1.
        backend.store().seed().getAsJsonObject("version").addProperty("version_num", "1.10");
        launchMain();
        idleUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("版本更新", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.titleStr)).getText().toString());
    }

    @Test
    public void dailyStoryShowsTheServersStory() {
        MainActivity main = launchMain();
        // The seed has a story, so its dialog opens and no popup ad is added.
        idleUntil("the story dialog", () -> dialog(main, StoryDialogFragment.class) != null);
        View story = dialog(main, StoryDialogFragment.class).getDialog().getWindow().getDecorView();
        idleUntil("the story text", () -> shows(story, "每日故事：一张提案的旅程"));
        assertTrue(shows(story, "一份提案从调研、撰写到办理落实，凝聚着委员的心血与智慧。"));
        assertNull(dialog(main, AdvertisingDialogFragment.class));
    }

    @Test
    public void withoutAStoryThePopupAdShowsAndItsTapOpensTheArticle() {
        // Without a story in the seed, the main screen shows the popup ad instead.
        backend.store().seed().remove("story");
        MainActivity main = launchMain();
        idleUntil("the popup ad", () -> dialog(main, AdvertisingDialogFragment.class) != null);
        // The extra idle lets the dialog fragment build its dialog before its views are used.
        idle();
        dialog(main, AdvertisingDialogFragment.class).getDialog().findViewById(R.id.advertising).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article, class and module ids come from the seeded popup ad.
        assertEquals("1002", article.getStringExtra("articleId"));
        assertEquals("31", article.getStringExtra("articleClassId"));
        assertEquals("1", article.getStringExtra("articleModuleId"));
    }

    /** The system restores the screen with the ad still open (the process was let go): its close button still closes it. */
    @Test
    public void aRestoredPopupAdStillCloses() {
        backend.store().seed().remove("story");
        ActivityController<MainActivity> controller = launchMainScreen();
        idleUntil("the popup ad", () -> dialog(controller.get(), AdvertisingDialogFragment.class) != null);
        idle();
        // the ad is shown once: the restored screen gets no second one
        backend.store().seed().getAsJsonObject("ads").remove("popup");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // setup(saved) recreates the screen from the saved bundle, which holds the dialog
        // fragment's state.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, controller.getIntent()).setup(saved).get();
        DialogFragment ad = dialog(restored, AdvertisingDialogFragment.class);
        assertTrue(ad.getDialog().isShowing());
        ad.getDialog().findViewById(R.id.img_close).performClick();
        assertFalse(ad.getDialog().isShowing());
    }

    @Test
    public void popupAdRoutesByLinkType() {
        MainActivity main = launchMain();
        // Each row holds the link_type, the link_path, the expected screen, and the extra that
        // must carry link_path.
        String[][] routes = {
                {"2", "3001", NewspaperVideoDetailsActivity.class.getName(), "videoId"},
                {"3", "4001", NewsAudioDetailActivity.class.getName(), "theItemAudioId"},
                {"5", "5001", NewspaperArticleReadDetailsActivity.class.getName(), "newspaper_id"},
                {"6", backend.baseUrl() + "page/site.html", WebViewActivity.class.getName(), "theWebUrl"},
        };
        for (String[] route : routes) {
            JsonObject ad = new JsonObject();
            ad.addProperty("link_type", route[0]);
            ad.addProperty("link_path", route[1]);
            ad.addProperty("class_id", "31");
            ad.addProperty("module_id", "1");
            // The ad is shown by a direct call with a bean parsed from JSON, without going through
            // the server's popup.
            main.showEveryDayOnceAd(new Gson().fromJson(ad, CostPerPopupBean.class));
            idle();
            dialog(main, AdvertisingDialogFragment.class).getDialog().findViewById(R.id.advertising).performClick();
            idle();
            // Taking each started intent off the queue keeps the next round from reading an old
            // one.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(route[2], next.getComponent().getClassName());
            assertEquals(route[1], next.getStringExtra(route[3]));
            if (route[0].equals("6")) {
                WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
                // The WebView is the first child of web_content, and the URL it loaded last must
                // be the link path.
                assertEquals(route[1], shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_content)).getChildAt(0)).getLastLoadedUrl());
            }
        }
        // 类型 4、7 与空类型不跳转
        JsonObject ad = new JsonObject();
        // Only type 4 is tried here, with no other field set.
        ad.addProperty("link_type", "4");
        main.showEveryDayOnceAd(new Gson().fromJson(ad, CostPerPopupBean.class));
        idle();
        dialog(main, AdvertisingDialogFragment.class).getDialog().findViewById(R.id.advertising).performClick();
        // Null because every earlier start was already taken off the queue.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newsAndCppccLogosOpenThePublishingHouseDialog() {
        MainActivity main = launchMain();
        // Waits for the stored company description, since the dialog shows the company info.
        idleUntil("the app config", () -> !new AppConfigSharedPreferences().getAppCompanyInfo().getDescription().isEmpty());
        // The third tab is selected before the loop, so its root fragment has a view to click.
        main.findViewById(R.id.i_three).performClick();
        idle();
        for (int tab : new int[]{0, 2}) {
            Fragment root = main.getFragments()[tab];
            root.getView().findViewById(R.id.icon_logo).performClick();
            idle();
            // The dialog sits in the tab fragment's child fragment manager, where the
            // activity-level dialog lookup would not find it.
            DialogFragment house = (DialogFragment) root.getChildFragmentManager()
                    .findFragmentByTag(PublishingHouseInformationDialogFragment.class.getName());
            assertNotNull(house);
            // The company name shown comes from the seeded app config.
            assertTrue(shows(house.getDialog().getWindow().getDecorView(), "新闻客户端示例"));
        }
    }
}
