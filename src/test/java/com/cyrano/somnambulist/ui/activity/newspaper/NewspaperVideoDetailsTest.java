/*
 * Covers the video news detail screen. openDetail reaches it as a user would: Wi-Fi on, page 0 of
 * the video tab, first row tapped. It then builds the started activity and waits until the adapter
 * holds three sections. The tests read these sections by index: 0 the article (title, like box), 1
 * the recommendations, 2 the comments with their own nested list. Comments and replies are written
 * through the latest popup by send. The tests check results in the backend store, the local
 * GreenDao history, and the download library's records. The last test stops the backend to show
 * the downloaded copy still plays.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.VideoTabTest;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewspaperVideoDetailsTest extends JobTestBase {

    /** Video tab → 视频新闻 → the first row (1803) → its detail screen, its data loaded. */
    private NewspaperVideoDetailsActivity openDetail() {
        // 在 Wi-Fi 下观看
        onWifi();
        MainActivity main = VideoTabTest.openVideoTab();
        RecyclerView list = VideoTabTest.videoPage(main, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The media info is registered before the activity is built from the captured intent, so
        // the shadow player knows this URL with a 95 000 ms duration when playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/video/1803.mp4"),
                new ShadowMediaPlayer.MediaInfo(95_000, 0));
        NewspaperVideoDetailsActivity detail = Robolectric.buildActivity(NewspaperVideoDetailsActivity.class, intent).setup().get();
        // Three sections means the article, recommendations and first page of comments have all
        // arrived; callers index into data() by these positions.
        idleUntil("the detail and its comments", () -> data(detail).size() == 3);
        return detail;
    }

    private static List<NewsVideoDetailsCategory> data(NewspaperVideoDetailsActivity a) {
        // The adapter is cast to the raw BaseQuickAdapter type, so getData comes back unchecked
        // and callers cast its items themselves.
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares characters only, so a styled or Spannable title still matches.
        // The search is depth-first and stops at the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /** Writes text into the latest popup's comment box and presses 发布. */
    private static void send(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.comment_edit)).setText(text);
        popup.getContentView().findViewById(R.id.issue_Linear).performClick();
    }

    @Test
    public void videoDetailPlaysCommentsRepliesLikesCollectsAndKeepsAHistoryRow() {
        logIn();
        NewspaperVideoDetailsActivity detail = openDetail();
        List<NewsVideoDetailsCategory> data = data(detail);
        assertEquals("视频：政协这一年", data.get(0).getArticle().getTitle());
        assertFalse(data.get(1).getRecommendList().isEmpty());
        // 播放服务器的视频
        UniversalVideoView video = detail.findViewById(R.id.videoView);
        // Tapping start_layout begins playback of the URL registered in openDetail; the wait polls
        // isPlaying until it turns true.
        detail.findViewById(R.id.start_layout).performClick();
        idleUntil("playback", video::isPlaying);

        // 评论
        detail.findViewById(R.id.tv_comment).performClick();
        send("视频很好看");
        idleUntil("the comment", () -> Peek.commentsByUser(backend.store(), "1803").contains("10001:视频很好看"));
        idleUntil("the comment shown", () -> "视频很好看".equals(((CommentListItem) data(detail).get(2).getCommentList().get(0)).getContent()));

        // 回复
        RecyclerView page = detail.findViewById(R.id.recycler_view);
        VideoTabTest.layout(page);
        // Position 2 is the comment section, and its item view holds a second RecyclerView with
        // the same id. Each list is laid out first so findViewHolderForAdapterPosition has holders
        // to return.
        RecyclerView comments = page.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view);
        VideoTabTest.layout(comments);
        // Reply opens a popup whose bottonedit then opens the comment-box popup. send always
        // writes into the latest popup, so it fills that box.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottonedit).performClick();
        send("同意");
        idleUntil("the reply", () -> Peek.commentsByUser(backend.store(), "1803").contains("10001:同意"));

        // 点赞、收藏
        VideoTabTest.layout(page);
        // The like checkbox sits in the article row at position 0; the page is laid out again
        // because the comment step refreshed it.
        CheckBox support = page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.support_bt);
        support.performClick();
        idleUntil("the like", () -> Peek.liked(backend.store(), "10001", "1803"));
        idle();
        detail.findViewById(R.id.collect_bt).performClick();
        idleUntil("the collect", () -> Peek.collected(backend.store(), "10001", "1803"));
        assertTrue(((CheckBox) detail.findViewById(R.id.collect_bt)).isChecked());

        // 历史记录：类型 "2"（视频）
        GMInfoBean row = null;
        // The loop keeps the last row for 1803, so the history must hold at least one such row for
        // the assertion to pass.
        for (GMInfoBean b : GreenDaoDataBaseHelper.mGMInfoDao.loadAll()) {
            if ("1803".equals(b.getArticle_id())) {
                row = b;
            }
        }
        assertNotNull(row);
        assertEquals("2", row.getResource_type());
    }

    /** The comment texts the page lists. */
    private static List<String> comments(NewspaperVideoDetailsActivity a) {
        List<String> out = new java.util.ArrayList<>();
        // The comment texts are read in adapter order, so the list equality below also checks that
        // the newest comment comes first.
        for (Object c : data(a).get(2).getCommentList()) out.add(((CommentListItem) c).getContent());
        return out;
    }

    @Test
    public void afterACommentTheEarlierCommentsAreStillListed() {
        logIn();
        NewspaperVideoDetailsActivity detail = openDetail();
        detail.findViewById(R.id.tv_comment).performClick();
        send("第一条评论");
        idleUntil("the first comment", () -> comments(detail).equals(List.of("第一条评论")));
        // the user sees the comment section before writing the second (its list exists once shown);
        // the comments come a page at a time as the page is scrolled to its end
        RecyclerView page = detail.findViewById(R.id.recycler_view);
        VideoTabTest.layout(page);
        detail.findViewById(R.id.tv_comment).performClick();
        send("第二条评论");
        // The layout runs inside the condition on every poll, so a page scrolled to its end can
        // ask for more comments while the wait goes on.
        idleUntil("both comments", () -> { VideoTabTest.layout(page); return comments(detail).equals(List.of("第二条评论", "第一条评论")); });

        // opened again, the first page of comments already holds both
        NewspaperVideoDetailsActivity again = Robolectric.buildActivity(NewspaperVideoDetailsActivity.class, detail.getIntent()).setup().get();
        idleUntil("the comments", () -> data(again).size() == 3);
        assertEquals(List.of("第二条评论", "第一条评论"), comments(again));
    }

    @Test
    public void downloadButtonSavesTheVideoAndOfflineTheDetailShowsTheDownloadedCopy() {
        // 系统为下载器绑定它的服务（Robolectric 不会自己启动服务）
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // The download service is built and created by hand. Its binder is registered for the
        // component's bindService, so the downloader's bind gets a live service instead of never
        // connecting.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(bind));
        logIn();
        NewspaperVideoDetailsActivity detail = openDetail();
        View download = detail.findViewById(R.id.img_download);
        assertTrue(download.isEnabled());
        download.performClick();
        // The button turns disabled as soon as the click returns, before any download work has
        // run.
        assertFalse(download.isEnabled());
        // The wait ends only once both the video path and the cover path are recorded for 1803;
        // the file check below then needs a non-empty video.
        idleUntil("the downloaded files", () -> DownloadHelper.loadVideo("1803").getVideoPath() != null
                && DownloadHelper.loadVideo("1803").getVideoCoverPath() != null);
        String local = DownloadHelper.loadVideo("1803").getVideoPath();
        assertTrue(new File(local).length() > 0);

        // 离线：服务器不可达时，详情页播放下载的那份
        Intent again = detail.getIntent();
        detail.finish();
        // With the backend stopped, the rebuilt activity cannot load the detail online.
        // Registering the local file path lets the shadow player prepare the downloaded copy.
        backend.stop();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(95_000, 0));
        NewspaperVideoDetailsActivity offline = Robolectric.buildActivity(NewspaperVideoDetailsActivity.class, again).setup().get();
        UniversalVideoView video = offline.findViewById(R.id.videoView);
        // The title is found anywhere inside media_controller, not by id, since only its text
        // shows the offline detail was loaded.
        idleUntil("the offline copy's title", () -> hasText(offline.findViewById(R.id.media_controller), "视频：政协这一年"));
        offline.findViewById(R.id.start_layout).performClick();
        idleUntil("the offline copy playing", video::isPlaying);
    }
}
