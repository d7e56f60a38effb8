/*
 * Walks the number list screen through region filtering, following from a list row, and
 * unfollowing in the details screen, whose result the list then takes back. Robolectric records
 * the details start but does not launch it, so the test builds the details activity from the
 * recorded Intent. It then hands the details result to the list with receiveResult. Follow state
 * is checked both in the backend store through Peek and in the row's tv_state text. That text
 * reads 已关注 when followed and 关注 after the details screen reports an unfollow.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;

import com.cyrano.somnambulist.TextToastShadow;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.Peek;

import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.inRow;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.layout;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.row;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.texts;
import static com.cyrano.somnambulist.ui.fragment.CPPCCTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = TextToastShadow.class)
public class CPPCCNumberTest extends JobTestBase {

    @Test
    public void numberListFiltersByRegionFollowsAndTakesBackTheDetailsFollowState() {
        logIn();
        // opened from the recommend page's 更多
        CPPCCNumberListActivity list = Robolectric.buildActivity(CPPCCNumberListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // Each poll lays out the decor view before searching for the 四川政协 row, whose presence
        // shows that the unfiltered list has loaded.
        idleUntil("the numbers", () -> { layout(root); return withText(root, "四川政协") != null; });
        assertEquals("添加关注", ((TextView) root.findViewById(R.id.top_title)).getText().toString());

        // region filter: 广东省 from the server's regions, then 确定
        root.findViewById(R.id.tv_province).performClick();
        idleUntil("the region picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker's content is laid out before row looks up the 广东省 entry in it.
        layout(picker.getContentView());
        row(picker.getContentView(), "广东省").performClick();
        idle();
        // Choosing a region only updates tv_province; the list is filtered only after tv_confirm
        // is clicked.
        assertEquals("广东省", ((TextView) root.findViewById(R.id.tv_province)).getText().toString());
        root.findViewById(R.id.tv_confirm).performClick();
        // The filter is shown to work by 四川政协 disappearing while 广东政协 remains.
        idleUntil("the filtered list", () -> { layout(root); return withText(root, "四川政协") == null; });
        assertTrue(texts(root.findViewById(R.id.recycler_view)).contains("广东政协"));

        // follow from the list
        TextView state = (TextView) inRow(root, "广东政协", R.id.tv_state);
        state.performClick();
        // Peek.follows takes the user, the kind "group" and the id "303", which the test pairs
        // with the 广东政协 row.
        idleUntil("the follow", () -> Peek.follows(backend.store(), "10001", "group", "303"));
        idleUntil("the row", () -> { layout(root); return "已关注".contentEquals(((TextView) inRow(root, "广东政协", R.id.tv_state)).getText()); });

        // the details unfollow; the list row takes the state handed back
        row(root, "广东政协").performClick();
        // The row click started details for a result; the recorded IntentForResult holds the
        // Intent used to build the details activity.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        ActivityController<CPPCCNumberDetailsActivity> dc = Robolectric.buildActivity(CPPCCNumberDetailsActivity.class, opened.intent).setup();
        CPPCCNumberDetailsActivity details = dc.get();
        View droot = details.getWindow().getDecorView();
        idleUntil("the number's articles", () -> { layout(droot); return withText(droot, "广东政协:湾区协同发展") != null; });
        TextView attention = droot.findViewById(R.id.tv_attention);
        assertEquals("已关注", attention.getText().toString());
        attention.performClick();
        idleUntil("the unfollow", () -> !Peek.follows(backend.store(), "10001", "group", "303"));
        // After unfollowing, the details button reads +关注, a different label from the list row's
        // 关注.
        idleUntil("the button", () -> "+关注".contentEquals(attention.getText()));
        droot.findViewById(R.id.top_back).performClick();
        idle();
        assertTrue(details.isFinishing());
        // Back on details finishes it with RESULT_OK and a result Intent, which the list then
        // receives.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        Intent result = shadowOf(details).getResultIntent();
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, result);
        idleUntil("the list row", () -> { layout(root); return "关注".contentEquals(((TextView) inRow(root, "广东政协", R.id.tv_state)).getText()); });

        root.findViewById(R.id.top_back).performClick();
        // ButterKnife takes the next click (in the next test too) only after the looper has run
        idle();
        assertTrue(list.isFinishing());
    }
}
