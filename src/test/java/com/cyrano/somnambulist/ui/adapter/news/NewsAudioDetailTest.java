/*
 * Plays audio end to end against the test backend. runAudioService tells the shadow MediaPlayer
 * about the chapter URLs and routes bindService for AudioPlayService to a real binder, which the
 * tests query for playing state, URL and position. The first test opens the player from a row on
 * the audio home and drives pause, seek, previous chapter, chapter list, comment, original
 * article, collect, play order and sleep timer. The second leaves the player and checks that
 * playback continues, the history keeps the chapter and the main screen's mini-player follows the
 * service.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Peek;
import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.news.AudioHomeTest;
import com.cyrano.somnambulist.ui.fragment.news.AudioListFragment;

import android.widget.EditText;
import android.widget.SeekBar;

import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.dialog.list.AudioChapterListDialog;
import com.cyrano.somnambulist.ui.dialog.timer.AudioTimersDialog;
import com.google.gson.JsonObject;

import com.cyrano.downloadlibrary.greendao.GreenDaoManager;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsAudioDetailTest extends JobTestBase {

    /** The MediaPlayer shadow plays the seeded audio URLs; the service binds as the app binds it. */
    public static AudioPlayService.AudioControlBinder runAudioService(String baseUrl) {
        // Seeds the seven URLs ending 2001.mp3 to 2007.mp3, each 1,200,000 ms long (20 minutes)
        // with no preparation delay, which is why the total time later reads "20:00".
        for (int i = 2001; i <= 2007; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(baseUrl + "media/audio/" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1_200_000, 0));
        }
        Application app = RuntimeEnvironment.getApplication();
        // on Wi-Fi: mobile data asks first (the app's own gate)
        onWifi();
        // The service is created once, and its binder is taken from onBind here.
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        AudioPlayService.AudioControlBinder binder = (AudioPlayService.AudioControlBinder) service.onBind(new Intent());
        // Registering this binder means a bindService call with an intent for AudioPlayService
        // receives the same binder the test holds, so the test and the app see one player.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AudioPlayService.class),
                new ComponentName(app, AudioPlayService.class), binder);
        return binder;
    }

    @Test
    public void todaysItemPlaysFromTheServer() {
        logIn();
        AudioPlayService.AudioControlBinder control = runAudioService(backend.baseUrl());
        MainActivity main = AudioHomeTest.launchMain();
        AudioListFragment home = AudioHomeTest.openAudioHome(main);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        android.view.ViewGroup root = (android.view.ViewGroup) list.getParent().getParent().getParent().getParent().getParent().getParent();
        View play = null;
        // Takes the first laid-out row that has a play button; the loop ends as soon as one is
        // found.
        for (int i = 0; i < list.getChildCount() && play == null; i++) {
            play = list.getChildAt(i).findViewById(R.id.img_play);
        }
        assertNotNull(play);
        play.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsAudioDetailActivity.class.getName(), open.getComponent().getClassName());

        // Built from the started intent, so the player gets the same extras the home row sent.
        NewsAudioDetailActivity detail = Robolectric.buildActivity(NewsAudioDetailActivity.class, open).setup().get();
        TextView total = detail.findViewById(R.id.tv_total_time);
        idleUntil("playback", control::audioIsPlaying);
        // Idling after playback starts lets the screen show the duration: 1,200,000 ms reads
        // "20:00".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(control.getPlayUrl().startsWith(backend.baseUrl() + "media/audio/"));
        assertEquals("20:00", total.getText().toString());

        // pause, play
        View control2 = detail.findViewById(R.id.img_control);
        // The same button toggles, so two clicks pause and then resume.
        control2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(control.audioIsPlaying());
        control2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(control.audioIsPlaying());
        // seek
        SeekBar seek = detail.findViewById(R.id.sb_play_progress);
        // setProgress alone only moves the bar. Calling onStopTrackingTouch runs the screen's
        // release handler, and the assertions show it seeks: 30,000 ms reads "00:30".
        seek.setProgress(30_000);
        detail.onStopTrackingTouch(seek);
        assertTrue(control.audioCurrentPosition() >= 30_000);
        assertEquals("00:30", ((TextView) detail.findViewById(R.id.tv_now_time)).getText().toString());
        // previous chapter of the column: 2006
        detail.findViewById(R.id.img_last).performClick();
        // Waits until the URL names 2006 and the player reports playing again.
        idleUntil("the previous chapter", () -> control.getPlayUrl().endsWith("2006.mp3") && control.audioIsPlaying());
        assertEquals("人物故事：履职路上", ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
        // chapter list: the column's two chapters
        detail.findViewById(R.id.img_play_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chapter list is found as a dialog fragment tagged with its class name.
        AudioChapterListDialog chapters = (AudioChapterListDialog) detail.getSupportFragmentManager().findFragmentByTag(AudioChapterListDialog.class.getName());
        assertEquals(2, ((RecyclerView) chapters.getView().findViewById(R.id.rcv_audio_list)).getAdapter().getItemCount());
        chapters.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // comment: the server stores it on the chapter
        detail.findViewById(R.id.lay_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment popup sits in a private field and is read by reflection.
        android.widget.PopupWindow box = ReflectionHelpers.getField(detail, "mPopWindowComment");
        ((EditText) box.getContentView().findViewById(R.id.comment_edit)).setText("好听");
        box.getContentView().findViewById(R.id.issue_Linear).performClick();
        // The backend store's comment list, read by reflection; the wait below looks for a comment
        // with the typed content on chapter 2006.
        List<JsonObject> comments = ReflectionHelpers.getField(backend.store(), "comments");
        // the server thread adds to the store under its lock
        idleUntil("the comment", () -> {
            synchronized (backend.store()) {
                return comments.stream().anyMatch(c -> "好听".equals(c.get("content").getAsString())
                        && "2006".equals(c.get("article_id").getAsString()));
            }
        });

        // 原文 opens the article
        detail.findViewById(R.id.lay_original_text).performClick();
        // The article intent carries 2006, the chapter now playing, as articleId.
        Intent article = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2006", article.getStringExtra("articleId"));
        // share sheet: collect, stored for the reader
        detail.findViewById(R.id.img_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment share = (android.support.v4.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment.class.getName());
        share.getView().findViewById(R.id.layout_collect).performClick();
        // Waits until the store records the collection of 2006 under 10001.
        idleUntil("the collection", () -> Peek.collected(backend.store(), "10001", "2006"));

        // in sequential order the next chapter follows when this one ends
        assertEquals("顺序播放", ((TextView) detail.findViewById(R.id.tv_play_random)).getText().toString());
        // Advancing the clock 20 minutes and 1 second passes the 1,200,000 ms end of chapter 2006,
        // so the sequential order moves on to 2007.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20).plusSeconds(1));
        idleUntil("the next chapter", () -> control.getPlayUrl().endsWith("2007.mp3") && control.audioIsPlaying());
        // One click switches the order label from sequential to random.
        detail.findViewById(R.id.img_play_random).performClick();
        assertEquals("随机播放", ((TextView) detail.findViewById(R.id.tv_play_random)).getText().toString());

        // sleep timer: 10 minutes pauses playback
        detail.findViewById(R.id.lay_timing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioTimersDialog timers = (AudioTimersDialog) detail.getSupportFragmentManager().findFragmentByTag(AudioTimersDialog.class.getName());
        RecyclerView rows = timers.getView().findViewById(R.id.recycler);
        // The first timer row is clicked, and the clock is advanced just past 10 minutes so the
        // timer expires and playback stops.
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        assertFalse(control.audioIsPlaying());

    }

    @Test
    public void playbackGoesOnInTheBackgroundAndIsRecorded() {
        logIn();
        AudioPlayService.AudioControlBinder control = runAudioService(backend.baseUrl());
        MainActivity main = AudioHomeTest.launchMain();
        AudioListFragment home = AudioHomeTest.openAudioHome(main);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        View play = null;
        for (int i = 0; i < list.getChildCount() && play == null; i++) {
            play = list.getChildAt(i).findViewById(R.id.img_play);
        }
        play.performClick();
        // The main screen is paused and stopped before the player is built, as when a new screen
        // covers it.
        AudioHomeTest.mainScreen.pause().stop();
        ActivityController<NewsAudioDetailActivity> detail = Robolectric.buildActivity(NewsAudioDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idleUntil("playback", control::audioIsPlaying);
        // the audio history keeps the chapter
        idleUntil("the history", () -> GreenDaoManager.getInstance().getSession().getHistoryAudioDao().load("2007") != null);
        assertEquals("人物故事：一线委员", GreenDaoManager.getInstance().getSession().getHistoryAudioDao().load("2007").getTitle());

        // leaving the player: the service plays on, the main screen's mini-player follows it
        detail.get().findViewById(R.id.img_back).performClick();
        // The player is finished and destroyed, and the main screen is restarted and resumed as on
        // returning to it.
        detail.pause().stop().destroy();
        AudioHomeTest.mainScreen.restart().resume();
        // the main screen shows its mini-player half a second after it resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(control.audioIsPlaying());
        CustomMusicControl mini = main.getCmc();
        assertTrue(mini.isShow());
        assertTrue(mini.isPlaying());
        // a pause from the service shows on the mini-player's button
        control.audioPause();
        // The pause went straight to the service through the binder, not through a screen; idling
        // delivers it to the mini-player, whose private isPlay flag is then read by reflection.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse((Boolean) ReflectionHelpers.getField(mini, "isPlay"));
    }
}
