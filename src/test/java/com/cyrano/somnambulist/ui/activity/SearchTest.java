/*
 * Drives the search screen end to end under Robolectric. Each test builds SearchActivity, types a
 * keyword through searchFor, switches result tabs through click, and reads a tab's RecyclerView
 * through page. The four result pages live in one ViewPager, indexed 0 articles, 1 e-paper, 2
 * audio and 3 video. Each list sits inside a MultipleStatusView, whose state the no-result test
 * reads. The expected counts (4 articles, 6 e-paper items, 4 videos, 3 audio items) are fixed by
 * what the searches return for these keywords. Both helpers idle the main looper after acting, so
 * posted UI work has run before the next assertion.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.view.SearchBubbleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends JobTestBase {

    /** 搜索页：热门词、四个栏目的结果、历史、点结果进详情 */
    @Test
    public void keywordSearchesTheFourTabsAndResultsOpenTheirScreens() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchBubbleView hot = search.findViewById(R.id.lay_search_hot);
        // The hot-keyword bubbles fill in after setup, so the test waits for all six before
        // reading the first bubble's cloud_text.
        idleUntil("the hot keywords", () -> hot.getChildCount() == 6);
        assertEquals("协商", ((TextView) hot.getChildAt(0).findViewById(R.id.cloud_text)).getText().toString());

        searchFor(search, "协商");
        // Once a search runs, the hot and history area lay_search_about is hidden; the
        // empty-keyword test checks that it stays VISIBLE when no search happens.
        assertEquals(View.GONE, search.findViewById(R.id.lay_search_about).getVisibility());
        RecyclerView articles = page(search, 0);
        idleUntil("the articles", () -> articles.getAdapter().getItemCount() == 4);
        // tv_search_number is not inside the list. It is found on the list's third ancestor, one
        // level above the MultipleStatusView that wraps the list two levels up.
        assertEquals("共找到4篇相关文章", ((TextView) ((View) articles.getParent().getParent().getParent())
                .findViewById(R.id.tv_search_number)).getText().toString());
        SearchBubbleView history = search.findViewById(R.id.lay_search_history);
        // Each submitted keyword adds one history bubble. After one search there is exactly one,
        // and after the second keyword below there are two.
        assertEquals(1, history.getChildCount());
        articles.getChildAt(0).performClick();
        // Robolectric records the details Intent instead of launching it, so the test checks the
        // Intent's target class and its non-empty articleId extra.
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("articleId").length() > 0);

        // The tab views map to pager pages: tv_item_newspaper shows page 1, tv_item_video page 3
        // and tv_item_audio page 2.
        click(search, R.id.tv_item_newspaper);
        RecyclerView newspaper = page(search, 1);
        idleUntil("the e-paper articles", () -> newspaper.getAdapter().getItemCount() == 6);
        newspaper.getChildAt(0).performClick();
        Intent paper = shadowOf(search).getNextStartedActivity();
        assertEquals(NewspaperArticleReadDetailsActivity.class.getName(), paper.getComponent().getClassName());
        click(search, R.id.tv_item_video);
        RecyclerView videos = page(search, 3);
        idleUntil("the videos", () -> videos.getAdapter().getItemCount() == 4);
        videos.getChildAt(0).performClick();
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(NewspaperVideoDetailsActivity.class.getName(), video.getComponent().getClassName());

        // 第二次搜索复用结果页
        searchFor(search, "政协声音");
        click(search, R.id.tv_item_audio);
        RecyclerView audio = page(search, 2);
        idleUntil("the audio", () -> audio.getAdapter().getItemCount() == 3);
        audio.getChildAt(0).performClick();
        Intent chapter = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsAudioDetailActivity.class.getName(), chapter.getComponent().getClassName());
        // "政协声音" is a second distinct keyword, so the history grows from one bubble to two.
        assertEquals(2, history.getChildCount());

    }

    /** 空关键字不搜索；无结果显示空页；历史可删除一条或全部 */
    @Test
    public void emptyKeywordNoResultAndHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search_input);
        // Pressing Enter on the empty input goes through onEditorAction, which shows the toast and
        // places no fragment in lay_replace.
        search.onEditorAction(input, 0, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索关键字不能为空~", ShadowToast.getTextOfLatestToast());
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.lay_replace));

        searchFor(search, "没有这个词");
        // The status view is the list's grandparent. The test waits for its view status to become
        // 2, the value it treats as the empty state for a keyword with no matches.
        MultipleStatusView status = (MultipleStatusView) page(search, 0).getParent().getParent();
        idleUntil("the empty state", () -> status.getViewStatus() == 2);

        // After going back with img_back, searching "委员" leaves two bubbles: one for "没有这个词" and
        // one for "委员".
        search.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        searchFor(search, "委员");
        SearchBubbleView history = search.findViewById(R.id.lay_search_history);
        assertEquals(2, history.getChildCount());
        // 长按显示删除，点删除只去掉这一条
        View first = history.getChildAt(0).findViewById(R.id.cloud_text);
        // The long press reveals the delete control on that bubble; clicking it removes only that
        // bubble, which leaves one.
        first.performLongClick();
        history.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(1, history.getChildCount());
        // Idling first lets the deletion's posted work finish before clear-history empties the
        // remaining bubble.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, history.getChildCount());
    }

    /** 输入框为空时点搜索：不搜索，提示关键字不能为空 */
    @Test
    public void searchButtonWithAnEmptyBoxDoesNotSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Tapping the search button with an empty string behaves like Enter on an empty box: a
        // toast, no lay_replace fragment, and lay_search_about still visible.
        searchFor(search, "");
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.lay_replace));
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_search_about).getVisibility());
        assertEquals("搜索关键字不能为空~", ShadowToast.getTextOfLatestToast());
    }

    /** 有封面图的文章结果显示封面卡片 */
    @Test
    public void articleResultShowsItsCover() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchFor(search, "协商");
        RecyclerView articles = page(search, 0);
        // The test waits only for one bound row, not the full count, because only the first row's
        // card visibility is checked.
        idleUntil("the articles", () -> articles.getChildCount() > 0);
        assertEquals(View.VISIBLE, articles.getChildAt(0).findViewById(R.id.lay_card).getVisibility());
    }

    /** 从电子报进入：电子报栏目只搜当期 */
    @Test
    public void fromTheNewspaperSearchesThatIssueOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extraFromNewspaper", true).putExtra("extraItemId", "501");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        searchFor(search, "协商");
        click(search, R.id.tv_item_newspaper);
        RecyclerView newspaper = page(search, 1);
        idleUntil("the issue's articles", () -> newspaper.getAdapter().getItemCount() == 2);
    }

    /**
     * Sets the keyword, taps tv_search, then idles. It does not wait for results, so callers poll
     * the lists with idleUntil.
     */
    private static void searchFor(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search_input)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(SearchActivity search, int id) {
        search.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result list of the search pager's page. */
    private static RecyclerView page(SearchActivity search, int index) {
        ViewPager pager = search.findViewById(R.id.vp_search_content);
        // Waits until the pager holds all four pages, so that the view of the fragment returned
        // for index exists before findViewById runs on it.
        idleUntil("the result pages", () -> pager.getChildCount() == 4);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return page.findViewById(R.id.recyclerView);
    }
}
