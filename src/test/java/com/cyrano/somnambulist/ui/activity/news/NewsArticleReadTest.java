/*
 * Exercises the news article details screen, opened through open the way a list row opens it.
 * Robolectric's WebView does not run the page, so open fires onPageFinished itself and then waits
 * for the bottom menu and the comment list. onServer reads the article back through ApiManager's
 * news service with blockingFirst, so like, collect and read counts are checked as the server
 * holds them. send fills and submits whichever input popup is showing. The main test runs once
 * logged out, where the like tap opens MeetingsDialog, and again logged in for the full flow. The
 * other two tests cover a collapsed multi-line comment and a WeChat share.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;

import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsArticleReadTest extends JobTestBase {

    /** Opens an article as a News list row does, and lets its page finish loading. */
    static ActivityController<NewsArticleReadDetailsActivity> open(String articleId, String classId) {
        // The extras name module 新闻 and class 要闻 and pass module id 1. onServer asks with class 31
        // and module 1, the values these tests open with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsArticleReadDetailsActivity.class)
                .putExtra("moduleName", "新闻").putExtra("className", "要闻")
                .putExtra("articleId", articleId).putExtra("articleClassId", classId).putExtra("articleModuleId", "1");
        ActivityController<NewsArticleReadDetailsActivity> c = Robolectric.buildActivity(NewsArticleReadDetailsActivity.class, intent).setup();
        NewsArticleReadDetailsActivity a = c.get();
        // The article WebView is the first child of webView_layout, and every test reaches it the
        // same way.
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.webView_layout)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/article_news.html");
        // Loading counts as done once the bottom menu is visible and at least one comment row
        // exists.
        idleUntil("the article", () -> a.findViewById(R.id.bottom_menu_relative).getVisibility() == View.VISIBLE
                && comments(a).getCount() > 0);
        // the body shows a moment after it is rendered
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        return c;
    }

    static ListAdapter comments(NewsArticleReadDetailsActivity a) {
        return ((ListView) a.findViewById(R.id.comment_listview)).getAdapter();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the tap so that handlers posted by it have run when the caller asserts.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The article as the server now has it for this reader. */
    static NewsArticleDetailContentResultBean.ArticleInfoBean onServer(String id) {
        // blockingFirst waits for the first emission, so the article info comes back synchronously
        // on the test thread.
        return ApiManager.getNewsService().getNewsArticleContent(ParamFactory.getNewsArticleDetailsParamApi(id, "31", "1"))
                .blockingFirst().getResult().getArticle_info();
    }

    /** Sends the comment written into the input box now shown. */
    static void send(String words) {
        // The box is the application's latest PopupWindow, so send must follow the tap that opened
        // the comment or reply input.
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.comment_edit)).setText(words);
        click(box.getContentView().findViewById(R.id.issue_Linear));
    }

    @Test
    public void readingAnArticleLikesCollectsCommentsRepliesAndSendsReadingTime() {
        // logged out, actions ask for login first
        ActivityController<NewsArticleReadDetailsActivity> c = open("1001", "31");
        NewsArticleReadDetailsActivity a = c.get();
        // Logged out, img_bg shows MeetingsDialog instead of liking, and the server count stays at
        // 3.
        click(a.findViewById(R.id.img_bg));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MeetingsDialog.class.getName()) != null);
        assertEquals("3", onServer("1001").getSupport_count());
        // The first activity is torn down before logging in, so the second open starts from a
        // fresh screen.
        c.pause().stop().destroy();

        logIn();
        c = open("1001", "31");
        a = c.get();
        NewsArticleReadDetailsActivity article = a;
        assertEquals("全国政协召开专题协商会", text(a, R.id.textTitleStr));
        assertEquals("本报-本报记者", text(a, R.id.tv_from));
        assertTrue(shadowOf((WebView) ((android.view.ViewGroup) a.findViewById(R.id.webView_layout)).getChildAt(0))
                .getLastLoadedUrl().startsWith("javascript:loadData("));
        // The logged-in page starts with two comments, which makes 3 the count after one is sent.
        assertEquals(2, comments(a).getCount());
        // kept in the local database for offline reading
        assertEquals(1, com.cyrano.somnambulist.function.GreenDaoDataBaseHelper.mGMInfoDao.queryBuilder()
                .where(com.cyrano.somnambulist.greendao.GMInfoBeanDao.Properties.Article_id.eq("1001")).list().size());

        // like
        click(a.findViewById(R.id.img_bg));
        // One like takes the count from 3 to 4.
        idleUntil("the like", () -> "4".equals(text(article, R.id.like_num)));
        // collect, then uncollect
        click(a.findViewById(R.id.img_collect_state));
        idleUntil("the collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds support 4 and is_collect 1 for this reader.
        NewsArticleDetailContentResultBean.ArticleInfoBean stored = onServer("1001");
        assertEquals("4", stored.getSupport_count());
        assertEquals(1, stored.getIs_collect());
        // a tapped button takes taps again half a second later
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(a.findViewById(R.id.img_collect_state));
        idleUntil("the uncollect", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the second tap, is_collect is back to 0.
        assertEquals(0, onServer("1001").getIs_collect());

        // comment: an empty one is refused; a sent one is first when the list reloads from the server
        click(a.findViewById(R.id.view_comment));
        send("  ");
        // The blank comment is refused before sending, and the popup is left up for the next send.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send("说得好");
        idleUntil("the comment", () -> comments(article).getCount() == 3);
        // The reloaded list puts the new comment first, at index 0.
        assertEquals("说得好", ((CommentListItem) comments(a).getItem(0)).getContent());

        // reply to it
        View row = comments(a).getView(0, null, (ListView) a.findViewById(R.id.comment_listview));
        // getView builds the first row from the adapter. Its comment_replyNum opens
        // ReplyDialogFragment, whose lay_reply then opens the reply input.
        click(row.findViewById(R.id.comment_replyNum));
        ReplyDialogFragment reply = (ReplyDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ReplyDialogFragment.class.getName());
        click(reply.getView().findViewById(R.id.lay_reply));
        send("同意");
        // The reply goes onto the first comment's reply list, and the wait ends once that list is
        // non-empty.
        idleUntil("the reply", () -> {
            CommentListItem first = (CommentListItem) comments(article).getItem(0);
            return first.getReply() != null && !first.getReply().isEmpty();
        });
        assertEquals("同意", ((CommentListItem) comments(a).getItem(0)).getReply().get(0).getContent());

        // font size: kept in settings, the title follows
        click(a.findViewById(R.id.article_setting));
        // article_setting opens the same SharePlatformChoseDialogFragment used for sharing; its
        // layout_size_set opens the font size dialog.
        DialogFragment share = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(
                com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment.class.getName());
        click(share.getView().findViewById(R.id.layout_size_set));
        FontSizeSettingDialogFragment size = (FontSizeSettingDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(FontSizeSettingDialogFragment.class.getName());
        click(size.getView().findViewById(R.id.lay_size3));
        // lay_size3 stores text size 3. The title then measures 24 sp (its pixel size divided by
        // scaledDensity) within 0.1.
        assertEquals(3, AppInfoManager.getSettingsSharedPreferences().getTextSize());
        assertEquals(24f, ((TextView) a.findViewById(R.id.textTitleStr)).getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.1);
        // reading mode: kept in settings, the page is told (the settings button takes taps again half a second later)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(a.findViewById(R.id.article_setting));
        // On the second visit, the share fragment captured above provides layout_model_set, which
        // switches the reading mode.
        click(share.getView().findViewById(R.id.layout_model_set));
        int mode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        // The page is told the stored mode through javascript:changeTheme(mode), which must be the
        // last URL loaded.
        assertTrue(shadowOf((WebView) ((android.view.ViewGroup) a.findViewById(R.id.webView_layout)).getChildAt(0))
                .getLastLoadedUrl().equals("javascript:changeTheme(" + mode + ")"));

        // tapping an image of the page opens the picture viewer at that image
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.webView_layout)).getChildAt(0);
        String[] images = {"http://x/1.png", "http://x/2.png"};
        ((NewsArticleReadDetailsActivity.JavaScriptIml) shadowOf(web).getJavascriptInterface("android")).openImage("http://x/2.png", images);
        Intent pictures = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureScanActivity scan = Robolectric.buildActivity(PictureScanActivity.class, pictures).setup().get();
        // tv_index counts from 1, so the second of two images reads 2/2.
        assertEquals("2/2", text(scan, R.id.tv_index));

        // leaving sends the reading time: the server counts the read
        int views = Integer.parseInt(onServer("1001").getView_count());
        c.pause().stop().destroy();
        idleUntil("the read", () -> Integer.parseInt(onServer("1001").getView_count()) == views + 1);
    }

    @Test
    public void aShortCommentOverManyLinesShowsCollapsed() {
        logIn();
        NewsArticleReadDetailsActivity a = open("1001", "31").get();
        click(a.findViewById(R.id.view_comment));
        // A two-character comment spread over seven lines (six newlines) is still shown collapsed.
        send("顶\n\n\n\n\n\n顶");
        // Two seeded comments plus the new one make 3.
        idleUntil("the comment", () -> comments(a).getCount() == 3);
        View row = comments(a).getView(0, null, (ListView) a.findViewById(R.id.comment_listview));
        // shown cut to its first lines, with the label that opens the rest
        assertTrue(((TextView) row.findViewById(R.id.comment_Text)).getText().toString().endsWith("【展开】"));
    }

    @Test
    public void sharingToWeChatEndsInTheSuccessMessage() {
        // This test runs logged out.
        NewsArticleReadDetailsActivity a = open("1001", "31").get();
        click(a.findViewById(R.id.img_share));
        DialogFragment share = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(
                com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment.class.getName());
        click(share.getView().findViewById(R.id.layout_platform1));
        // WeChat sends it and answers the app's WeChat entry screen
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(com.cyrano.rmzxb.wxapi.WXEntryActivity.class, answer).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
