/*
 * Opens the member article details screen directly with its article and class id extras and checks
 * like, comment and collect against the backend store. open waits for a non-empty title; comment
 * writes into the latest popup input and taps send without waiting afterwards; toast reads the
 * latest toast for assertions. The first test runs logged in, and the second runs logged out and
 * expects the comment to be refused.
 */
package com.cyrano.somnambulist.ui.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Peek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 会员稿件详情：没有别的页面打开它，由宿主带着它读取的两个参数启动。 */
public class MemberArticleReadDetailsActivityTest extends JobTestBase {

    private static MemberArticleReadDetailsActivity open(String articleId, String classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberArticleReadDetailsActivity.class)
                .putExtra(MemberArticleReadDetailsActivity.ARG_ARTICLE_ID, articleId)
                .putExtra(MemberArticleReadDetailsActivity.ARG_CLASS_ID, classId);
        MemberArticleReadDetailsActivity article = Robolectric.buildActivity(MemberArticleReadDetailsActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.textTitleStr);
        // The title fills in only after the article loads, so a non-empty title marks the screen
        // as loaded.
        idleUntil("the article", () -> title.getText().length() > 0);
        return article;
    }

    private static void comment(MemberArticleReadDetailsActivity article, String text) {
        // Idling before the tap lets earlier posted work run so commentIssueFrame takes the click;
        // the popup is read only after a second idle.
        shadowOf(Looper.getMainLooper()).idle();
        article.findViewById(R.id.commentIssueFrame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.comment_edit)).setText(text);
        box.findViewById(R.id.issue_Linear).performClick();
    }

    private static String toast() {
        // With no toast shown yet, the result is the string "null", so it never matches an
        // expected message.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** 登录后打开：正文标题、点赞、发表评论并出现在列表里、收藏 */
    @Test
    public void showsTheArticleAndTakesCommentLikeAndCollect() {
        logIn();
        MemberArticleReadDetailsActivity article = open("2101", "97");
        assertEquals("委员故事:扎根基层三十年", ((TextView) article.findViewById(R.id.textTitleStr)).getText().toString());
        // 只看不赞：打开页面不发点赞；点了才赞，服务器记下，再次打开时页面显示为已赞
        assertFalse(Peek.liked(backend.store(), "10001", "2101"));
        article.findViewById(R.id.like_linear_centre).performClick();
        idleUntil("the like", () -> Peek.liked(backend.store(), "10001", "2101"));
        // A second activity for the same article shows the stored like by colouring like_num
        // #FC5555.
        TextView likes = open("2101", "97").findViewById(R.id.like_num);
        idleUntil("the liked page", () -> likes.getCurrentTextColor() == Color.parseColor("#FC5555"));
        ListView comments = article.findViewById(R.id.comment_listview);
        // The article starts with no comments, so the sent comment becomes the only adapter item.
        assertEquals(0, comments.getAdapter().getCount());

        comment(article, "委员说得好");
        idleUntil("the new comment", () -> comments.getAdapter().getCount() == 1);
        assertEquals("评论成功", toast());
        assertEquals("委员说得好", ((CommentListItem) comments.getAdapter().getItem(0)).getContent());
        // The newest stored comment is the last element of the store's comments list; it must
        // carry the article id, the logged-in user's id 10001 and the text.
        JsonObject stored = backend.store().comments.get(backend.store().comments.size() - 1);
        assertEquals("2101", stored.get("article_id").getAsString());
        assertEquals("10001", stored.get("user_id").getAsString());
        assertEquals("委员说得好", stored.get("content").getAsString());

        shadowOf(Looper.getMainLooper()).idle();
        article.findViewById(R.id.collect_linear).performClick();
        idleUntil("the collect", () -> "收藏成功".equals(toast()));
        // The collect lands in the logged-in user's record, looked up by mobile number, as the
        // first entry of its collects array.
        assertEquals("2101", backend.store().userByMobile("13800000001").getAsJsonArray("collects").get(0)
                .getAsJsonObject().get("article_id").getAsString());
    }

    /** 空评论不发送；未登录发表评论被服务器拒绝，提示评论失败 */
    @Test
    public void emptyOrLoggedOutCommentIsNotStored() {
        MemberArticleReadDetailsActivity article = open("2102", "97");
        // The comment count is taken before either attempt, so the blank attempt and the
        // logged-out attempt can both be shown to add nothing.
        int before = backend.store().comments.size();
        comment(article, "   ");
        // Whitespace-only input is refused with a toast. The popup stays up and is reused for the
        // next attempt.
        assertEquals("评论内容不能为空", toast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.comment_edit)).setText("未登录的评论");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.issue_Linear).performClick();
        // Logged out, the send is refused, which shows as the 评论失败 toast.
        idleUntil("the refusal", () -> "评论失败".equals(toast()));
        assertEquals(before, backend.store().comments.size());
    }
}
