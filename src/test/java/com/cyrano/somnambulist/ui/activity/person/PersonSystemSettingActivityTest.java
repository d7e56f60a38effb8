/*
 * Uses JobTestBase with helpers from PersonLoginFragmentTest to log in, open the person centre and
 * pass the captcha. Account security binds a new phone with the SMS code the fake backend
 * recorded, then changes the password after one refusal. Logout must finish settings, clear the
 * member, and let the person centre show its logged-out text once it resumes.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragmentTest.mainController;
import static com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragmentTest.openPersonCentre;
import static com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragmentTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonSystemSettingActivityTest extends JobTestBase {


    /** The person centre's sixth row opens the settings screen. */
    private static PersonSystemSettingActivity openSettings(MainActivity main) {
        // Waits until there are more than five rows so position 5 exists. Scrolling to it and
        // idling creates its view holder, which findViewHolderForAdapterPosition needs to return
        // it.
        RecyclerView options = main.findViewById(R.id.OptionRecycler);
        idleUntil("the option rows", () -> options.getAdapter().getItemCount() > 5);
        options.scrollToPosition(5);
        idle();
        options.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonSystemSettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PersonSystemSettingActivity.class, intent).setup().get();
    }

    /**
     * Idles first so a popup just requested is shown, then returns the content of the
     * application's latest popup window.
     */
    private static View popup() {
        idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing toast into "null", so equals comparisons never throw.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountSecurityBindsAPhoneAndChangesThePassword() throws Exception {
        logIn();
        PersonSystemSettingActivity settings = openSettings(openPersonCentre());
        settings.findViewById(R.id.layout_user).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PersonAccountActivity.class.getName(), intent.getComponent().getClassName());
        PersonAccountActivity account = Robolectric.buildActivity(PersonAccountActivity.class, intent).setup().get();
        TextView phone = account.findViewById(R.id.tv_phone);
        assertEquals("13800000001", phone.getText().toString());

        account.findViewById(R.id.bangdingshoujihao).performClick();
        View bind = popup();
        type(bind, R.id.et_phone, "13900000011");
        bind.findViewById(R.id.yanzhengma).performClick();
        // Asking for the SMS code raises a captcha in the account screen's fragment manager, which
        // must be passed before any code is sent.
        passCaptcha(account.getSupportFragmentManager());
        idleUntil("the SMS code", () -> backend.store().lastSmsCode("13900000011") != null);
        // The code is read from the store only after the wait above has seen it exist.
        type(bind, R.id.et_code, backend.store().lastSmsCode("13900000011"));
        bind.findViewById(R.id.ok_btn).performClick();
        idleUntil("the new phone", () -> "13900000011".equals(phone.getText().toString()));
        assertEquals("更换绑定手机号码成功", toast());
        // The nickname is found under the new mobile, so the same user record is now keyed by the
        // new phone.
        assertEquals("读者一号", backend.store().userByMobile("13900000011").get("nick_name").getAsString());

        // the closed popup undims the screen a quarter second later, before the next one dims it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        account.findViewById(R.id.xiugaimima).performClick();
        View password = popup();
        // A wrong old password must be refused first; only the corrected one below is accepted.
        type(password, R.id.et_old_password, "000000");
        type(password, R.id.et_new_password, "abcdef");
        type(password, R.id.et_again_password, "abcdef");
        password.findViewById(R.id.baocun_btn).performClick();
        idleUntil("the refusal", () -> "原密码错误".equals(toast()));
        type(password, R.id.et_old_password, "123456");
        password.findViewById(R.id.baocun_btn).performClick();
        idleUntil("the change", () -> "修改密码成功".equals(toast()));
        // Base64 of the new password's MD5
        assertEquals("6AtRFshEZNmRevj6sQUBqy==", backend.store().userByMobile("13900000011").get("password").getAsString());
    }

    @Test
    public void logoutClearsTheMemberAndThePersonCentreShowsLoggedOut() {
        logIn();
        MainActivity main = openPersonCentre();
        // the person centre shows the stored user half a second after it resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView name = main.findViewById(R.id.user_Info_text);
        assertEquals("用户资料", name.getText().toString());

        PersonSystemSettingActivity settings = openSettings(main);
        settings.findViewById(R.id.tv_logout).performClick();
        idle();
        // Logout must finish the settings screen and clear both the user id and the member's
        // mobile.
        assertTrue(settings.isFinishing());
        assertTrue(AppInfoManager.getUserId().isEmpty());
        assertEquals("", AppInfoManager.getMemberInfo().getMobile());

        // Pausing and resuming the main screen makes the person centre read the stored user again,
        // which now shows the logged-out text.
        mainController.pause().resume();
        idle();
        assertEquals("立即登录", name.getText().toString());
        assertEquals("快去登录吧", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }
}
