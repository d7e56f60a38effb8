/*
 * Checks that messages from both push receivers open the matching detail screen, and only for
 * resources the server confirms. Each test first builds the main screen, then clears the
 * started-activity queue so that only launches caused by the push are counted. next waits until a
 * launch is queued and then checks its target class.
 */
package com.cyrano.rmzxb;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.cyrano.rmzxb.getui.GeTuiPushIntentService;
import com.cyrano.rmzxb.jpush.JPushReceiver;
import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends JobTestBase {

    /**
     * The main screen runs only after the launch has the storage permissions; without them its
     * patch check (after the version answer) starts the permission dialog at any moment.
     */
    @Before
    public void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** 个推透传消息：服务器确认资源可用后打开文章 */
    @Test
    public void geTuiMessageOpensTheArticleTheServerConfirms() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drops activities started while the main screen set up, so the next launch seen must come
        // from the push.
        shadowOf(app).clearNextStartedActivities();
        String payload = "{\"article_attr\":\"1\",\"article_id\":\"1001\",\"class_id\":\"31\",\"module_id\":\"1\"}";
        // article_attr 1 with article_id 1001 is expected to open the article screen with that id.
        new GeTuiPushIntentService().onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes()));
        Intent article = next(NewsArticleReadDetailsActivity.class);
        assertEquals("1001", article.getStringExtra("articleId"));
    }

    /** 极光通知被打开：视频；服务器没有的资源不打开，没有 id 的消息也不转发 */
    @Test
    public void jPushOpenedNotificationOpensTheVideoButNotAMissingResource() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        JPushReceiver receiver = new JPushReceiver();
        // Article 999999 is one the server does not have, so opening this notification must start
        // nothing.
        receiver.onNotifyMessageOpened(app, notification("{\"article_attr\":\"1\",\"article_id\":\"999999\"}"));
        // An id of 0 counts as no id, so this one starts nothing either.
        receiver.onNotifyMessageOpened(app, notification("{\"article_attr\":\"1\",\"article_id\":\"0\"}"));
        receiver.onNotifyMessageOpened(app, notification(
                "{\"article_attr\":\"2\",\"article_id\":\"1801\",\"class_id\":\"113\",\"module_id\":\"18\"}"));
        // The first launch seen is the video, which shows that neither earlier message started a
        // screen before it.
        Intent video = next(NewspaperVideoDetailsActivity.class);
        assertEquals("1801", video.getStringExtra("videoId"));
        // Nothing else is queued after the video.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    private static Intent next(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // The launch happens after an asynchronous server check, so the queue is polled until it
        // fills rather than read at once.
        idleUntil(screen.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
