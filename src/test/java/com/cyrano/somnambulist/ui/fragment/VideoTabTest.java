/*
 * Drives the main screen's Video tab under Robolectric and checks its category pager, the grid on
 * one page and the paged list on another. openVideoTab clicks the bottom item i_four and returns
 * once videoPager can find the VideoFragment's ViewPager and that pager has an adapter. videoPage
 * then selects a page, gets its fragment and waits until the page's BaseQuickAdapter holds rows.
 * layout gives a list fixed bounds so that its rows are attached. videoPage relies on videoPager
 * returning non-null, so openVideoTab must have run first.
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
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.fragment.news.VideoOneListFragment;
import com.cyrano.somnambulist.ui.fragment.news.VideoTwoListFragment;
import com.cyrano.somnambulist.ui.fragment.video.LiveVideoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Peek;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTabTest extends JobTestBase {

    /** Launcher → first-run guide → MainActivity → the Video tab (bottom item i_four). */
    public static MainActivity openVideoTab() {
        MainActivity main = launchMainScreen().get();
        main.findViewById(R.id.i_four).performClick();
        // videoPager is called twice because the tab's fragment view may not exist yet; a null
        // pager or a null adapter both keep the condition false.
        idleUntil("the video categories", () -> videoPager(main) != null && videoPager(main).getAdapter() != null);
        return main;
    }

    public static ViewPager videoPager(MainActivity main) {
        // Only a VideoFragment that already has a view is used. If none qualifies, null is
        // returned, which openVideoTab's condition treats as not ready.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.viewPager);
            }
        }
        return null;
    }

    /** The list of the Video tab's page at index, once its rows have arrived. */
    public static RecyclerView videoPage(MainActivity main, int index) {
        ViewPager pager = videoPager(main);
        // The page is selected first, and instantiateItem is then asked for the fragment at the
        // same index so its view can be inspected.
        pager.setCurrentItem(index);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        // The view is dereferenced only after the null check. The cast requires the page's list to
        // use a BaseQuickAdapter, so any other adapter type fails here with a ClassCastException.
        idleUntil("the rows of page " + index, () -> page.getView() != null
                && !((BaseQuickAdapter) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().isEmpty());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Without an explicit measure and layout the RecyclerView may have no attached children,
        // so getChildAt and findViewHolderForAdapterPosition would return null.
        layout(list);
        return list;
    }


    /**
     * Measures with EXACTLY specs of 1080 by 4000 pixels and lays the view out at the same bounds.
     * Calling it again after scrollToPosition lets the scroll take effect before view holders are
     * looked up.
     */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    @Test
    public void videoTabListsTheServersCategoriesEachWithItsPage() {
        MainActivity main = openVideoTab();
        ViewPager pager = videoPager(main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("视频新闻", pager.getAdapter().getPageTitle(0));
        assertEquals("短视频", pager.getAdapter().getPageTitle(1));
        assertEquals("直播", pager.getAdapter().getPageTitle(2));
        // instantiateItem checks which fragment class each index holds: the news list, the
        // short-video grid and the live page.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof VideoOneListFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof VideoTwoListFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof LiveVideoFragment);
        // 短视频 grid shows its four videos
        RecyclerView grid = videoPage(main, 1);
        assertEquals(4, ((BaseQuickAdapter) grid.getAdapter()).getData().size());
        assertEquals("短视频：基层声音", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void videoListPagesLikesClosesAnAdAndOpensTheDetail() {
        logIn();
        MainActivity main = openVideoTab();
        RecyclerView list = videoPage(main, 0);
        BaseQuickAdapter<NewsVideoItemBean, ?> adapter = (BaseQuickAdapter<NewsVideoItemBean, ?>) list.getAdapter();
        // The first load gives 10 rows; scrolling to the last row and laying out again starts the
        // next page, after which exactly 12 rows are expected.
        assertEquals(10, adapter.getData().size());
        // 滑到底加载第二页
        list.scrollToPosition(adapter.getItemCount() - 1);
        layout(list);
        idleUntil("page 2", () -> adapter.getData().size() == 12);

        // 广告行：关闭
        int ad = indexOf(adapter.getData(), "1891");
        // indexOf returns -1 when the id is absent, so get(ad) would throw before this check; item
        // type 2 identifies the ad row being closed.
        assertEquals(2, adapter.getData().get(ad).getItemType());
        list.scrollToPosition(ad);
        layout(list);
        list.findViewHolderForAdapterPosition(ad).itemView.findViewById(R.id.tv_close).performClick();
        idle();
        assertEquals(-1, indexOf(adapter.getData(), "1891"));

        // 点赞
        list.scrollToPosition(0);
        layout(list);
        // The id is captured before liking so that the store check and the detail intent both
        // refer to the same first row.
        String first = adapter.getData().get(0).getArticle_id();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout2).performClick();
        idleUntil("the like", () -> adapter.getData().get(0).getIs_support() == 1);
        // is_support turning 1 on the bean is only the client's view, so the backend store is also
        // queried with "10001" and the article id.
        assertTrue(Peek.liked(backend.store(), "10001", first));
        // A fresh layout rebinds the row so its count text reflects the like.
        layout(list);
        assertEquals("6", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zan_number)).getText().toString());

        // 点行打开视频详情
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is taken from the application's shadow; its extras carry the row's article id
        // together with the module id and class id.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewspaperVideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("videoId"));
        assertEquals("18", detail.getStringExtra("videoModuleId"));
        assertEquals("113", detail.getStringExtra("videoClassId"));
    }

    /**
     * Linear scan comparing with id.equals, so id must be non-null and a null article id never
     * matches. The first match wins, and -1 means absent.
     */
    private static int indexOf(List<NewsVideoItemBean> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getArticle_id())) {
                return i;
            }
        }
        return -1;
    }
}
