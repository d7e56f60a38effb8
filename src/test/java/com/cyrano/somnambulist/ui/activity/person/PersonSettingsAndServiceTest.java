/*
 * Covers the settings screen (a switch that survives leaving and returning, the cache size and
 * cache clearing, and the about screen with its agreement link) and the service tab, whose first
 * tile opens a web page screen with a URL and title.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonSettingsAndServiceTest extends PersonTestBase {

    @Test
    public void settingsShowAndClearTheCacheAndAboutShowsTheCompany() throws Exception {
        logIn();
        openPersonTab();
        // clickRow(5) yields the intent of the person centre's sixth row, which is built as the
        // settings screen.
        Intent intent = clickRow(5);
        // A 300 KB file (307200 bytes) in the cache gives the size a KB value and gives the clear
        // step a file to delete.
        File cached = new File(main.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        org.robolectric.android.controller.ActivityController<PersonSystemSettingActivity> c =
                Robolectric.buildActivity(PersonSystemSettingActivity.class, intent).setup();
        PersonSystemSettingActivity settings = c.get();
        // a switch is kept in the settings when the screen is left, and shown again
        boolean wifi = com.cyrano.somnambulist.function.AppInfoManager.getSettingsSharedPreferences().getWifiState();
        settings.findViewById(R.id.switch_wifi_play).performClick();
        idle();
        // Pausing and resuming stands in for leaving the screen and coming back; the stored value
        // must be flipped by then.
        c.pause().resume();
        assertEquals(!wifi, com.cyrano.somnambulist.function.AppInfoManager.getSettingsSharedPreferences().getWifiState());
        // A second screen built from the same intent must show the switch in the stored state.
        PersonSystemSettingActivity again = open(intent, PersonSystemSettingActivity.class);
        assertEquals(!wifi, again.findViewById(R.id.switch_wifi_play).isSelected());
        TextView size = settings.findViewById(R.id.tv_cache_size);
        // The cache size text is waited for until it shows KB; the clear is then judged by the
        // file being gone.
        idleUntil("the cache size", () -> size.getText().toString().contains("KB"));
        settings.findViewById(R.id.lay_clear).performClick();
        idleUntil("the cleared cache", () -> !cached.exists());

        settings.findViewById(R.id.layout_about).performClick();
        idle();
        PersonInRegardToActivity about = open(shadowOf(settings).getNextStartedActivity(), PersonInRegardToActivity.class);
        // Waiting for the phone text shows the about screen has loaded its contents.
        waitForText(about, "010-00000000");
        about.findViewById(R.id.user_agreement).performClick();
        idle();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(PersonUserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // Opening the agreement screen checks that it sets up from the about screen's intent.
        open(agreement, PersonUserAgreementActivity.class);
    }

    @Test
    public void theServiceTabsReaderTileOpensTheReaderPage() {
        logIn();
        TabServiceActivity service = Robolectric.buildActivity(TabServiceActivity.class,
                new Intent().putExtra("title", "服务")).setup().get();
        idle();
        RecyclerView tiles = service.findViewById(R.id.ServiceTabRecycler);
        layOut(tiles);
        assertTrue(tiles.getChildCount() > 0);
        // Tapping the first tile must start the reader page with a URL extra that is not empty.
        tiles.getChildAt(0).performClick();
        idle();
        Intent taxi = shadowOf(service).getNextStartedActivity();
        assertNotNull(taxi);
        PersonTaxiActivity page = open(taxi, PersonTaxiActivity.class);
        assertTrue(taxi.getStringExtra("url").length() > 0);
        // The page's top bar shows the title passed in the intent.
        assertEquals(taxi.getStringExtra("title"), ((TextView) page.findViewById(R.id.top_title)).getText().toString());
    }
}
