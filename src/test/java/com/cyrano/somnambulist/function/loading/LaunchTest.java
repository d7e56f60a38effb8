/*
 * Drives LoadingActivity through its launch paths against the test backend. A first run shows a
 * three-page guide whose last page opens MainActivity. Later runs show an opening ad as an image
 * with a skip countdown, a gif or a video. A refused storage permission finishes the screen
 * without opening anything. Each test sets permissions before building the screen, and the
 * later-run tests clear the first-run flag first. Background replies reach the main looper, so
 * every wait goes through idleUntil.
 */
package com.cyrano.somnambulist.function.loading;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.time.Duration;
import org.robolectric.shadows.ShadowActivity;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.ImageView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends JobTestBase {

    @Test
    public void firstRunShowsTheGuideAndItsLastPageOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity loading = controller.get();
        ViewPager guide = loading.findViewById(R.id.show_once);
        // The guide's adapter is not yet set right after setup; the wait runs the looper until it
        // is.
        idleUntil("the guide pages", () -> guide.getAdapter() != null);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Three pages, so index 2 below is the last one.
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        // Runs the paging queued by setCurrentItem before the pager's children are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pager's last child is taken as the page now shown. A click on it is what starts
        // MainActivity.
        View last = guide.getChildAt(guide.getChildCount() - 1);
        last.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call does
        // not see it again.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the app config is stored on every launch
        idleUntil("the app config", () -> AppInfoManager.getAppCompanyInfo() != null
                && !AppInfoManager.getAppCompanyInfo().getApp_name().isEmpty());
        // The name comes from the company info in the backend's app config. It is checked only
        // after the wait, because that request can finish after MainActivity's intent is already
        // fired.
        assertEquals("新闻客户端", AppInfoManager.getAppCompanyInfo().getApp_name());

        // Built from the captured intent, so MainActivity gets the extras the loading screen
        // passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationViewEx tabs = main.findViewById(R.id.bnve);
        // Five bottom tabs, the first titled 新闻.
        assertEquals(5, tabs.getMenu().size());
        assertEquals("新闻", tabs.getMenu().getItem(0).getTitle());
    }

    @Test
    public void laterRunShowsTheOpeningAdWithItsCountdownAndSkipOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the first-run flag off, the loading screen skips the guide and shows the opening
        // ad.
        new SettingsSharedPreferences(app).setIsfirst(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ImageView ad = loading.findViewById(R.id.img_loading);
        TextView timer = loading.findViewById(R.id.tv_timer);
        // 开屏图片广告 stay_time "3"：倒计时从 3S 开始（权限检查在后台答复之后）
        idleUntil("the ad countdown", () -> timer.getText().toString().matches("\\dS跳过"));
        assertEquals(View.GONE, loading.findViewById(R.id.show_once).getVisibility());
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Tapping the countdown skips the rest of the ad: MainActivity starts and the loading
        // screen finishes.
        timer.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void laterRunPlaysAGifOrAVideoAdThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new SettingsSharedPreferences(app).setIsfirst(false);
        // The first opening ad in the backend's seed is edited in place. Each screen built
        // afterwards in this test is expected to receive the edited ad.
        JsonObject ad = backend.store().seed().getAsJsonObject("ads").getAsJsonArray("open").get(0).getAsJsonObject();
        // 2：动态图片，播完一次进入主页
        ad.addProperty("ad_type", "2");
        ad.addProperty("ad_cover", "{base}img/ad/open.gif");
        LoadingActivity gif = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // the gif plays as the clock runs
        idleUntil("the gif played once", () -> {
            // idleFor moves the looper clock 100 ms per round, so the gif's timed playback
            // advances. A plain idle would run queued work without moving time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return gif.isFinishing();
        });
        // Glide decoded the cover as a GifDrawable, so the gif path was taken rather than a static
        // image.
        assertTrue(((ImageView) gif.findViewById(R.id.img_loading)).getDrawable() instanceof GifDrawable);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 3：视频，播完进入主页
        ad.addProperty("ad_type", "3");
        ad.addProperty("ad_cover", backend.baseUrl() + "media/open.mp4");
        // Registers the video URL with a 2000 ms duration and no preparation delay. Without
        // registered info, ShadowMediaPlayer cannot play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/open.mp4"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        LoadingActivity video = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        View player = video.findViewById(R.id.video_loading);
        // The player view becomes visible once the video is prepared; the screen must still be
        // open at that point.
        idleUntil("the video prepared", () -> player.getVisibility() == View.VISIBLE);
        assertFalse(video.isFinishing());
        // the video plays as the clock runs
        idleUntil("the video's end", () -> {
            // 200 ms per round, so the 2000 ms video needs about ten rounds of clock before it
            // completes.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return video.isFinishing();
        });
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingAPermissionFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone-state permission is granted and both storage permissions are denied, so the
        // screen has to request them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idleUntil("the permission request", () -> shadowOf(loading).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(loading).getLastRequestedPermission();
        assertNotNull(request);
        // the system's permission dialog
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // The result array follows the request's permission order. With the two storage
        // permissions denied, the screen finishes.
        loading.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idleUntil("the refusal", loading::isFinishing);
        // Null because the dialog's intent was already taken and nothing was started after the
        // refusal.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
