/*
 * Collects an article through the news API against the fake backend, then checks that the
 * collection screen lists it and that tapping its title starts a screen whose articleId extra is
 * the collected id.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonCollectActivityTest extends PersonTestBase {

    @Test
    public void collectedArticlesAreListedAndOpen() {
        logIn();
        // collect an article as its detail screen does
        ApiManager.getNewsService().doNewsArticleCollect(ParamFactory.getNewsArticleCollect(AppInfoManager.getUserId(),
                "1", "1002", "1", "31", "1")).blockingFirst();
        // The blockingFirst call above waits for the collect request to finish, so the article is
        // stored before this screen asks for its list.
        PersonCollectActivity collect = Robolectric.buildActivity(PersonCollectActivity.class,
                new Intent().putExtra("title", "收藏")).setup().get();

        waitForText(collect, "委员热议高质量发展");
        RecyclerView list = collect.findViewById(R.id.ArticleRecycler);
        layOut(list);
        // The title tapped is in the second laid-out row; the started intent must carry the
        // collected id, "1002".
        list.getChildAt(1).findViewById(R.id.item_title).performClick();
        idle();
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertNotNull(next);
        org.junit.Assert.assertEquals("1002", next.getStringExtra("articleId"));
    }
}
