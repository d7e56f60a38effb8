/*
 * Exercises the article details screen, opened the way the recommend page opens it. opened builds
 * the launch Intent; the test logs in and waits for the article and its comments. It then
 * comments, replies, likes, collects and opens the share dialog, checking each action against the
 * backend store through Peek. Input boxes are found as the application's latest PopupWindow, and
 * dialogs by their class-name tag. Destroying the activity at the end sends the reading time and
 * writes a local greenDAO row, and both are asserted.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.TextToastShadow;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.greendao.GMInfoBeanDao;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Peek;

import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.inRow;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.layout;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.texts;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = TextToastShadow.class)
public class ArticleReadDetailsTest extends JobTestBase {

    /** As the recommend page opens it: class, module and article ids. */
    static Intent opened(String articleId) {
        // The bean carries class id 105, module id 3 and the given article id; the module and
        // class names go as separate extras.
        ArticleListResult.ArticleListBean bean = new ArticleListResult.ArticleListBean();
        bean.setClass_id("105");
        bean.setModule_id("3");
        bean.setArticle_id(articleId);
        return new Intent(RuntimeEnvironment.getApplication(), ArticleReadDetailsActivity.class)
                .putExtra(ArticleReadDetailsActivity.EXTRA_DATA, bean)
                .putExtra(ArticleReadDetailsActivity.EXTRA_M_NAME, "政协家")
                .putExtra(ArticleReadDetailsActivity.EXTRA_C_NAME, "推荐");
    }

    @Test
    public void articleShowsWithCommentsAndTakesCommentReplyLikeAndCollect() {
        logIn();
        // "3002" is the article id used throughout. "10001" in the Peek checks is the id that the
        // logged-in user's rows carry in the store.
        ActivityController<ArticleReadDetailsActivity> c = Robolectric.buildActivity(ArticleReadDetailsActivity.class, opened("3002")).setup();
        View root = c.get().getWindow().getDecorView();
        // Each poll lays out the decor view before withText searches it, so the search sees the
        // tree as laid out at that moment.
        idleUntil("the article", () -> { layout(root); return withText(root, "北京政协:民生议事") != null; });
        // The recommend list rcv_recommend shows another article besides the opened one.
        assertTrue(texts(root.findViewById(R.id.rcv_recommend)).contains("上海政协：营商环境座谈"));
        // the comments (50 a page) with the seeded one
        idleUntil("the comments", () -> { layout(root); return withText(root, "民生议事接地气。") != null; });

        // comment
        root.findViewById(R.id.commentIssueFrame).performClick();
        idle();
        // The comment input opens as a PopupWindow, so the test takes the application's latest
        // popup rather than a view of the activity.
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.comment_edit)).setText("建议很中肯");
        input.getContentView().findViewById(R.id.issue_Linear).performClick();
        // Success is checked in the backend store, not on screen: the comments Peek returns for
        // 3002 must contain the sent text.
        idleUntil("the comment", () -> Peek.comments(backend.store(), "3002").contains("建议很中肯"));

        // reply to the seeded comment
        idleUntil("the comment row", () -> { layout(root); return inRow(root, "民生议事接地气。", R.id.tv_reply) != null; });
        // inRow finds the tv_reply view in the row that holds the seeded comment; the click shows
        // ReplyDialogFragment, looked up by its class-name tag.
        inRow(root, "民生议事接地气。", R.id.tv_reply).performClick();
        idle();
        ReplyDialogFragment reply = (ReplyDialogFragment) c.get().getSupportFragmentManager()
                .findFragmentByTag(ReplyDialogFragment.class.getName());
        reply.getView().findViewById(R.id.lay_reply).performClick();
        idle();
        // The dialog's lay_reply opened a second input popup, so the latest popup is now the reply
        // box, not the comment box.
        PopupWindow replyInput = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) replyInput.getContentView().findViewById(R.id.comment_edit)).setText("同意");
        replyInput.getContentView().findViewById(R.id.issue_Linear).performClick();
        idleUntil("the reply", () -> Peek.comments(backend.store(), "3002").contains("同意"));

        // like and collect
        root.findViewById(R.id.view_support).performClick();
        idleUntil("the like", () -> Peek.liked(backend.store(), "10001", "3002"));
        // After the like lands, the support count must read 4. The idle that follows lets posted
        // work finish before collect is tapped.
        idleUntil("the count", () -> "4".contentEquals(((TextView) root.findViewById(R.id.tv_support_count)).getText()));
        idle();
        root.findViewById(R.id.collect_linear).performClick();
        idleUntil("the collect", () -> Peek.collected(backend.store(), "10001", "3002"));

        // share: the platform dialog
        idle();
        root.findViewById(R.id.share_linear).performClick();
        idle();
        // The share button shows SharePlatformChoseDialogFragment under its class-name tag.
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag(SharePlatformChoseDialogFragment.class.getName()) != null);

        // leaving sends the reading time (the server keeps it as history) and writes a local history row
        c.pause().stop().destroy();
        idleUntil("the read time", () -> Peek.history(backend.store(), "10001").contains("3002"));
        // Exactly one local row exists for article 3002.
        assertEquals(1, GreenDaoDataBaseHelper.mGMInfoDao.queryBuilder()
                .where(GMInfoBeanDao.Properties.Article_id.eq("3002")).list().size());
    }
}
