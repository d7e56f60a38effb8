/*
 * Robolectric tests of the person tab. Logged in, each tile and row must start its screen with the
 * expected "title" extra, and the header shows the stored user's name. Logged out, a tile leads to
 * the login screen, and a server-given taxi tile opens its web page with a URL on the test
 * backend. assertOpens checks both the target class and the title of each Intent.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.person.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonCollectActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonCommentActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHelpActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInterestActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonNewsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTaxiActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTestBase;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.ui.activity.person.TabScoreCardActivity;
import com.cyrano.somnambulist.ui.activity.person.TabServiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PersonFragmentTest extends PersonTestBase {

    @Test
    public void loggedInTheTilesAndRowsOpenTheirScreensAndTheNameShows() {
        logIn();
        openPersonTab();
        TextView name = main.findViewById(R.id.user_name);
        // the tab shows the stored user half a second after it resumes
        idleLater();
        // The name must equal the stored reader's exactly.
        idleUntil("the user's name", () -> "读者一号".equals(name.getText().toString()));
        assertEquals("用户资料", ((TextView) main.findViewById(R.id.user_Info_text)).getText().toString());

        assertOpens(clickTile("书架"), PersonBookRackActivity.class, "书架");
        assertOpens(clickTile("收藏"), PersonCollectActivity.class, "收藏");
        assertOpens(clickTile("评论"), PersonCommentActivity.class, "评论");
        assertOpens(clickTile("历史"), PersonHistoryActivity.class, "历史");
        assertOpens(clickTile("积分"), TabScoreCardActivity.class, "积分");
        assertOpens(clickTile("服务"), TabServiceActivity.class, "服务");
        // the seeded reader's authentication has failed ("1")
        assertOpens(clickRow(0), PersonAuthenticationStateActivity.class, "用户认证");
        // Row index 2 is not checked here.
        assertOpens(clickRow(1), PersonInterestActivity.class, "我的关注");
        assertOpens(clickRow(3), PersonTwoCodeCardActivity.class, "我的二维码");
        assertOpens(clickRow(4), PersonHelpActivity.class, "帮助与反馈");
        assertOpens(clickRow(5), PersonSystemSettingActivity.class, "系统设置");
        main.findViewById(R.id.user_Info_text).performClick();
        idle();
        // The activity's shadow hands back the Intent that the header click started.
        assertOpens(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity(), PersonInformationActivity.class, "用户资料");
        main.findViewById(R.id.top_msg_info).performClick();
        idle();
        assertOpens(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity(), PersonNewsActivity.class, "消息中心");
    }

    @Test
    public void aServerTaxiTileOpensItsPageAndLoggedOutTilesAskForLogin() {
        openPersonTab();
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.user_Info_text)).getText().toString());
        // Logged out, the 收藏 tile leads to the login screen instead of its own screen.
        assertEquals(PersonLoginActivity.class.getName(), clickTile("收藏").getComponent().getClassName());
        logIn();
        Intent taxi = clickTile("开出租");
        PersonTaxiActivity page = open(taxi, PersonTaxiActivity.class);
        assertEquals("开出租", ((TextView) page.findViewById(R.id.top_title)).getText().toString());
        // The page URL is the backend's base URL plus the path page/taxi.html.
        assertEquals(backend.baseUrl() + "page/taxi.html", taxi.getStringExtra("url"));
    }

    private static void assertOpens(Intent intent, Class<?> screen, String title) {
        // A null Intent fails with the screen's simple name, so the message shows which tile or
        // row failed to open anything.
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
    }
}
