/*
 * Drives the vertical short-video player from the video tab through one session. Videos 1854 and
 * 1853 are registered with the shadow media player, the user logs in, and the first cell of the
 * tab's page at index 1 is tapped. The captured intent is then built into the player activity. On
 * the first video the test likes, comments, collects and shares, checking the backend store
 * through Peek after each step. It then swipes between the two videos and checks that the reading
 * time of the video just left reaches the history, both on swipe and when the activity is
 * destroyed.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.VideoTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerticalScreenVideoTest extends JobTestBase {

    /**
     * Casts the view to TextView, so an id naming any other kind of view fails with
     * ClassCastException.
     */
    private static String text(VerticalScreenVideoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Both events share one down time, and the up comes 100 ms later at the same x of 300, so only
     * y changes. With fromY 1500 and toY 300 the finger moves up, which the calls below use for
     * the next video; the reverse goes back.
     */
    private static void swipe(VerticalScreenVideoActivity a, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        a.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, toY, 0));
    }

    @Test
    public void shortVideosSwipeLikeCommentCollectShareAndSendTheReadingTime() {
        onWifi();
        for (String id : new String[]{"1854", "1853"}) {
            // Each MediaInfo gives a 60 000 ms duration and no preparation delay, so the shadow
            // player can prepare these exact URLs on the backend.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/video/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        logIn();
        MainActivity main = VideoTabTest.openVideoTab();
        RecyclerView grid = VideoTabTest.videoPage(main, 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the intent the click started and does not launch it, so the
        // activity is built from that intent below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerticalScreenVideoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VerticalScreenVideoActivity> controller = Robolectric.buildActivity(VerticalScreenVideoActivity.class, intent).setup();
        VerticalScreenVideoActivity player = controller.get();
        idleUntil("the first video", () -> text(player, R.id.tv_title).contains("基层声音"));

        // 点赞
        player.findViewById(R.id.lay_zan).performClick();
        idleUntil("the like", () -> "6".equals(text(player, R.id.tv_zan_number)));
        assertTrue(Peek.liked(backend.store(), "10001", "1854"));

        // 评论
        player.findViewById(R.id.view_comment).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.comment_edit)).setText("短视频不错");
        box.getContentView().findViewById(R.id.issue_Linear).performClick();
        idleUntil("the comment", () -> Peek.commentsByUser(backend.store(), "1854").contains("10001:短视频不错"));

        // 更多：收藏；分享
        idle();
        player.findViewById(R.id.img_more).performClick();
        idle();
        // The panel is looked up by a tag equal to the dialog class's full name. The same
        // reference is tapped again after img_share, so the share step relies on img_share showing
        // this same fragment.
        DialogFragment panel = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag(
                com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment.class.getName());
        panel.getDialog().findViewById(R.id.layout_collect).performClick();
        idleUntil("the collect", () -> Peek.collected(backend.store(), "10001", "1854"));
        idle();
        player.findViewById(R.id.img_share).performClick();
        idle();
        panel.getDialog().findViewById(R.id.layout_platform1).performClick();
        idle();

        // 上滑看下一个视频，上一个的阅读时长已发送
        swipe(player, 1500, 300);
        idleUntil("the next video", () -> text(player, R.id.tv_title).contains("协商现场花絮"));
        // The next title appearing is not enough on its own; the history for user 10001 must also
        // gain 1854, the video that was swiped away.
        idleUntil("the reading time", () -> Peek.history(backend.store(), "10001").contains("1854"));
        // 下滑回到上一个
        swipe(player, 300, 1500);
        idleUntil("the previous video", () -> text(player, R.id.tv_title).contains("基层声音"));
        // 离开时发送
        swipe(player, 1500, 300);
        idleUntil("the next video again", () -> text(player, R.id.tv_title).contains("协商现场花絮"));
        // Taking the activity through pause, stop and destroy is what sends the reading time of
        // 1853, the video on screen when it closes.
        controller.pause().stop().destroy();
        idleUntil("the reading time on leaving", () -> Peek.history(backend.store(), "10001").contains("1853"));
    }
}
