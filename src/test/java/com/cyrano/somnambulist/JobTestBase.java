package com.cyrano.somnambulist;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.LoadingActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsCPPCCPresenter;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.galvovex.sdk.UrlContents;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a job as the app joins it: a fresh backend stand-in on a free loopback port for each test,
 * the app's API base URL (and the analytics batch URL, the client-IP lookup) pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected Backend backend;

    /**
     * AppInfoManager keeps its preference holders in static fields, made once from the first
     * test's application: each test starts with new ones over its own application.
     */
    @Before
    public void freshPreferences() throws IllegalAccessException {
        for (java.lang.reflect.Field f : AppInfoManager.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType().getSimpleName().endsWith("SharedPreferences")) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /**
     * What a new app process starts without: ButterKnife's click guard, which a test ending right
     * after a click leaves shut, the event bus with the last test's subscribers, and the update
     * prompt's flags (a forced update prompt sets them; only MainActivity's onDestroy clears one).
     */
    @Before
    public void freshProcessState() throws ReflectiveOperationException {
        com.cyrano.somnambulist.utils.FhfxUtil.isOne = false;
        com.cyrano.somnambulist.utils.FhfxUtil.isShow = true;
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        ApiManager.BASE_URL = backend.baseUrl();
        UrlContents.batchcommit = backend.baseUrl() + "dataanaly/batchcommit";
        ItemNewsCPPCCPresenter.IP_URL = backend.baseUrl() + "news_api/rest10.php";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The launch as a user makes it: its permissions granted, the first-run guide's last page
     * tapped; the MainActivity that opens, once the app config the loading screen fetches (upload
     * addresses, captcha page, colours and icons the screens read) is stored, as it is while a
     * user pages through the guide.
     */
    public static ActivityController<MainActivity> launchMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ViewPager guide = loading.findViewById(R.id.show_once);
        idleUntil("the guide", () -> guide.getAdapter() != null);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.getChildAt(guide.getChildCount() - 1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        idleUntil("the app config", () -> !AppInfoManager.getCheckH5Url().isEmpty());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Logs in as the seeded reader 13800000001 (password 123456) through the app's login screen,
     * with account and password, as a user would.
     */
    protected static void logIn() {
        PersonLoginActivity login = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        login.findViewById(R.id.view_tab_account).performClick();
        // ButterKnife's click listener takes the next click only after the looper has run
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil("the login", () -> !AppInfoManager.getUserId().isEmpty());
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device on Wi-Fi: Robolectric's default network is mobile data, which the players ask about first. */
    protected static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the main looper until the condition holds: background requests deliver their results
     * to it. Fails after thirty seconds of waiting for them; the app's own work on the main looper
     * in between is not counted (on a loaded two-core machine building a screen takes seconds).
     */
    public static void idleUntil(String what, BooleanSupplier done) {
        long waited = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (waited > 30_000) {
                fail("timed out waiting for " + what);
            }
            long start = System.currentTimeMillis();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            waited += System.currentTimeMillis() - start;
        }
    }
}
