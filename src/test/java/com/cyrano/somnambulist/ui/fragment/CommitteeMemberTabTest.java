/*
 * Tests the committee member tab and its member screens with CPPCCTabTest's view helpers. The
 * first test waits for the tab's five pages and their lists, then checks a like, a follow and the
 * start of the member details screen. The second filters the all-members list by a character and
 * follows a member from the details screen. When that screen closes, it returns the follow state
 * to its caller.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.TextToastShadow;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberAttentionActivity;
import com.cyrano.somnambulist.ui.fragment.member.AttentionFragment;
import com.cyrano.somnambulist.ui.fragment.member.LearnFragment;
import com.cyrano.somnambulist.ui.fragment.member.ProposalFragment;
import com.cyrano.somnambulist.ui.fragment.member.StoryFragment;
import com.cyrano.somnambulist.ui.fragment.member.VoiceFragment;

import com.cyrano.somnambulist.ui.activity.member.MemberDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Peek;

import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.inRow;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.layout;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.openTab;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.texts;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = TextToastShadow.class)
public class CommitteeMemberTabTest extends JobTestBase {

    /**
     * Returns the first CommitteeMemberFragment among the main screen's fragments; its absence
     * fails the test.
     */
    static CommitteeMemberFragment members(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommitteeMemberFragment) return (CommitteeMemberFragment) f;
        }
        throw new AssertionError("no member tab");
    }

    @Test
    public void memberTabPagesShowTheirListsLikeFollowAndMore() {
        logIn();
        MainActivity main = openTab(R.id.i_two);
        View root = main.getWindow().getDecorView();
        ViewPager pager = members(main).getView().findViewById(R.id.viewPager);
        // The adapter may be unset until the classes load, so it is checked for null before the
        // count of five.
        idleUntil("the classes", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        layout(root);
        assertTrue(texts(members(main).getView().findViewById(R.id.magicIndicator)).containsAll(List.of("故事", "提案", "声音", "关注", "学习")));
        List<Fragment> pages = members(main).getChildFragmentManager().getFragments();
        // Pages come in the order of the five indicator titles checked above.
        assertTrue(pages.get(0) instanceof StoryFragment);
        assertTrue(pages.get(1) instanceof ProposalFragment);
        assertTrue(pages.get(2) instanceof VoiceFragment);
        assertTrue(pages.get(3) instanceof AttentionFragment);
        assertTrue(pages.get(4) instanceof LearnFragment);
        View story = pages.get(0).getView(), proposal = pages.get(1).getView(), voice = pages.get(2).getView(), learn = pages.get(4).getView();
        // Each round lays out again so newly bound rows are searched, until four of the pages show
        // their expected item.
        idleUntil("the lists", () -> { layout(root); return withText(story, "委员故事:守护绿水青山") != null
                && withText(proposal, "提案:完善社区养老服务") != null && withText(voice, "声音:关注青少年心理健康") != null
                && withText(learn, "学习:如何写好一份提案") != null; });

        // a proposal's like
        inRow(proposal, "提案:完善社区养老服务", R.id.relativeLayout2).performClick();
        // The like of 2106 must reach the store, and the shown count then reads 6.
        idleUntil("the like", () -> Peek.liked(backend.store(), "10001", "2106"));
        idleUntil("the count", () -> { layout(root); return "6".contentEquals(((TextView) inRow(proposal, "提案:完善社区养老服务", R.id.tv_zan_number)).getText()); });

        // a voice's member followed
        inRow(voice, "声音:关注青少年心理健康", R.id.tv_attention).performClick();
        // Following the voice row's member records a com follow of 404, and the button switches to
        // the followed label.
        idleUntil("the follow", () -> Peek.follows(backend.store(), "10001", "com", "404"));
        idleUntil("the button", () -> { layout(root); return "已关注".contentEquals(((TextView) inRow(voice, "声音:关注青少年心理健康", R.id.tv_attention)).getText()); });

        // a proposal's member opens the member's details
        idle();
        // Idling first lets the follow's pending work finish before the name is clicked.
        inRow(proposal, "提案:加快科技成果转化", R.id.name).performClick();
        // The name starts the details screen for a result, so the intent is read from the
        // for-result record.
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The member id 402 travels as ARG_COM_ID.
        assertEquals("402", details.getStringExtra("ARG_COM_ID"));
    }

    @Test
    public void allMembersFilterByTextAndMemberDetailsFollowAndReturnTheState() throws Exception {
        logIn();
        // The all-members screen is built on its own, without the main screen.
        MemberAttentionActivity all = Robolectric.buildActivity(MemberAttentionActivity.class).setup().get();
        View root = all.getWindow().getDecorView();
        idleUntil("the members", () -> { layout(root); return withText(root, "赵强") != null; });
        ((EditText) root.findViewById(R.id.et_search)).setText("李");
        // Typing "李" filters the list, so 赵强 disappears and 李华 remains.
        idleUntil("the filter", () -> { layout(root); return withText(root, "赵强") == null; });
        assertTrue(texts(root.findViewById(R.id.recyclerView)).contains("李华"));

        // a member's details, opened as the lists open them
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class).putExtra("ARG_COM_ID", "402").putExtra("ARG_COM_FOLLOW", 0);
        // The extras match what the lists send: member id 402 and follow state 0.
        MemberDetailsActivity d = Robolectric.buildActivity(MemberDetailsActivity.class, in).setup().get();
        View droot = d.getWindow().getDecorView();
        idleUntil("the articles", () -> { layout(droot); return withText(droot, "提案:加快科技成果转化") != null; });
        assertTrue(texts(droot).contains("委员故事:科研一线的建言者"));
        // Following from the details records com 402 in the store and relabels the button.
        droot.findViewById(R.id.tv_attention).performClick();
        idleUntil("the follow", () -> Peek.follows(backend.store(), "10001", "com", "402"));
        idleUntil("the button", () -> "已关注".contentEquals(((TextView) droot.findViewById(R.id.tv_attention)).getText()));
        idle();
        droot.findViewById(R.id.top_back).performClick();
        idle();
        // Back finishes the screen and leaves a result holding follow state 1 and the same id.
        assertTrue(d.isFinishing());
        assertEquals(1, shadowOf(d).getResultIntent().getIntExtra("ARG_COM_FOLLOW", 0));
        assertEquals("402", shadowOf(d).getResultIntent().getStringExtra("ARG_COM_ID"));
    }
}
