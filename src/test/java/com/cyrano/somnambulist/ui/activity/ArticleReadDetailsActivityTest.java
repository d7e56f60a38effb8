/*
 * Opens the newspaper article screen directly with an intent, after adding one reader comment to
 * the backend's comment store. It then checks the header fields built from the backend's article
 * record, and the comment list.
 */
package com.cyrano.somnambulist.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 旧的报纸稿件详情页：没有别的页面打开它，由宿主带着 bodyType 与 newspaper_id 启动。 */
public class ArticleReadDetailsActivityTest extends JobTestBase {

    /** 正文信息（标题、期次版面、作者）与评论列表 */
    @Test
    public void showsTheNewspaperArticleAndItsComments() {
        // article_id matches the newspaper id passed in the intent, so this is the comment the
        // screen should list.
        JsonObject reader = new JsonObject();
        reader.addProperty("id", "99001");
        reader.addProperty("article_id", "501011");
        reader.addProperty("comment_type", "1");
        reader.addProperty("user_id", "10002");
        reader.addProperty("content", "头版写得好");
        reader.addProperty("operate_time", "2024-05-20 09:00:00");
        reader.add("reply", new JsonArray());
        // Added before the screen is built, so the first comment request already returns it.
        backend.store().comments.add(reader);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleReadDetailsActivity.class)
                .putExtra(ArticleReadDetailsActivity.ARG_BODY_TYPE, "newspaper")
                .putExtra(ArticleReadDetailsActivity.ARG_NEWSPAPER_ID, "501011");
        ArticleReadDetailsActivity article = Robolectric.buildActivity(ArticleReadDetailsActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.textTitleStr);
        ListView comments = article.findViewById(R.id.comment_listview);
        // Waits for both the title and exactly one comment. Waiting on only one could assert
        // before the other request had answered.
        idleUntil("the article and its comments", () -> title.getText().length() > 0 && comments.getAdapter().getCount() == 1);

        // Title and date are joined into one line by the screen.
        assertEquals("头条：专题协商会召开（2024-05-20）", title.getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.informationSourceRelative).getVisibility());
        // The issue and page line keeps its double spaces, including the trailing ones, and the
        // comparison is exact.
        assertEquals("第1001期  01:要闻  ", ((TextView) article.findViewById(R.id.informationSourceRelative_timeText)).getText().toString());
        assertEquals("本报记者", ((TextView) article.findViewById(R.id.journalist)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.bofangIcon).getVisibility());
        // The adapter's item is the comment bean parsed from the stored JSON; its content is the
        // added text.
        assertEquals("头版写得好", ((CommentListItem) comments.getAdapter().getItem(0)).getContent());
    }
}
