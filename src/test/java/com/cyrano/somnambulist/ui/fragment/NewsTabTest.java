/*
 * Robolectric tests of the News tab on the main screen. Each test opens MainActivity and waits
 * until the channel pager has pages. It then finds the channel list fragments by their type and
 * arguments, and works their RecyclerView rows, header views and dialogs by clicking them. The
 * checks read adapter data, header texts, the NewsOne preferences and the Intent each click
 * starts. The static helpers share one order of steps: find the fragment, read its
 * BaseQuickAdapter, lay its view out on a fixed 1080 by 6000 screen so row ViewHolders exist, then
 * click and idle the main looper.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.ListDataSave;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.AdClassResourceListActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.VideoListActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.news.RobotSortDialogFragment;
import com.cyrano.somnambulist.ui.fragment.news.ItemNewsFragment;
import com.cyrano.somnambulist.ui.fragment.news.NewsClassChoseDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTabTest extends JobTestBase {

    /** Launcher → first-run guide → MainActivity, News is the default tab; waits for its channels. */
    static MainActivity openNews() {
        // get() takes the activity out of the controller that launchMainScreen returns. The pager
        // adapter can be unset or empty until the channels arrive, so callers must not read tabs
        // before this wait returns.
        MainActivity main = launchMainScreen().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The null check comes first so the condition never calls getCount on a missing adapter.
        idleUntil("the channels", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return main;
    }

    static NewsFragment news(MainActivity main) {
        // Only the activity's own fragments are searched, and the first NewsFragment found is
        // returned. If none is attached, the AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) return (NewsFragment) f;
        }
        throw new AssertionError("no news fragment");
    }

    static List<String> tabs(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        List<String> out = new ArrayList<>();
        // Titles are read through the pager adapter, so the list is in tab order. String.valueOf
        // turns a null title into the text "null" instead of throwing.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) out.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        return out;
    }

    /** The list page of a channel, once its first page has arrived. */
    static ItemNewsFragment page(MainActivity main, String name) {
        // A one-element array lets the lambda store its hit, because a lambda may only capture
        // effectively final locals.
        ItemNewsFragment[] found = new ItemNewsFragment[1];
        idleUntil("the list of " + name, () -> {
            for (Fragment f : news(main).getChildFragmentManager().getFragments()) {
                // The channel is matched by its fragmentTypeName argument. A page whose adapter is
                // still empty is skipped, so the wait also covers the first page load. If several
                // pages match, the last one in fragment order is kept.
                if (f instanceof ItemNewsFragment && name.equals(f.getArguments().getString("fragmentTypeName"))
                        && !adapter(f).getData().isEmpty()) found[0] = (ItemNewsFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static BaseQuickAdapter adapter(Fragment f) {
        // This assumes the fragment's view exists and holds a RecyclerView with id recyclerView
        // whose adapter is a BaseQuickAdapter. Otherwise the call throws.
        return (BaseQuickAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    static List<String> ids(Fragment f) {
        List<String> out = new ArrayList<>();
        // Every item is cast to NewsArticleListItemBean, so this works only for article lists. The
        // result follows adapter data order and leaves out header rows.
        for (Object o : adapter(f).getData()) out.add(((NewsArticleListItemBean) o).getArticleId());
        return out;
    }

    /** Lays out a list page on a phone-sized screen, so its rows exist as a user sees them. */
    static RecyclerView laidOut(Fragment f) {
        View v = f.getView();
        // EXACTLY specs force a 1080 by 6000 pixel size whatever the view's layout params say. The
        // tall height binds many rows at once, which findViewHolderForAdapterPosition needs to
        // return a holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // Layout after measure places the children, so the rows get their positions.
        v.layout(0, 0, 1080, 6000);
        return v.findViewById(R.id.recyclerView);
    }

    /** The row view of an article in a laid-out list. */
    static View row(Fragment f, String articleId) {
        RecyclerView rv = laidOut(f);
        // Adapter positions count header views before the data. With one banner header, article
        // 1252 at data index 1 sits at adapter position 2.
        int pos = ids(f).indexOf(articleId) + adapter(f).getHeaderLayoutCount();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        // A row that was never bound, for example one below the laid-out height, has no holder,
        // and the test fails here with the article id in the message.
        assertNotNull("row " + articleId, vh);
        return vh.itemView;
    }

    static Intent clickRow(Fragment f, String articleId) {
        row(f, articleId).performClick();
        // Idling the main looper runs the work the click posted before the Intent is read.
        // getNextStartedActivity consumes that Intent, so each call returns the next started one,
        // or null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void channelsAreTabsCachedAndEachShowsItsList() {
        MainActivity main = openNews();
        assertEquals(List.of("推荐", "要闻", "两会", "评论", "地方"), tabs(main));
        // cached for the next start, with the user's order
        assertEquals(5, new ListDataSave(main, "NewsOne").getDataTypeList("0").size());
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        ItemNewsFragment comments = page(main, "评论");
        assertEquals(List.of("1203", "1202", "1201"), ids(comments));
        // an ordinary channel has no two-sessions empty prompt
        assertEquals(View.GONE, comments.getView().findViewById(R.id.layout_empty_show).getVisibility());
    }

    @Test
    public void aChannelTheServerAddsIsCachedAndListedAtAStartWithoutTheServer() {
        openNews();
        // The channel is added on the server side after the first start has loaded, so only a
        // later start can learn about it.
        Peek.addChannel(backend.store(), "1", "35", "科技");
        // the next start shows the cached channels, then caches the server's
        Robolectric.buildActivity(MainActivity.class).setup();
        // The raw preference string for key "0" is read directly. When it contains 科技, the second
        // start has saved the server's list.
        idleUntil("the new channel cached", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("NewsOne", android.content.Context.MODE_PRIVATE).getString("0", "").contains("科技"));
        // With the server stopped, the third start can build its channels only from what was
        // cached.
        backend.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        news(offline).getView().findViewById(R.id.all).performClick();
        idleUntil("the channel chooser", () -> news(offline).getChildFragmentManager()
                .findFragmentByTag(NewsClassChoseDialogFragment.class.getName()) != null);
        List<String> more = new ArrayList<>();
        // The chooser's rcv_local_class list is expected to hold exactly 科技. So the cached channel
        // came back as a choice without becoming a tab.
        for (Object c : adapter(news(offline).getChildFragmentManager().findFragmentByTag(NewsClassChoseDialogFragment.class.getName()),
                R.id.rcv_local_class).getData()) more.add(((com.cyrano.somnambulist.function.bean.news.NewsClassInfo) c).getClass_name());
        assertEquals(List.of("科技"), more);
    }

    @Test
    public void channelListPagesShowsBannerLikesClosesAdsAndOpensRowsByType() {
        // The user logs in before the tab opens, so the like later in this test is sent to the
        // server instead of asking for login.
        logIn();
        MainActivity main = openNews();
        ItemNewsFragment f = page(main, "推荐");
        assertEquals(List.of("1251", "1252", "1253", "1254"), ids(f));
        // the channel's banner heads the list; its first slide opens its article
        assertEquals(1, adapter(f).getHeaderLayoutCount());
        // The layout binds the banner's views before its slide is clicked.
        laidOut(f);
        // The test takes child 0 of news_banner as the banner's pager, and child 0 of that pager
        // as the first slide.
        android.view.ViewGroup bannerPager = (android.view.ViewGroup) ((android.view.ViewGroup) adapter(f).getHeaderLayout()
                .findViewById(R.id.news_banner)).getChildAt(0);
        bannerPager.getChildAt(0).performClick();
        Intent banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("1251", banner.getStringExtra("articleId"));

        // like the video row: its count goes up, and the server keeps it (a refresh shows it)
        Object before = adapter(f).getData().get(1);
        row(f, "1252").findViewById(R.id.relativeLayout2).performClick();
        // The like counts as done when the item's isSupport flag turns to 1. Logged out, the same
        // row shows "2" in the next test, so "3" means exactly one like was added.
        idleUntil("the like", () -> ((NewsArticleListItemBean) adapter(f).getData().get(1)).getIsSupport() == 1);
        assertEquals("3", ((TextView) row(f, "1252").findViewById(R.id.tv_zan_number)).getText().toString());
        f.onRefresh();
        // The check uses != on purpose: the refreshed list holds new bean objects, and this tells
        // them apart from the one held before.
        idleUntil("the refresh", () -> adapter(f).getData().get(1) != before);
        NewsArticleListItemBean liked = (NewsArticleListItemBean) adapter(f).getData().get(1);
        assertEquals("3", liked.getSupportCount());
        assertEquals(1, liked.getIsSupport());

        // rows open the screen of their content type
        Intent article = clickRow(f, "1251");
        assertEquals(NewsArticleReadDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7", article.getStringExtra("articleClassId"));
        Intent video = clickRow(f, "1252");
        assertEquals(NewspaperVideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1252", video.getStringExtra("videoId"));
        Intent audio = clickRow(f, "1253");
        assertEquals(NewsAudioDetailActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("1253", audio.getStringExtra("theItemAudioId"));
        Intent adClass = clickRow(f, "1254");
        assertEquals(AdClassResourceListActivity.class.getName(), adClass.getComponent().getClassName());

        // the ad class list shows that class's articles
        AdClassResourceListActivity list = Robolectric.buildActivity(AdClassResourceListActivity.class, adClass).setup().get();
        assertEquals("推广：评论专题", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        Fragment listPage = list.getSupportFragmentManager().findFragmentByTag("fragmentTag");
        idleUntil("the ad class list", () -> !adapter(listPage).getData().isEmpty());
        // These are the same three ids the 评论 channel lists in the first test.
        assertEquals(List.of("1203", "1202", "1201"), ids(listPage));

        // closing the ad row takes it out of the list
        row(f, "1254").findViewById(R.id.tv_close).performClick();
        // The removal is checked right away, with no idle, so the close click changes the adapter
        // data at once.
        assertEquals(List.of("1251", "1252", "1253"), ids(f));
    }

    @Test
    public void channelListLoadsMoreTenAPageAndOpensEpaperRowsAndLikingAsksForLogin() {
        MainActivity main = openNews();
        // logged out: liking asks for login first and sends nothing
        ItemNewsFragment recommended = page(main, "推荐");
        row(recommended, "1252").findViewById(R.id.relativeLayout2).performClick();
        // The looper is idled so the login prompt dialog gets attached before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The prompt is looked for among the News fragment's children, under its class name as
        // tag.
        assertNotNull(news(main).getChildFragmentManager().findFragmentByTag(
                com.cyrano.somnambulist.ui.dialog.MeetingsDialog.class.getName()));
        // The item's isSupport flag and count stay 0 and "2", so nothing changed locally while
        // logged out.
        assertEquals(0, ((NewsArticleListItemBean) adapter(recommended).getData().get(1)).getIsSupport());
        assertEquals("2", ((NewsArticleListItemBean) adapter(recommended).getData().get(1)).getSupportCount());

        ItemNewsFragment f = page(main, "要闻");
        // The first page of 要闻 holds exactly ten articles.
        assertEquals(10, ids(f).size());
        RecyclerView rv = laidOut(f);
        // Scrolling to the last adapter position and laying out again binds the bottom row. The
        // test expects that to start loading the next page.
        rv.scrollToPosition(adapter(f).getItemCount() - 1);
        laidOut(f);
        idleUntil("the second page", () -> ids(f).size() > 10);
        // Article 1003 lands at data index 10, right after the first ten, so the new page is
        // appended, not prepended.
        assertEquals(10, ids(f).indexOf("1003"));
        // Row 503011 is expected to open the newspaper article screen rather than the news article
        // screen.
        Intent paper = clickRow(f, "503011");
        assertEquals(com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity.class.getName(),
                paper.getComponent().getClassName());
    }

    @Test
    public void sortDialogReloadsTheListInTheChosenOrder() {
        MainActivity main = openNews();
        ItemNewsFragment f = page(main, "要闻");
        assertEquals("1001", ids(f).get(0));
        f.getView().findViewById(R.id.img_robot_sort).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sort dialog is a child of the list fragment, added under the tag "robot".
        RobotSortDialogFragment sort = (RobotSortDialogFragment) f.getChildFragmentManager().findFragmentByTag("robot");
        sort.getView().findViewById(R.id.tv_rule_support).performClick();
        // The idle between the two clicks lets the work posted by the likes-rule click run before
        // tv_rule_1 is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sort.getView().findViewById(R.id.tv_rule_1).performClick();
        // most liked first
        idleUntil("the sorted list", () -> "1003".equals(ids(f).get(0)));
        // The first four ids must follow the order the sort produces, not just the first one.
        assertEquals(List.of("1003", "1005", "1007", "1009"), ids(f).subList(0, 4));
    }

    @Test
    public void videoButtonOpensTheVideoList() {
        MainActivity main = openNews();
        news(main).getView().findViewById(R.id.tv_video).performClick();
        // No idle is needed: the click starts the Intent right away.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        ViewPager pager = videos.findViewById(R.id.viewPager);
        // The wait is for exactly three video channels, not just any pages.
        idleUntil("the video channels", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("视频新闻", pager.getAdapter().getPageTitle(0).toString());
    }

    static Fragment twoSessions(MainActivity main) {
        Fragment[] found = new Fragment[1];
        // The two-sessions page is matched by its class, ItemNewsCPPCCFragment, not by a channel
        // name. It must have data, as in page().
        idleUntil("the two-sessions list", () -> {
            for (Fragment f : news(main).getChildFragmentManager().getFragments()) {
                if (f instanceof com.cyrano.somnambulist.ui.fragment.news.ItemNewsCPPCCFragment && !adapter(f).getData().isEmpty()) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String header(Fragment f, int id) {
        // The header views belong to the adapter's header layout, not to the fragment's view, so
        // they are looked up there.
        return ((TextView) adapter(f).getHeaderLayout().findViewById(id)).getText().toString();
    }

    /** Runs the main looper a little over a second ahead, past the screens' delayed posts. */
    static void settle() {
        // Idling for 1100 ms also runs delayed posts that plain idle() would leave queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** Picks a date in the DatePicker the date dialog opens (day of the month shown). */
    static void pickDay(View field, int day) {
        // %02d pads the day to two digits, so 1 becomes "01" to match the wheel's displayed
        // values. Year and month are passed as null and stay as they are.
        pickDate(field, null, null, String.format("%02d", day));
    }

    /**
     * 像用户滚动滚轮一样把日期选择器转到给定的年、月、日（转动年、月会重填后面的滚轮）；
     * null 的滚轮不动
     */
    static void pickDate(View field, String... yearMonthDay) {
        field.performClick();
        settle();
        // The picker is taken to be the most recent dialog shown after the field was clicked and
        // the looper settled.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        // collect walks the tree depth first. The first three NumberPickers are taken as year,
        // month and day, in that order.
        collect(picker.findViewById(android.R.id.content), wheels);
        for (int i = 0; i < 3; i++) {
            if (yearMonthDay[i] == null) continue;
            android.widget.NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // The index of the text among the displayed values is used as the value, which holds
            // when the wheel starts at 0. For example, "10" on a day wheel showing 01 to 31 gives
            // 9.
            wheel.setValue(List.of(wheel.getDisplayedValues()).indexOf(yearMonthDay[i]));
            // NumberPicker.setValue does not call the change listener. So the listener is fired by
            // hand through the shadow, as a scroll would fire it, and the dialog can refill the
            // later wheels. Nothing fires when the value stayed the same.
            if (wheel.getValue() != old && shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
            }
        }
        // tv_chose_finish confirms the picked date and closes the picker.
        picker.findViewById(R.id.tv_chose_finish).performClick();
        settle();
    }

    static void collect(View v, List<android.widget.NumberPicker> out) {
        // Depth-first, child order: this order is what pickDate relies on to tell the wheels
        // apart.
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void twoSessionsListFiltersByProvinceAndDate() {
        MainActivity main = openNews();
        Fragment f = twoSessions(main);
        // the caller's own province first (the server knows it from the client IP)
        assertEquals(List.of("1102", "1101"), ids(f));
        // The header shows the province and the article count of the list that loaded first.
        assertEquals("北京市", header(f, R.id.tv_province));
        assertEquals("资讯数量：2条", header(f, R.id.tv_news_num));

        // province filter, remembered in its history
        laidOut(f);
        adapter(f).getHeaderLayout().findViewById(R.id.tv_province).performClick();
        settle();
        // The province chooser is a child of the list fragment, added under the tag
        // "choseProvince".
        Fragment provinces = f.getChildFragmentManager().findFragmentByTag("choseProvince");
        idleUntil("the provinces", () -> adapter(provinces, R.id.rcv_province_list).getData().size() > 1);
        // gd ends as the data index of 广东省, or the last such index if the name repeats.
        int gd = -1;
        for (int i = 0; i < adapter(provinces, R.id.rcv_province_list).getData().size(); i++) {
            if (((com.cyrano.somnambulist.function.bean.news.ProvinceListBean.ListBean) adapter(provinces, R.id.rcv_province_list).getData().get(i))
                    .getProvinceName().equals("广东省")) gd = i;
        }
        RecyclerView list = laidOutIn(provinces, R.id.rcv_province_list);
        // The data index is shifted by the chooser's header count, as in row().
        list.findViewHolderForAdapterPosition(gd + adapter(provinces, R.id.rcv_province_list).getHeaderLayoutCount()).itemView.performClick();
        idleUntil("the province's list", () -> ids(f).equals(List.of("1105", "1104")));
        assertEquals("广东省", header(f, R.id.tv_province));
        laidOut(f);
        adapter(f).getHeaderLayout().findViewById(R.id.tv_province).performClick();
        settle();
        Fragment again = f.getChildFragmentManager().findFragmentByTag("choseProvince");
        // After one province has been picked, the history holds exactly one entry.
        idleUntil("the history", () -> ((android.view.ViewGroup) again.getView().findViewById(R.id.lay_history_items)).getChildCount() == 1);
        again.getView().findViewById(R.id.img_back).performClick();
        settle();

        // date filter: from the province's first day to the 10th
        laidOut(f);
        adapter(f).getHeaderLayout().findViewById(R.id.tv_news_date).performClick();
        settle();
        Fragment dates = f.getChildFragmentManager().findFragmentByTag("choseDate");
        // Only the day wheels move. The expected header shows that the picker's year and month
        // stayed at 2024-03.
        pickDay(dates.getView().findViewById(R.id.tv_chose_start_date), 1);
        pickDay(dates.getView().findViewById(R.id.tv_chose_end_date), 10);
        dates.getView().findViewById(R.id.tv_sure).performClick();
        // Only 1104 falls between the 1st and the 10th.
        idleUntil("the dated list", () -> ids(f).equals(List.of("1104")));
        assertEquals("日期区间：2024-03-01——2024-03-10", header(f, R.id.tv_news_date));

        // a range with nothing in it (status 127) falls back to all dates; the next refresh loads them
        laidOut(f);
        adapter(f).getHeaderLayout().findViewById(R.id.tv_news_date).performClick();
        settle();
        Fragment empty = f.getChildFragmentManager().findFragmentByTag("choseDate");
        pickDay(empty.getView().findViewById(R.id.tv_chose_start_date), 1);
        pickDay(empty.getView().findViewById(R.id.tv_chose_end_date), 2);
        empty.getView().findViewById(R.id.tv_sure).performClick();
        // The start date stays, but the end date is no longer the chosen 2024-03-02, which shows
        // the fallback was applied.
        idleUntil("the fallback", () -> header(f, R.id.tv_news_date).startsWith("日期区间：2024-03-01——")
                && !header(f, R.id.tv_news_date).endsWith("2024-03-02"));
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        idleUntil("all dates", () -> ids(f).equals(List.of("1105", "1104")));

        // 从月末到下月初的区间（1月31日到2月1日）可以确定
        laidOut(f);
        adapter(f).getHeaderLayout().findViewById(R.id.tv_news_date).performClick();
        settle();
        Fragment across = f.getChildFragmentManager().findFragmentByTag("choseDate");
        // The year is set first, then the month, then the day. The January day wheel must already
        // be filled when "31" is looked up.
        pickDate(across.getView().findViewById(R.id.tv_chose_start_date), "2025", "01", "31");
        pickDate(across.getView().findViewById(R.id.tv_chose_end_date), "2025", "02", "01");
        across.getView().findViewById(R.id.tv_sure).performClick();
        // The header is checked with no wait, so confirming the dates rewrites it at once.
        assertEquals("日期区间：2025-01-31——2025-02-01", header(f, R.id.tv_news_date));
    }

    @Test
    public void aLikedTwoSessionsRowShowsItsNewCount() {
        logIn();
        Fragment f = twoSessions(openNews());
        // Article 1102 is the first row of the two-sessions list, at data index 0.
        row(f, "1102").findViewById(R.id.relativeLayout2).performClick();
        idleUntil("the like", () -> ((NewsArticleListItemBean) adapter(f).getData().get(0)).getIsSupport() == 1);
        assertEquals("3", ((TextView) row(f, "1102").findViewById(R.id.tv_zan_number)).getText().toString());
    }

    /**
     * This overload serves lists whose RecyclerView has another id, such as those in choosers and
     * dialogs.
     */
    static BaseQuickAdapter adapter(Fragment f, int id) {
        return (BaseQuickAdapter) ((RecyclerView) f.getView().findViewById(id)).getAdapter();
    }

    /**
     * Works like laidOut, but returns the RecyclerView with the given id.
     */
    static RecyclerView laidOutIn(Fragment f, int id) {
        View v = f.getView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v.findViewById(id);
    }

    @Test
    public void editingChannelsMovesTheTabsAndTheOrderSurvivesARestart() {
        MainActivity main = openNews();
        news(main).getView().findViewById(R.id.all).performClick();
        settle();
        NewsClassChoseDialogFragment dialog = (NewsClassChoseDialogFragment) news(main).getChildFragmentManager()
                .findFragmentByTag(NewsClassChoseDialogFragment.class.getName());
        // the edit button shows its word at a size a finger can tap
        TextView edit = dialog.getView().findViewById(R.id.tv_edit);
        // Laying out the dialog gives the edit button a real width and height to check.
        laidOutIn(dialog, R.id.rcv_my_class);
        assertEquals("编辑", edit.getText().toString());
        // 40 dp are converted to pixels, so at density 2 the button must be at least 80 by 80 px.
        float finger = 40 * edit.getResources().getDisplayMetrics().density;
        assertTrue(edit.getWidth() >= finger && edit.getHeight() >= finger);
        edit.performClick();
        settle();
        // remove 评论
        laidOutIn(dialog, R.id.rcv_my_class).findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // The tabs change as soon as the dialog's edit settles, before the dialog is closed.
        assertEquals(List.of("推荐", "要闻", "两会", "地方"), tabs(main));
        // drag 地方 to the second place
        RecyclerView mine = laidOutIn(dialog, R.id.rcv_my_class);
        com.chad.library.adapter.base.BaseItemDraggableAdapter drag = (com.chad.library.adapter.base.BaseItemDraggableAdapter) mine.getAdapter();
        // After the removal, position 3 holds 地方.
        RecyclerView.ViewHolder held = mine.findViewHolderForAdapterPosition(3);
        // The drag callbacks are called directly, in start, moving, end order, in place of a touch
        // gesture.
        drag.onItemDragStart(held);
        drag.onItemDragMoving(held, mine.findViewHolderForAdapterPosition(1));
        drag.onItemDragEnd(held);
        settle();
        assertEquals(List.of("推荐", "地方", "要闻", "两会"), tabs(main));
        // add 评论 back, at the end
        laidOutIn(dialog, R.id.rcv_local_class).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(List.of("推荐", "地方", "要闻", "两会", "评论"), tabs(main));

        // restart: the saved order comes back
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = again.findViewById(R.id.viewPager);
        idleUntil("the channels", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals(List.of("推荐", "地方", "要闻", "两会", "评论"), tabs(again));
    }
}
