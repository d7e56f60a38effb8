/*
 * Saves read articles through the database helper as the article screen would, saving one of them
 * twice. It then checks that the history screen lists each article once and that edit mode, select
 * all and delete empty the table and show the empty view.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonHistoryActivityTest extends PersonTestBase {

    /**
     * Builds a minimal article record with an id, class, type and title, and saves it with the
     * same helper call and module value the article screen uses.
     */
    private static void read(String id, String title) {
        NewsArticleDetailContentResultBean.ArticleInfoBean a = new NewsArticleDetailContentResultBean.ArticleInfoBean();
        a.setArticle_id(id);
        a.setClass_id(31);
        a.setArticle_type("1");
        a.setTitle(title);
        // as the article screen stores a read article
        GreenDaoDataBaseHelper.getInstance().save(a, "1");
    }

    @Test
    public void readArticlesAreListedOncePerArticleAndDeleted() {
        logIn();
        // Clears the table so the counts below start from zero.
        GreenDaoDataBaseHelper.mGMInfoDao.deleteAll();
        read("1001", "全国政协召开专题协商会");
        read("1002", "第二篇");
        // Saving 1001 a second time must not add a row: the count stays at two.
        read("1001", "全国政协召开专题协商会");
        assertEquals(2, GreenDaoDataBaseHelper.mGMInfoDao.count());

        PersonHistoryActivity history = Robolectric.buildActivity(PersonHistoryActivity.class,
                new Intent().putExtra("title", "历史")).setup().get();
        idle();
        View articles = history.findViewById(R.id.linearLayoutArtcle).getRootView();
        // Titles are gathered by walking the whole view tree under the day list, since rows may
        // sit inside nested recyclers that need their own layout.
        RecyclerView days = history.findViewById(R.id.todayVoiceRecycler);
        layOut(days);
        List<String> titles = new ArrayList<>();
        collect(days, R.id.item_title, titles);
        assertEquals(2, titles.size());
        // The first collected title must be the first article's; on failure, the whole list is
        // printed.
        assertTrue(titles.toString(), titles.get(0).contains("全国政协召开专题协商会"));

        // edit mode, select all, delete
        history.findViewById(R.id.top_sharing).performClick();
        idle();
        history.findViewById(R.id.selectAll).performClick();
        idle();
        history.findViewById(R.id.deleteIs).performClick();
        idle();
        assertEquals(0, GreenDaoDataBaseHelper.mGMInfoDao.count());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * A depth-first walk: it adds the text of any TextView with the given id, lays out a
     * RecyclerView before reading its children so they exist, then visits every child. The titles
     * come out in view order.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof RecyclerView) layOut(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
