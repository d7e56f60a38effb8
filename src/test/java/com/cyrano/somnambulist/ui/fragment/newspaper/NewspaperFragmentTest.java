/*
 * Tests the newspaper screen inside MainActivity: its page pager with rectangle and polygon hot
 * areas, the page-number popup, the catalogue, the date picker, the music button and the search
 * button. openNewspaper clicks tv_newspaper, passes the resulting MainActivity intent back through
 * controller.newIntent and waits until fragment slot 5 is a visible NewspaperFragment with five
 * catalogue articles and a page list. typeArea, startedArticle, polygons and tap are helpers used
 * by the tests below. NewspaperDownloadTest also calls openNewspaper and loggedOut. loggedOut runs
 * before each test, and tests that need a user call logIn afterwards.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;

import android.widget.NumberPicker;

import com.cyrano.somnambulist.function.datepicker.picker.DatePicker;

import android.content.ComponentName;

import com.cyrano.somnambulist.service.AudioPlayService;

import com.cyrano.somnambulist.function.AppInfoManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewspaperFragmentTest extends JobTestBase {

    /**
     * Holds the MainActivity controller, so openNewspaper can deliver the newspaper intent to the
     * activity the test built.
     */
    private ActivityController<MainActivity> controller;

    /** The app's settings outlive a test in this JVM: each test starts logged out, as after install. */
    @Before
    public void loggedOut() {
        // Clearing the stored member info here gives each test the logged-out starting point.
        AppInfoManager.cleanUserMemberInfo();
    }

    static NewspaperFragment openNewspaper(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        idleUntil("the News tab", () -> main.findViewById(R.id.tv_newspaper) != null);
        main.findViewById(R.id.tv_newspaper).performClick();
        Intent toPaper = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toPaper.getComponent().getClassName());
        // The started intent targets MainActivity itself, so it is handed to the existing activity
        // with newIntent instead of building a second one.
        controller.newIntent(toPaper);
        // Index 5 of MainActivity's fragment array is cast to NewspaperFragment; a different slot
        // order would throw ClassCastException here.
        NewspaperFragment paper = (NewspaperFragment) main.getFragments()[5];
        // All three must hold at once: the fragment is shown, the catalogue has five articles and
        // the type area has its page list.
        idleUntil("the issue's pages and catalogue", () -> paper.isVisible()
                && paper.getCatalogueFragment().getAllArticleList().size() == 5
                && typeArea(paper).getPageList() != null);
        return paper;
    }

    static TypeAreaFragment typeArea(NewspaperFragment paper) {
        // Takes the first TypeAreaFragment among the paper's child fragments; get() throws
        // NoSuchElementException if there is none.
        return (TypeAreaFragment) paper.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TypeAreaFragment).findFirst().get();
    }

    static String startedArticle() {
        // Consumes the next started activity, checks that it is the article reader and returns its
        // newspaper_id extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewspaperArticleReadDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("newspaper_id");
    }


    @Test
    public void pagesShowHotAreasThePageNumberPopupJumpsAndAHotAreaOpensItsArticle() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = openNewspaper(controller);
        View root = paper.getView();
        assertEquals("2024.05.22", ((TextView) root.findViewById(R.id.mNewsPaperData)).getText().toString());
        assertEquals("01版", ((TextView) root.findViewById(R.id.pageName)).getText().toString());
        TypeAreaFragment area = typeArea(paper);
        VerticalViewPager pages = area.getTypeAreaViewPager();
        assertEquals(2, pages.getAdapter().getCount());

        // 版面 1: rectangles; 版面 2 (usePointStatus "2"): polygons
        ColumnsHasHotFragment first = (ColumnsHasHotFragment) area.getChildFragmentManager().getFragments().get(0);
        NewspaperNewPointFragment second = (NewspaperNewPointFragment) area.getChildFragmentManager().getFragments().get(1);
        idleUntil("the first page's hot areas", () -> first.can_click);
        assertEquals(3, first.article_list.size());

        // the page-number popup jumps to 02版
        root.findViewById(R.id.layout_pageName).performClick();
        idle();
        RecyclerView numbers = paper.getmChooseNumbpopWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup's list is measured at 320 by at most 400 and laid out so that its rows are
        // attached for getChildAt(1).
        numbers.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        numbers.layout(0, 0, 320, 400);
        assertEquals("02版", ((TextView) numbers.getChildAt(1).findViewById(R.id.name)).getText().toString());
        numbers.getChildAt(1).performClick();
        idle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals("02版", ((TextView) root.findViewById(R.id.pageName)).getText().toString());
        // polygons counts irregular views anywhere under the second page's view, and exactly two
        // must appear.
        idleUntil("the second page's polygons", () -> polygons(second.getView()) == 2);

        // tapping the top rectangle of 01版 opens its article (logged out: the code asks no login)
        pages.setCurrentItem(0);
        idle();
        View image = first.getView().findViewById(R.id.columns_iv);
        // The point (300, 200) is scaled from a 580 by 880 reference to the image's real size; an
        // image of 290 by 440 pixels, for example, is tapped at (150, 100).
        tap(image, image.getWidth() * 300f / 580, image.getHeight() * 200f / 880);
        assertEquals("503011", startedArticle());
    }

    @Test
    public void catalogueListsArticlesByPageAndOpensOne() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = openNewspaper(controller);
        paper.getView().findViewById(R.id.mcatalogType).performClick();
        idle();
        ListView catalogue = paper.getCatalogueFragment().getView().findViewById(R.id.catalogueListView);
        // the banner heads the catalogue, the pages follow it
        assertEquals(1, catalogue.getHeaderViewsCount());
        View page1 = catalogue.getAdapter().getView(1, null, catalogue);
        assertEquals("01: 要闻", ((TextView) page1.findViewById(R.id.mcFtagmentTitle)).getText().toString());
        ListView rows = page1.findViewById(R.id.catalogueItem_ListView);
        assertEquals(3, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertTrue(((TextView) row.findViewById(R.id.palyTitleText)).getText().toString().contains("委员建言献策"));
        // only the row with audio shows its play button
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.palyCtrlBtn).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.palyCtrlBtn).getVisibility());
        // performItemClick uses position 1 and id 1 for the row built above, which opens the
        // second article.
        rows.performItemClick(row, 1, 1);
        assertEquals("503012", startedArticle());
    }

    @Test
    public void thePickerOffersTheServersDatesAndAPastIssueReloadsPagesAndCatalogue() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = openNewspaper(controller);
        paper.getView().findViewById(R.id.layout_newspaperData).performClick();
        idle();
        DatePicker picker = paper.getmDatePicker();
        ViewGroup wheels = (ViewGroup) picker.getContentView();
        // The third wheel of the picker's content view is the day wheel. Its displayed values run
        // from newest to oldest, so setValue(2) selects the third entry, which the OK click turns
        // into the issue with item id 501.
        NumberPicker days = (NumberPicker) wheels.getChildAt(2);
        assertArrayEquals(new String[]{"22", "21", "20"}, days.getDisplayedValues());
        assertEquals("22", picker.getSelectedDay());
        days.setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.pireviousOKbtn).performClick();
        assertEquals("2024.05.20", ((TextView) paper.getView().findViewById(R.id.mNewsPaperData)).getText().toString());
        idleUntil("the issue of 2024-05-20", () -> paper.getCatalogueFragment().getItemInfo().getItem_id().equals("501")
                && typeArea(paper).getPageList().get(0).getItem_id().equals("501"));
        assertEquals("501011", paper.getCatalogueFragment().getAllArticleList().get(0).getMagazine_article_id());
    }

    @Test
    public void theMusicButtonPlaysTheCatalogueChaptersAndHighlightsThePlayingPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Android binds the declared AudioPlayService; the media file of the chapter is 240 s long
        // and, as from a phone's network, takes half a second to prepare
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.onBind(null));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/audio/paper_503011.mp3"),
                new ShadowMediaPlayer.MediaInfo(240_000, 500));
        logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = openNewspaper(controller);
        ColumnsHasHotFragment first = (ColumnsHasHotFragment) typeArea(paper).getChildFragmentManager().getFragments().get(0);
        idleUntil("the first page and its hot areas", () -> first.can_click
                && ((ImageView) first.getView().findViewById(R.id.columns_iv)).getDrawable() != null);

        paper.getView().findViewById(R.id.titleImgBtnMusic).performClick();
        // the first audio state rebuilds the pages, whose covers load again before the chapter is prepared
        idleUntil("the page's cover", () -> ((ImageView) first.getView().findViewById(R.id.columns_iv)).getDrawable() != null);
        // Advancing the main looper by 500 ms covers the preparation delay registered for the
        // chapter's media, so the player can finish preparing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idleUntil("the first chapter playing", () -> AudioPlayService.isPlaying());
        assertEquals("503-电子报", AudioPlayService.getBookId());
        // The playing chapter is read through MainActivity's static cmc and must be the first
        // catalogue article.
        assertEquals("503011", MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_id());
        // the page holding the playing article is highlighted
        idleUntil("the highlight", () -> first.getView().findViewById(R.id.clickview).getVisibility() == View.VISIBLE);
        // the catalogue row of the playing article pauses it
        ListView catalogue = paper.getCatalogueFragment().getView().findViewById(R.id.catalogueListView);
        // getHeaderViewsCount() skips the banner, so this is the first page's entry, and its row 0
        // is the playing article. The pause is checked straight after the click, with no idle in
        // between.
        ListView rows = catalogue.getAdapter().getView(catalogue.getHeaderViewsCount(), null, catalogue).findViewById(R.id.catalogueItem_ListView);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.palyCtrlBtn).performClick();
        assertFalse(AudioPlayService.isPlaying());
    }

    @Test
    public void searchButtonOpensSearchWithTheIssue() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewspaperFragment paper = openNewspaper(controller);
        paper.getView().findViewById(R.id.titleImgBtnSearch).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search intent is marked as coming from the newspaper and carries the current issue's
        // id.
        assertTrue(search.getBooleanExtra("extraFromNewspaper", false));
        assertEquals("503", search.getStringExtra("extraItemId"));
    }

    /**
     * Counts irregular views in the tree recursively, the given view included; a view that is not
     * a ViewGroup contributes 0 or 1.
     */
    static int polygons(View view) {
        int n = view instanceof com.cyrano.somnambulist.view.NewspaperIrregularView ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += polygons(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    /**
     * Sends DOWN and then UP at the same point, both with down time t and event times 50 ms apart,
     * and then idles so that any click work the touch posted can run.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
