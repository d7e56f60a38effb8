package com.cyrano.somnambulist.function.loading;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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
import static org.junit.Assert.assertNotNull;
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
        idleUntil("the guide pages", () -> guide.getAdapter() != null);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = guide.getChildAt(guide.getChildCount() - 1);
        last.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the app config is stored on every launch
        idleUntil("the app config", () -> AppInfoManager.getAppCompanyInfo() != null
                && !AppInfoManager.getAppCompanyInfo().getApp_name().isEmpty());
        assertEquals("新闻客户端", AppInfoManager.getAppCompanyInfo().getApp_name());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationViewEx tabs = main.findViewById(R.id.bnve);
        assertEquals(5, tabs.getMenu().size());
        assertEquals("新闻", tabs.getMenu().getItem(0).getTitle());
    }
}
