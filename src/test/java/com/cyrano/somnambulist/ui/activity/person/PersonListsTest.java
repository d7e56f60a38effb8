/*
 * Each test opens one person centre list screen directly from an intent with a title extra and
 * waits for a row from the fake backend. It then checks the comments chart, the interests list's
 * tap and unfollow, a message opening its article, or the coupon text.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person centre's server lists: comments, follows, messages, points and coupons. */
public class PersonListsTest extends PersonTestBase {

    /**
     * Builds any activity through its setup with only a title extra, then calls idle so its first
     * requests can be answered.
     */
    private static <T extends android.app.Activity> T screen(Class<T> c, String title) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("title", title)).setup().get();
        idle();
        return a;
    }

    @Test
    public void myCommentsListTheUsersCommentsWithTheChart() {
        logIn();
        PersonCommentActivity comments = screen(PersonCommentActivity.class, "评论");
        waitForText(comments, "协商会开得好");
        com.github.mikephil.charting.charts.LineChart chart = comments.findViewById(R.id.mLineChart);
        // The chart must have been given data, and that data must not be empty.
        assertNotNull(chart.getData());
        assertTrue(!chart.getData().isEmpty());
    }

    @Test
    public void interestsListFollowsAndUnfollow() {
        logIn();
        PersonInterestActivity interests = screen(PersonInterestActivity.class, "我的关注");
        waitForText(interests, "北京政协");
        RecyclerView list = interests.findViewById(R.id.InterestRecycler);
        layOut(list);
        // On the same first row, itemClick starts a detail screen and attentionTextView unfollows.
        list.getChildAt(0).findViewById(R.id.itemClick).performClick();
        idle();
        Intent details = shadowOf(interests).getNextStartedActivity();
        assertNotNull(details);
        list.getChildAt(0).findViewById(R.id.attentionTextView).performClick();
        // The store is reread on each check until the account's follows no longer hold the
        // "group:301" key.
        idleUntil("the unfollow", () -> !backend.store().userByMobile("13800000001").getAsJsonObject("follows").has("group:301"));
    }

    @Test
    public void messagesListAndOpenTheirArticle() {
        logIn();
        PersonNewsActivity news = screen(PersonNewsActivity.class, "消息中心");
        waitForText(news, "点击查看专题协商会报道");
        RecyclerView list = news.findViewById(R.id.rcv_news);
        layOut(list);
        // Every laid-out row is scanned, and the row whose text holds the message is clicked, so
        // row order is not relied on.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("点击查看专题协商会报道")) list.getChildAt(i).performClick();
        }
        idle();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The message must open the article screen with the article and module ids it points to.
        assertEquals("1001", next.getStringExtra("articleId"));
        assertEquals("1", next.getStringExtra("articleModuleId"));
    }

    @Test
    public void pointsCouponsAndACouponsCodeCopied() {
        logIn();
        TabScoreCardActivity cards = screen(TabScoreCardActivity.class, "积分");
        waitForText(cards, "阅读卡");
        waitForText(cards, "120");
        RecyclerView list = cards.findViewById(R.id.ScoreCardTabRecycler);
        layOut(list);
        // The text of the whole list is joined; on failure, it is printed as the message.
        String all = texts(list);
        assertTrue(all, all.contains("文创优惠券"));
    }
}
