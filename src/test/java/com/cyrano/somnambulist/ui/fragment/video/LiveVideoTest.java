/*
 * Checks where a tap on a row of the video tab's page 2 leads, depending on the channel and on the
 * user's state. tap clicks a row and idles until either a dialog with the given tag appears in the
 * live fragment's child manager or an activity start is recorded. next() then takes that recorded
 * start off the queue. The second test changes the backend's stored authentication status with
 * Peek.authStatus before each tap, so each tap's state check sees a new answer.
 */
package com.cyrano.somnambulist.ui.fragment.video;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLiveDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAuthenticationInfoActivity;
import com.cyrano.somnambulist.ui.fragment.VideoTabTest;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LiveVideoTest extends JobTestBase {

    /** Taps the live row at position, waits for the state check and returns the dialog it shows, if any. */
    private static DialogFragment tap(MainActivity main, RecyclerView list, int position, String tag) {
        // Needs the row's view holder to be bound already, or this dereferences null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Fragment live = liveFragment(main);
        // Either outcome ends the wait; a tag no dialog uses, such as "none", makes it wait only
        // for the activity start and return null.
        idleUntil("the state check", () -> live.getChildFragmentManager().findFragmentByTag(tag) != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return (DialogFragment) live.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static Fragment liveFragment(MainActivity main) {
        android.support.v4.view.ViewPager pager = VideoTabTest.videoPager(main);
        // Asks the pager's adapter for the fragment at position 2, the page the tested list comes
        // from.
        return (Fragment) pager.getAdapter().instantiateItem(pager, 2);
    }

    private static String next() {
        // Consuming the intent means the next tap's peek sees only starts that came after it; the
        // result is null when nothing was started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void liveListChecksTheStateAndOpensTheLiveScreenOrAsksForLogin() {
        MainActivity main = VideoTabTest.openVideoTab();
        RecyclerView list = VideoTabTest.videoPage(main, 2);
        // 需要认证的频道，未登录：提示登录，确定后去登录
        DialogFragment ask = tap(main, list, 1, com.cyrano.somnambulist.ui.dialog.MeetingsDialog.class.getName());
        ask.getDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals(PersonLoginActivity.class.getName(), next());
        idle();
        // 公开的频道：打开直播页，播放直播地址
        tap(main, list, 0, "none");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonLiveDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's bean travels in the "liveBean" extra.
        LiveListBean bean = (LiveListBean) open.getSerializableExtra("liveBean");
        assertEquals("1901", bean.getArticle_id());
        String url = backend.baseUrl() + "media/live/1901.m3u8";
        assertEquals(url, bean.getLive_url());
        // ShadowMediaPlayer only plays a source that has media info, so it is added for the live
        // URL before the screen is built: 3_600_000 ms long, with 0 preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        PersonLiveDetailsActivity screen = Robolectric.buildActivity(PersonLiveDetailsActivity.class, open).setup().get();
        UniversalVideoView video = screen.findViewById(R.id.videoView);
        // Passes once the video view reports that it is playing the stream.
        idleUntil("the live stream", video::isPlaying);
    }

    @Test
    public void liveDialogLeadsToAuthenticationByTheUsersState() {
        logIn();
        MainActivity main = VideoTabTest.openVideoTab();
        RecyclerView list = VideoTabTest.videoPage(main, 2);
        // 认证审核中：对话框 → 认证状态
        Peek.authStatus(backend.store(), "10001", "0");
        DialogFragment dialog = tap(main, list, 1, "liveVideoDialog");
        dialog.getDialog().findViewById(R.id.tv_button).performClick();
        assertEquals(PersonAuthenticationStateActivity.class.getName(), next());
        idle();
        // 未认证：对话框 → 填写认证信息
        Peek.authStatus(backend.store(), "10001", null);
        dialog = tap(main, list, 1, "liveVideoDialog");
        dialog.getDialog().findViewById(R.id.tv_button).performClick();
        assertEquals(PersonUserAuthenticationInfoActivity.class.getName(), next());
        idle();
        // 已认证：进入直播页
        Peek.authStatus(backend.store(), "10001", "1");
        // With status "1" no dialog shows, so the "none" tag makes tap wait for the live screen's
        // start.
        tap(main, list, 1, "none");
        assertEquals(PersonLiveDetailsActivity.class.getName(), next());
    }
}
