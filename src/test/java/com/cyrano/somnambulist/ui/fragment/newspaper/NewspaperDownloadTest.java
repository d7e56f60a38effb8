/*
 * Tests downloading the current newspaper issue through NewspaperService into the greenDAO
 * database, reading that issue offline from the bookshelf, and the failure path when the server
 * stops. The @Before method calls NewspaperFragmentTest.loggedOut and then empties the five DAOs
 * that the download fills, so the row counts checked later come from this test alone. Each test
 * opens the paper with NewspaperFragmentTest.openNewspaper, clicks the DownloadProgressButton,
 * picks the NewspaperService intent out of the started services and runs that service by hand. The
 * button's state then tracks the outcome: 0 before the download, 3 when done and 2 after a
 * failure.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.greendao.DaoSession;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.NewspaperService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.DownloadNewspaperActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.utils.DownloadProgressButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewspaperDownloadTest extends JobTestBase {

    /**
     * Holds the MainActivity controller, which openNewspaper uses to deliver the newspaper intent
     * to that same activity.
     */
    private ActivityController<MainActivity> controller;

    /** The app's database outlives a test in this JVM: each test starts with no issue downloaded. */
    @Before
    public void noIssueDownloaded() {
        // A fresh NewspaperFragmentTest instance is used only to call its non-static @Before
        // method.
        new NewspaperFragmentTest().loggedOut();
        DaoSession db = GreenDaoManager.getInstance();
        db.getItemInfoBeanDao().deleteAll();
        db.getPageListInfoBeanDao().deleteAll();
        db.getCatalogInfoBeanDao().deleteAll();
        db.getNewspaperArticleListBeanDao().deleteAll();
        db.getNewspaperArticleInfoDao().deleteAll();
    }

    @Test
    public void downloadingAnIssueSavesItAndTheBookshelfReadsItOffline() {
        Application app = RuntimeEnvironment.getApplication();
        logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = NewspaperFragmentTest.openNewspaper(controller);
        DownloadProgressButton button = paper.getView().findViewById(R.id.downloadBtn);
        assertEquals(0, button.getState());
        button.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        // Other services started by the click are skipped until the NewspaperService intent
        // appears. If the queue runs out, getNextStartedService returns null and the loop throws a
        // NullPointerException.
        while (!NewspaperService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals("503", start.getStringExtra("newspaper_id"));
        // The service is not started from the recorded intent by itself, so it is built with that
        // intent and given onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(NewspaperService.class, start).create().startCommand(0, 1);
        idleUntil("the download", () -> button.getState() == 3);

        // pages with their images, catalogue, article rows and articles are in the local database
        DaoSession db = GreenDaoManager.getInstance();
        // Expected contents: one issue, two pages each with a non-empty image file, two catalogue
        // entries, five article rows and five articles. The image path is the assert message, so a
        // failure names the file.
        assertEquals(1, db.getItemInfoBeanDao().loadAll().size());
        assertEquals(2, db.getPageListInfoBeanDao().loadAll().size());
        for (PageListInfoBean page : db.getPageListInfoBeanDao().loadAll()) {
            assertTrue(page.getImagePath(), new File(page.getImagePath()).length() > 0);
        }
        assertEquals(2, db.getCatalogInfoBeanDao().loadAll().size());
        assertEquals(5, db.getNewspaperArticleListBeanDao().loadAll().size());
        assertEquals(5, db.getNewspaperArticleInfoDao().loadAll().size());

        // "已下载" opens the bookshelf, whose newspaper opens offline
        idle();
        // In state 3 the same button opens the bookshelf instead of downloading again.
        button.performClick();
        Intent shelf = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonBookRackActivity.class.getName(), shelf.getComponent().getClassName());
        PersonBookRackActivity rack = Robolectric.buildActivity(PersonBookRackActivity.class, shelf).setup().get();
        ViewPager tabs = rack.findViewById(R.id.BookRackViewPager);
        // The first tab's fragment comes from instantiateItem, and its list is laid out at 320 by
        // at most 470 so the one downloaded paper has an attached row for getChildAt(0).
        RecyclerView papers = ((android.support.v4.app.Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.NewsperRecycler);
        papers.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        papers.layout(0, 0, 320, 470);
        assertEquals(1, papers.getAdapter().getItemCount());
        papers.getChildAt(0).findViewById(R.id.newsperIcon).performClick();
        Intent offline = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadNewspaperActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("503", offline.getStringExtra("item_id"));

        // as on a phone, the reader's player binds the audio service, which answers with "playPause"
        AudioPlayService audio = Robolectric.buildService(AudioPlayService.class).create().get();
        // The service is registered before the reader is built so the reader's bind finds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), audio.onBind(null));
        DownloadNewspaperActivity reader = Robolectric.buildActivity(DownloadNewspaperActivity.class, offline).setup().get();
        VerticalViewPager pages = reader.findViewById(R.id.typeAreaViewPager);
        assertEquals(2, pages.getAdapter().getCount());
        ListView catalogue = reader.findViewById(R.id.DownLoadedListView);
        assertEquals(2, catalogue.getAdapter().getCount());
        // getView(0, …) builds the first catalogue entry, whose nested list holds that page's
        // three article rows.
        ListView rows = catalogue.getAdapter().getView(0, null, catalogue).findViewById(R.id.catalogueItem_ListView);
        assertEquals(3, rows.getAdapter().getCount());
        // The first fragment in the reader is the first page; after idling, its hot areas are
        // clickable and it lists three articles, as in the online reader.
        ColumnsHasHotFragment first = (ColumnsHasHotFragment) reader.getSupportFragmentManager().getFragments().get(0);
        idle();
        assertTrue(first.can_click);
        assertEquals(3, first.article_list.size());
    }

    @Test
    public void aFailedDownloadLeavesTheButtonUsableAgain() {
        Application app = RuntimeEnvironment.getApplication();
        logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = NewspaperFragmentTest.openNewspaper(controller);
        DownloadProgressButton button = paper.getView().findViewById(R.id.downloadBtn);
        button.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        while (!NewspaperService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // the server cannot be reached: the catalogue request fails
        backend.stop();
        Robolectric.buildService(NewspaperService.class, start).create().startCommand(0, 1);
        // State 2 with the retry text and a click listener still set means the button can be
        // pressed again.
        idleUntil("the failure", () -> button.getState() == 2);
        assertEquals("继续", button.getText().toString());
        assertTrue(button.hasOnClickListeners());
    }
}
