/*
 * Covers the newspaper article screen, opened with the same extras that other screens pass. The
 * article comes from the backend or from a row already in the local database. Inside the WebView,
 * the WebViewClient callbacks are called directly: the asset template is loaded first, and only
 * after onPageFinished does the article arrive through a javascript:loadData(...) URL.
 * serverArticle bypasses the app and queries the backend's article endpoint as the logged-in
 * reader. This lets the test confirm that likes, collects and read counts reached the server, not
 * just the screen.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewspaperArticleReadDetailsActivityTest extends JobTestBase {

    /** The app's settings outlive a test in this JVM: each test starts logged out, as after install. */
    @Before
    public void loggedOut() {
        AppInfoManager.cleanUserMemberInfo();
    }

    /** Opened as a hot area, a catalogue row or a search result opens it. */
    static ActivityController<NewspaperArticleReadDetailsActivity> open(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewspaperArticleReadDetailsActivity.class);
        intent.putExtra("moduleName", "新闻");
        intent.putExtra("className", "电子报");
        intent.putExtra("newspaper_id", articleId);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first load has been posted when this returns.
        return Robolectric.buildActivity(NewspaperArticleReadDetailsActivity.class, intent).setup();
    }

    static WebView webView(NewspaperArticleReadDetailsActivity a) {
        // The WebView is expected to be the first child added to webView_layout, not a view
        // declared in the layout.
        return (WebView) ((ViewGroup) a.findViewById(R.id.webView_layout)).getChildAt(0);
    }

    /** The article as the server holds it for the logged-in reader. */
    JsonObject serverArticle(String id) throws Exception {
        // The token field carries AppInfoManager.getUserId(), so is_collect and is_support come
        // back for the reader who is currently logged in.
        String param = "{\"article_id\":\"" + id + "\",\"token\":\"" + AppInfoManager.getUserId() + "\"}";
        URL url = new URL(backend.baseUrl() + "rmzxb_api/rest6.php?act=newspaper.article.info.get&param="
                + URLEncoder.encode(param, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The body is expected to nest the article under result.newspaper_article_info. If
            // either member is missing, the chained getAsJsonObject calls throw instead of
            // returning null.
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("newspaper_article_info");
        }
    }

    @Test
    public void articleRendersInItsPageAndTheReaderCommentsLikesCollectsAndSetsTheFont() throws Exception {
        logIn();
        ActivityController<NewspaperArticleReadDetailsActivity> controller = open("503012");
        NewspaperArticleReadDetailsActivity a = controller.get();
        TextView title = a.findViewById(R.id.textTitleStr);
        idleUntil("the article", () -> title.getText().toString().contains("委员建言献策"));
        WebView web = webView(a);
        assertEquals("file:///android_asset/article_new.html", shadowOf(web).getLastLoadedUrl());
        // the page loads: the title font comes from the assets, the article goes in through loadData
        WebResourceResponse font = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "file:///android_asset/title_st.otf");
        assertTrue(font.getData().read() >= 0);
        // Calling onPageFinished by hand is what makes the client push the article in; the
        // loadData call then shows up as the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/article_new.html");
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:loadData(") && js.contains("委员建言献策。") && js.endsWith(",1,2,1)"));

        // comment
        a.findViewById(R.id.commentIssueFrame).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.comment_edit)).setText("好文章");
        box.getContentView().findViewById(R.id.issue_Linear).performClick();
        ListView comments = a.findViewById(R.id.comment_listview);
        idleUntil("the new comment", () -> comments.getAdapter().getCount() == 1);
        // like and collect
        TextView likes = a.findViewById(R.id.like_num);
        String before = likes.getText().toString();
        a.findViewById(R.id.like_linear_centre).performClick();
        idleUntil("the like", () -> !likes.getText().toString().equals(before));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        // Runs every task queued on the main looper, so nothing left from the like step is still
        // pending when collect is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.collect_linear).performClick();
        idleUntil("the collection", () -> {
            try {
                return serverArticle("503012").get("is_collect").getAsInt() == 1;
            } catch (Exception e) {
                // An I/O or parse failure becomes an AssertionError that ends the wait at once,
                // instead of counting as a false poll.
                throw new AssertionError(e);
            }
        });
        assertEquals(1, serverArticle("503012").get("is_support").getAsInt());

        // font size and night mode are kept in the settings
        a.findViewById(R.id.article_setting).performClick();
        AdapterView<?> settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.Horizontallistview2);
        // The arguments select position 1 with id 1 in the settings strip and no view. Position 0,
        // selected next, shows the panel that holds text_setting_layout_4.
        settings.performItemClick(null, 1, 1);
        assertEquals(5, AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode());
        settings.performItemClick(null, 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_setting_layout_4).performClick();
        assertEquals(4, AppInfoManager.getSettingsSharedPreferences().getTextSize());

        // leaving sends the reading time: the server counts the read
        int views = serverArticle("503012").get("view_count").getAsInt();
        controller.pause().stop().destroy();
        idleUntil("the read", () -> {
            try {
                return serverArticle("503012").get("view_count").getAsInt() == views + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aDownloadedArticleIsReadFromTheLocalDatabase() {
        NewspaperArticleInfo local = new NewspaperArticleInfo();
        local.setArticle_id("503013");
        local.setTitle("本地保存的文章");
        local.setContent("<p>离线正文</p>");
        local.setIntrotitle("");
        local.setVicetitle("");
        local.setHas_audio("0");
        local.setArt_support_count("0");
        GreenDaoManager.getInstance().getNewspaperArticleInfoDao().insert(local);
        NewspaperArticleReadDetailsActivity a = open("503013").get();
        // No logIn or idle is needed here: the title is already set once setup returns, because
        // the row was inserted beforehand. The delete after the assertion runs only if the
        // assertion passes.
        assertTrue(((TextView) a.findViewById(R.id.textTitleStr)).getText().toString().contains("本地保存的文章"));
        GreenDaoManager.getInstance().getNewspaperArticleInfoDao().delete(local);
    }
}
