/*
 * Tests the audio home reached from the News header: its section list, the more and title links
 * that open AudioColumnListActivity, the hot-column dialog with its chapters, play-all, download
 * and comments, and a newest item opening the audio detail. launchMain keeps the
 * ActivityController in the static mainScreen and returns its activity. openAudioHome finds the
 * NewsFragment, clicks icon_audio, takes the AudioListFragment from that fragment's child manager
 * and waits until its list has attached rows. rowView searches those rows. Each test calls
 * launchMain and then openAudioHome. The download and comment tests call logIn first, and two
 * tests start the audio service through NewsAudioDetailTest.runAudioService before the screen
 * opens.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;

import android.widget.TextView;

import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.news.AudioColumnListActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailTest;
import com.cyrano.somnambulist.ui.dialog.HotColumnDetailListDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.liulishuo.filedownloader.services.FileDownloadService;

import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AudioHomeTest extends JobTestBase {

    /** The main screen launchMain opened, to pause and resume it. */
    public static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /** Launcher → first-run guide → MainActivity, as LaunchTest does. */
    public static MainActivity launchMain() {
        mainScreen = launchMainScreen();
        return mainScreen.get();
    }

    /** Main → News header's audio icon → the audio home, its sections loaded. */
    public static AudioListFragment openAudioHome(MainActivity main) {
        NewsFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last NewsFragment found rather than the first; assertNotNull
            // fails at once if none is attached.
            if (f instanceof NewsFragment) news = (NewsFragment) f;
        }
        assertNotNull(news);
        // n is an effectively final copy for the lambda, because news is reassigned in the loop; a
        // below serves the same purpose for audio.
        NewsFragment n = news;
        idleUntil("the news header", () -> n.getView() != null);
        n.getView().findViewById(R.id.icon_audio).performClick();
        // Idling the main looper runs the work posted by the click, so the audio fragment is
        // present when the child fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        AudioListFragment audio = null;
        // The audio home is a child of NewsFragment, so it is looked up in that fragment's child
        // manager, not in the activity's.
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof AudioListFragment) audio = (AudioListFragment) f;
        }
        assertNotNull(audio);
        AudioListFragment a = audio;
        RecyclerView list = a.getView().findViewById(R.id.recyclerView);
        // The first wait needs the adapter to have items; the second needs attached children,
        // which rowView and getChildAt rely on.
        idleUntil("the audio sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the list lays out its rows
        idleUntil("the section rows", () -> list.getChildCount() > 0);
        return audio;
    }

    @Test
    public void audioIconShowsTheSections() {
        MainActivity main = launchMain();
        AudioListFragment audio = openAudioHome(main);
        assertFalse(audio.isHidden());
        RecyclerView list = audio.getView().findViewById(R.id.recyclerView);
        // Five sections are expected in the audio home's adapter.
        assertEquals(5, list.getAdapter().getItemCount());

        // tapping a channel tab hides the audio home again (the tabs show once the channels are in)
        idleUntil("the channel tabs", () -> firstTab(main.findViewById(R.id.magicIndicator)) != null);
        TextView tab = firstTab(main.findViewById(R.id.magicIndicator));
        assertNotNull(tab);
        // The click is on the first tab with text, as found by firstTab; once the looper has run,
        // the audio fragment must be hidden.
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isHidden());
    }

    /**
     * Depth-first search: the view itself is checked first, then children in index order. It
     * returns the first TextView with non-empty text, or null when there is none, for example
     * before the indicator is filled.
     */
    private static TextView firstTab(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = firstTab(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A view of the first home row that has it (rows are laid out in section order). */
    static View rowView(AudioListFragment home, int id) {
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no row view " + id);
    }

    @Test
    public void moreAndTodayTitleOpenTheColumnLists() {
        MainActivity main = launchMain();
        AudioListFragment home = openAudioHome(main);
        rowView(home, R.id.tv_more).performClick();
        // Activities started from main are read from its shadow, and their contentType extra tells
        // which column list was asked for.
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertEquals("热门栏目", hot.getStringExtra("contentType"));
        // The started intent is replayed into a real AudioColumnListActivity; setup() carries it
        // through create, start and resume so its list loads and can reach 3 columns.
        AudioColumnListActivity hotList = Robolectric.buildActivity(AudioColumnListActivity.class, hot).setup().get();
        RecyclerView columns = hotList.findViewById(R.id.recyclerView);
        idleUntil("the hot columns", () -> columns.getAdapter().getItemCount() == 3);

        rowView(home, R.id.tv_title).performClick();
        Intent today = shadowOf(main).getNextStartedActivity();
        assertEquals("今日推荐", today.getStringExtra("contentType"));
        AudioColumnListActivity todayList = Robolectric.buildActivity(AudioColumnListActivity.class, today).setup().get();
        RecyclerView items = todayList.findViewById(R.id.recyclerView);
        // Today's list must reach 7 items, and its header shows the same contentType that the
        // intent carried.
        idleUntil("today's list", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 7);
        assertEquals("今日推荐", ((TextView) todayList.findViewById(R.id.tv_content_type)).getText().toString());
    }

    @Test
    public void hotColumnShowsItsChaptersAndPlaysAll() {
        // The binder is kept so that play-all can later be confirmed through audioIsPlaying.
        AudioPlayService.AudioControlBinder control = NewsAudioDetailTest.runAudioService(backend.baseUrl());
        MainActivity main = launchMain();
        AudioListFragment home = openAudioHome(main);
        rowView(home, R.id.layout_hot_column).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the audio home's child manager under its simple class name as
        // the tag.
        HotColumnDetailListDialogFragment column = (HotColumnDetailListDialogFragment) home.getChildFragmentManager()
                .findFragmentByTag(HotColumnDetailListDialogFragment.class.getSimpleName());
        RecyclerView chapters = column.getView().findViewById(R.id.rcv_list);
        idleUntil("the chapters", () -> chapters.getAdapter().getItemCount() > 0);
        // the most heard column: 人物故事, two chapters
        assertEquals(2, ((BaseQuickAdapter) chapters.getAdapter()).getData().size());
        // The total-number label is compared with the exact text for two chapters.
        assertEquals("共2集", ((TextView) column.getView().findViewById(R.id.tv_total_number)).getText().toString());

        column.getView().findViewById(R.id.img_play_all).performClick();
        // audioIsPlaying on the bound service binder is the condition, so the wait ends only when
        // play-all has started playback.
        idleUntil("playing the column", control::audioIsPlaying);
    }

    @Test
    public void columnChapterDownloadsUnderTheSavePath() {
        logIn();
        NewsAudioDetailTest.runAudioService(backend.baseUrl());
        // FileDownloader's service, bound as the library binds it
        Application app = RuntimeEnvironment.getApplication();
        // The download service is created in-process, and its binder is registered for the bind
        // intent, so the library's bindService call receives a live binder.
        FileDownloadService.SeparateProcessService downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), downloads.onBind(bind));
        MainActivity main = launchMain();
        AudioListFragment home = openAudioHome(main);
        rowView(home, R.id.layout_hot_column).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HotColumnDetailListDialogFragment column = (HotColumnDetailListDialogFragment) home.getChildFragmentManager()
                .findFragmentByTag(HotColumnDetailListDialogFragment.class.getSimpleName());
        RecyclerView chapters = column.getView().findViewById(R.id.rcv_list);
        idleUntil("the chapters", () -> chapters.getChildCount() > 0);
        // The download button of the first attached chapter row starts the download.
        chapters.getChildAt(0).findViewById(R.id.img_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This bean is the adapter's own object, and the download wait later polls this same
        // instance for state 2.
        ColumnDetailListBean first = (ColumnDetailListBean) ((BaseQuickAdapter) chapters.getAdapter()).getData().get(0);
        // downloading (1), or already downloaded (2) on a fast machine
        assertTrue(first.getDownloaded() >= 1);
        // downloaded from the server under the app's save path, the row marked downloaded
        java.io.File file = new java.io.File(DownloadHelper.DEFAULT_SAVE_PATH, "news/audio/2007/2007.mp3");
        idleUntil("the download", () -> first.getDownloaded() == 2);
        assertTrue(file.length() > 0);
        assertEquals(file.getPath(), DownloadHelper.loadNewsAudio("2007", first.getMp3_http_file()).getPath());
    }

    @Test
    public void columnCommentAndReplyAreStored() {
        logIn();
        MainActivity main = launchMain();
        AudioListFragment home = openAudioHome(main);
        rowView(home, R.id.layout_hot_column).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HotColumnDetailListDialogFragment column = (HotColumnDetailListDialogFragment) home.getChildFragmentManager()
                .findFragmentByTag(HotColumnDetailListDialogFragment.class.getSimpleName());
        column.getView().findViewById(R.id.img_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArticleCommentListDialogFragment comments = (ArticleCommentListDialogFragment) column.getChildFragmentManager().findFragmentByTag("comment");
        ((EditText) comments.getView().findViewById(R.id.lay_comment)).setText("栏目很好");
        comments.getView().findViewById(R.id.tv_send_comment).performClick();
        // Reads the backend store's private comments list by reflection; it is the store's own
        // list, so comments added later are visible without reading it again.
        List<JsonObject> stored = ReflectionHelpers.getField(backend.store(), "comments");
        // the server thread adds to the store under its lock while the list reloads
        idleUntil("the column comment", () -> {
            synchronized (backend.store()) {
                // A stored comment matches only when its content, comment_type "2" and class_id
                // "124" all agree; any one such entry ends the wait.
                return stored.stream().anyMatch(c -> "栏目很好".equals(c.get("content").getAsString())
                        && "2".equals(c.get("comment_type").getAsString()) && "124".equals(c.get("class_id").getAsString()));
            }
        });
        JsonObject mine;
        synchronized (backend.store()) {
            // mine is the stored JsonObject itself, so a reply added to its "reply" array is seen
            // by the later wait. findFirst().get() cannot fail here because the wait above found a
            // match.
            mine = stored.stream().filter(c -> "栏目很好".equals(c.get("content").getAsString())).findFirst().get();
        }

        // pulled again, the list shows it; its reply link opens the reply dialog
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) comments.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        idleUntil("the comment in the list", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.comment_replyNum) != null);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.comment_replyNum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply dialog is found in the comment dialog's child manager under the full class
        // name as the tag.
        ReplyDialogFragment reply = (ReplyDialogFragment) comments.getChildFragmentManager().findFragmentByTag(ReplyDialogFragment.class.getName());
        reply.getView().findViewById(R.id.lay_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply input lives in the private mPopWindow popup, so its edit box and send button
        // are reached through the popup's content view.
        PopupWindow box = ReflectionHelpers.getField(reply, "mPopWindow");
        ((EditText) box.getContentView().findViewById(R.id.comment_edit)).setText("同感");
        box.getContentView().findViewById(R.id.issue_Linear).performClick();
        // The reply is checked on the stored comment object, where exactly one reply must arrive.
        idleUntil("the reply", () -> mine.getAsJsonArray("reply").size() == 1);
        assertEquals("同感", mine.getAsJsonArray("reply").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** 点最新上架的条目：音频详情页的标题是该条目的标题 */
    @Test
    public void newestItemOpensTheDetailUnderItsTitle() {
        MainActivity main = launchMain();
        AudioListFragment home = openAudioHome(main);
        // 向下滑到最新上架
        ((RecyclerView) home.getView().findViewById(R.id.recyclerView)).scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View item = ((android.view.ViewGroup) rowView(home, R.id.layout_last_news_list)).getChildAt(0);
        String title = ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
        item.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // 标题在服务器的音频信息到来之前就显示
        NewsAudioDetailActivity detail = Robolectric.buildActivity(NewsAudioDetailActivity.class, open).create().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
    }
}
