/*
 * Drives the CPPCC tab under TextToastShadow: its pager loads four categories, whose pages show
 * recommended numbers, daily articles, followed, ranked and class lists. The static helpers, also
 * used by CommitteeMemberTabTest, lay a window out at a fixed size, find a shown TextView by exact
 * text and climb from it to a row or to a view inside the row. They also take the next started
 * intent from the application. Follows and likes are checked in the backend store through Peek,
 * and row clicks by the class of the screen they start.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberListActivity;
import com.cyrano.somnambulist.ui.fragment.cppcc.CPPCCCategoryArticleListFragment;
import com.cyrano.somnambulist.ui.fragment.cppcc.CPPCCRecommendFragment;

import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import com.cyrano.somnambulist.TextToastShadow;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = TextToastShadow.class)
public class CPPCCTabTest extends JobTestBase {

    /** Launcher → first-run guide → MainActivity, then the bottom item (as LaunchTest). */
    public static MainActivity openTab(int item) {
        MainActivity main = launchMainScreen().get();
        // Clicking the bottom item and idling lets the tab's fragment attach before callers look
        // it up.
        main.findViewById(item).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // An invisible view adds nothing, and neither does its subtree; empty texts are skipped,
        // and the rest come in depth-first order.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    public static View withText(View v, String text) {
        // isShown also requires every ancestor to be visible, so matches inside hidden pages are
        // passed over. The first match depth-first wins, and null means none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static void layout(View root) {
        // Exactly 1080 by 1920 px. Lists bind their rows only after layout, so tests lay out again
        // inside their waits as data arrives.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static CPPCCFragment cppcc(MainActivity main) {
        // Returns the first CPPCCFragment among the main screen's fragments; a missing tab fails
        // the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CPPCCFragment) return (CPPCCFragment) f;
        }
        throw new AssertionError("no CPPCC tab");
    }

    public static Intent nextStarted() {
        // Each call consumes one started intent, so tests call it once before a click to drop
        // older ones.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }


    /** The row of a list holding a text, and in it the view with the given id. */
    public static View inRow(View root, String text, int id) {
        // From the text view, climbs one parent per round until that ancestor contains the id,
        // then returns the matching view inside it; null when the text is not shown.
        View v = withText(root, text);
        while (v != null && v.findViewById(id) == null) v = (View) v.getParent();
        return v == null ? null : v.findViewById(id);
    }

    /** The list row (a RecyclerView's child) holding a text. */
    public static View row(View root, String text) {
        // Climbs until the parent is the RecyclerView, so the view returned is the row's item
        // view.
        View v = withText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row of a quick adapter's list showing the article. */
    public static View rowOf(RecyclerView list, String articleId) {
        // Laying out the whole window first binds the rows, so a view holder exists for the
        // position.
        layout(list.getRootView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (articleId.equals(((ArticleListResult.ArticleListBean) adapter.getData().get(i)).getArticle_id())) {
                // Adapter positions count header views first, so data item i sits at i plus the
                // header count: with one header, item 0 is position 1.
                return list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView;
            }
        }
        return null;
    }

    @Test
    public void recommendPageShowsNumbersAndDailyArticlesFollowsAndOpensTheirScreens() {
        logIn();
        MainActivity main = openTab(R.id.i_three);
        View root = main.getWindow().getDecorView();
        ViewPager pager = cppcc(main).getView().findViewById(R.id.viewPager);
        // The pager adapter fills once the categories arrive, and four are expected.
        idleUntil("the categories", () -> pager.getAdapter().getCount() == 4);
        layout(root);
        assertTrue(texts(cppcc(main).getView().findViewById(R.id.magicIndicator)).containsAll(List.of("推荐", "关注", "排行", "履职")));
        List<Fragment> pages = cppcc(main).getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof CPPCCRecommendFragment);
        assertTrue(pages.get(1) instanceof CPPCCCategoryArticleListFragment);
        // Each check lays the window out again, so rows bound since the last round are searched
        // too.
        idleUntil("the daily articles", () -> { layout(root); return withText(root, "上海政协:营商环境座谈") != null; });
        // the top list of numbers
        View top = root.findViewById(R.id.top_recyclerView);
        assertTrue(texts(top).containsAll(List.of("北京政协", "北京市政协官方号")));

        // follow a number from its daily group
        TextView follow = (TextView) inRow(root, "上海政协:营商环境座谈", R.id.tv_attention);
        // The follow button in the row holding the article title starts unfollowed.
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        // The store must record the follow of group 302 under 10001 before the button is checked
        // for its followed label.
        idleUntil("the follow", () -> Peek.follows(backend.store(), "10001", "group", "302"));
        idleUntil("the row followed", () -> { layout(root); return "已关注".contentEquals(
                ((TextView) inRow(root, "上海政协:营商环境座谈", R.id.tv_attention)).getText()); });

        // 更多 opens the number list, a name the number's details, an article the CPPCC article screen
        nextStarted();
        // The intent read just before drops any older start, so the next read belongs to this
        // click.
        root.findViewById(R.id.more).performClick();
        assertEquals(CPPCCNumberListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Idling between clicks runs pending main-looper work before the next row is clicked.
        idle();
        inRow(root, "上海政协:营商环境座谈", R.id.name).performClick();
        Intent details = nextStarted();
        assertEquals(CPPCCNumberDetailsActivity.class.getName(), details.getComponent().getClassName());
        idle();
        inRow(root, "上海政协:营商环境座谈", R.id.item_recommend_1).performClick();
        Intent article = nextStarted();
        assertEquals(ArticleReadDetailsActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void categoryListsShowFollowedRankedAndClassArticlesLikePlayAndRouteByType() {
        logIn();
        MainActivity main = openTab(R.id.i_three);
        View root = main.getWindow().getDecorView();
        ViewPager pager = cppcc(main).getView().findViewById(R.id.viewPager);
        idleUntil("the categories", () -> pager.getAdapter().getCount() == 4);
        List<Fragment> pages = cppcc(main).getChildFragmentManager().getFragments();
        // 关注 (103): the followed number's articles; 排行 (104): by views; 履职 (105): the class
        View follow = pages.get(1).getView(), rank = pages.get(2).getView(), duty = pages.get(3).getView();
        // All three lists must show their item before any of them is checked.
        idleUntil("the lists", () -> { layout(root); return withText(follow, "北京政协:民生议事") != null
                && withText(rank, "四川政协:乡村振兴观察") != null && withText(duty, "履职视频：协商议政面对面") != null; });
        // The followed list holds only followed numbers' articles, so this recommended article is
        // absent.
        assertEquals(null, withText(follow, "上海政协:营商环境座谈"));
        RecyclerView rankList = rank.findViewById(R.id.recycler_view);
        // The rank list's first row holds the article expected to rank highest.
        assertTrue(texts(rankList.getChildAt(0)).contains("四川政协:乡村振兴观察"));

        // like a video row
        inRow(duty, "履职视频：协商议政面对面", R.id.relativeLayout2).performClick();
        // Clicking the like area must record the like of 3006, and the shown count then reads 3.
        idleUntil("the like", () -> Peek.liked(backend.store(), "10001", "3006"));
        idleUntil("the count", () -> { layout(root); return "3".contentEquals(
                ((TextView) inRow(duty, "履职视频：协商议政面对面", R.id.tv_zan_number)).getText()); });

        // the inline video plays in its row
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/video/3007.mp4"),
                new ShadowMediaPlayer.MediaInfo(40_000, 0));
        // findViewById takes the first play button in the class page. The video 3007 was seeded at
        // 40,000 ms so the shadow player can play it.
        View play = duty.findViewById(R.id.img_play);
        play.performClick();
        idle();
        // After the click, the button's parent holds the inline video view.
        assertTrue(((ViewGroup) play.getParent()).findViewById(R.id.video) instanceof UniversalVideoView);

        // rows open their screens by type
        nextStarted();
        // Earlier intents were dropped just above, so each read below belongs to its click.
        RecyclerView dutyList = duty.findViewById(R.id.recycler_view);
        // Rows route by type: 3002 opens the article screen, 3006 the video screen with its
        // videoId, and 3008 the web screen with the page URL.
        rowOf(dutyList, "3002").performClick();
        assertEquals(ArticleReadDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle();
        rowOf(dutyList, "3006").performClick();
        Intent video = nextStarted();
        assertEquals(NewspaperVideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3006", video.getStringExtra("videoId"));
        idle();
        rowOf(dutyList, "3008").performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/cppcc_special.html", web.getStringExtra("theWebUrl"));
    }
}
