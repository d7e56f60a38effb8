/*
 * Drives the login screen end to end under Robolectric against the backend from JobTestBase. Each
 * test opens the person centre in MainActivity and taps its name button to start the login
 * activity. It then fills in fields and clicks buttons, idling the main looper until an
 * asynchronous answer shows up. SMS paths go through requestCode, which clicks the get-code
 * button, completes the captcha with passCaptcha and reads the code the server stored. Results are
 * checked in AppInfoManager's state as well as in the backend store. The static helpers share
 * mainController, so openPersonCentre has to run before anything that pauses and resumes the
 * person centre.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.tencentCheck.check.CheckDialogFragment;
import com.cyrano.somnambulist.tencentCheck.check.JsBridge;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonSystemSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonLoginFragmentTest extends JobTestBase {


    /**
     * Set anew by every openPersonCentre call; smsLoginFromThePersonCentre pauses and resumes it
     * so the person centre shows the user who just logged in.
     */
    public static ActivityController<MainActivity> mainController;

    /** Launcher → first-run guide → MainActivity → Person tab. */
    public static MainActivity openPersonCentre() {
        mainController = launchMainScreen();
        // The captcha page URL comes from this config, and passCaptcha checks the WebView's loaded
        // URL against it, so the wait has to end before any captcha is asked for.
        idleUntil("the app config", () -> !AppInfoManager.getCheckH5Url().isEmpty());
        MainActivity main = mainController.get();
        main.findViewById(R.id.i_five).performClick();
        // Lets the tab switch finish, so callers can find the person centre's views.
        idle();
        return main;
    }

    /** The person centre's name button opens the login screen with its extras. */
    static PersonLoginActivity openLogin(MainActivity main) {
        TextView name = main.findViewById(R.id.user_Info_text);
        // Guards the precondition that nobody is logged in, since the click is then expected to
        // start the login activity.
        assertEquals("立即登录", name.getText().toString());
        name.performClick();
        // Robolectric only records the start, and this call takes the intent off the queue; the
        // activity is built from that intent so it keeps its extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonLoginActivity.class.getName(), intent.getComponent().getClassName());
        PersonLoginActivity login = Robolectric.buildActivity(PersonLoginActivity.class, intent).setup().get();
        idle();
        return login;
    }

    static PersonLoginFragment loginFragment(PersonLoginActivity login) {
        // Returns the first PersonLoginFragment found; its child fragment manager is where the
        // captcha, set-password and retrieve-password dialogs are looked up.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonLoginFragment) {
                return (PersonLoginFragment) f;
            }
        }
        // Fails the test outright instead of handing callers a null.
        throw new AssertionError("no login fragment");
    }

    /**
     * The captcha dialog has loaded its page: fetch that page as the WebView would and hand its
     * ticket to the bridge the dialog registered, as the page's button does.
     */
    public static void passCaptcha(FragmentManager fm) throws Exception {
        // Idles first so the dialog's transaction commits and its WebView has been told to load
        // the page.
        idle();
        CheckDialogFragment check = (CheckDialogFragment) fm.findFragmentByTag("checkDialog");
        assertNotNull("captcha dialog shown", check);
        WebView web = check.getDialog().findViewById(R.id.web_content);
        // The shadow WebView only records the URL; it fetches nothing, so the page is fetched by
        // hand below.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppInfoManager.getCheckH5Url(), url);
        String page;
        // Fetching the page from the backend over real HTTP yields a ticket and randstr that the
        // server itself issued and will accept.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Pulls the two single-quoted values out of a page fragment such as
        // ticket:'T',randstr:'R'; group 1 is the ticket and group 2 the randstr. The pattern
        // allows no spaces.
        Matcher m = Pattern.compile("ticket:'([^']*)',randstr:'([^']*)'").matcher(page);
        assertTrue(m.find());
        // The dialog registered this object under the name "jsBridge"; calling it directly stands
        // in for the page's own script call.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // For the values above it passes {"ret":0,"ticket":"T","randstr":"R"}, where ret 0 marks a
        // passed check.
        bridge.getData("{\"ret\":0,\"ticket\":\"" + m.group(1) + "\",\"randstr\":\"" + m.group(2) + "\"}");
        // Lets the work the dialog posts after the bridge call run on the main looper.
        idle();
    }

    /**
     * Sets the text directly with no key events; callers idle afterwards before clicking.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginFromThePersonCentre() throws Exception {
        MainActivity main = openPersonCentre();
        PersonLoginActivity login = openLogin(main);
        // The title shows the screen opened in its login mode.
        assertEquals("登录", ((TextView) login.findViewById(R.id.top_title)).getText().toString());
        PersonLoginFragment fragment = loginFragment(login);

        // The number must be in place before requestCode clicks get-code, because an empty or
        // short number only gets a toast and no captcha.
        type(login, R.id.et_number, "13800000001");
        type(login, R.id.et_code, requestCode(login, fragment.getChildFragmentManager(), "13800000001"));
        assertEquals("验证码已发送", toast());
        ((android.widget.CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        idle();
        login.findViewById(R.id.tv_login).performClick();
        // The activity finishes itself after a successful login, so isFinishing is the signal to
        // wait for.
        idleUntil("the login", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", AppInfoManager.getMemberInfo().getMobile());
        // After login AppInfoManager holds the mobile number and a non-empty user id.
        assertFalse(AppInfoManager.getUserId().isEmpty());
        // back on the person centre, it shows the user
        mainController.pause().resume();
        // it shows the stored user half a second after it resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both labels change once the stored user is shown; "读者一号" is the nickname the backend
        // holds for 13800000001, as passwordLoginAndWrongPassword also checks.
        assertEquals("用户资料", ((TextView) main.findViewById(R.id.user_Info_text)).getText().toString());
        assertEquals("读者一号", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so the result can always be compared
        // as a string.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String error(Activity a) {
        TextView error = a.findViewById(R.id.tv_error);
        // Returns "" while tv_error is hidden, so text left over in a hidden view never satisfies
        // a refusal wait.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    /** Phone, captcha, the code the server sent: returns that code. */
    private String requestCode(Activity a, FragmentManager fm, String phone) throws Exception {
        // The caller must already have typed the phone into the screen; the phone argument here is
        // used only to look up the server's stored code.
        TextView getCode = a.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The captcha dialog opens in the same child fragment manager that the caller passes in.
        passCaptcha(fm);
        // the countdown starts when the app has the server's answer
        idleUntil("the code sent", () -> getCode.getText().toString().startsWith("剩余"));
        // Null when the server sent no code to this phone, which the rules test relies on.
        return backend.store().lastSmsCode(phone);
    }

    @Test
    public void smsLoginRulesAndCaptcha() throws Exception {
        PersonLoginActivity login = openLogin(openPersonCentre());
        FragmentManager fm = loginFragment(login).getChildFragmentManager();
        // empty and malformed numbers: no captcha
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号码", toast());
        idle();
        // Ten digits, one short of the eleven in 13800000001, is refused in the same way.
        type(login, R.id.et_number, "1380000000");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号码", toast());
        idle();
        // Neither refused click added the captcha dialog.
        assertEquals(null, fm.findFragmentByTag("checkDialog"));

        // closing the captcha cancels: no code is sent
        type(login, R.id.et_number, "13800000001");
        login.findViewById(R.id.tv_get_code).performClick();
        idle();
        CheckDialogFragment check = (CheckDialogFragment) fm.findFragmentByTag("checkDialog");
        WebView web = check.getDialog().findViewById(R.id.web_content);
        ((JsBridge) shadowOf(web).getJavascriptInterface("jsBridge")).closeAndroidUrl();
        idle();
        assertFalse(check.isAdded());
        assertEquals(null, backend.store().lastSmsCode("13800000001"));

        // a ticket the server refuses: its message, no code
        idle();
        login.findViewById(R.id.tv_get_code).performClick();
        idle();
        check = (CheckDialogFragment) fm.findFragmentByTag("checkDialog");
        web = check.getDialog().findViewById(R.id.web_content);
        ((JsBridge) shadowOf(web).getJavascriptInterface("jsBridge")).getData("{\"ret\":0,\"ticket\":\"forged\",\"randstr\":\"x\"}");
        idleUntil("the refusal", () -> "验证失败，请重新验证".equals(toast()));
        assertEquals(null, backend.store().lastSmsCode("13800000001"));

        // a wrong code: the server's message; not logged in
        idle();
        requestCode(login, fm, "13800000001");
        // Picks a code sure to differ from the one sent: "111111" if the server happened to send
        // "000000", otherwise "000000".
        type(login, R.id.et_code, "000000".equals(backend.store().lastSmsCode("13800000001")) ? "111111" : "000000");
        ((android.widget.CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        idle();
        login.findViewById(R.id.tv_login).performClick();
        // A wrong code is reported in tv_error, not as a toast.
        idleUntil("the refusal", () -> "验证码错误或已过期".equals(error(login)));
        assertTrue(AppInfoManager.getUserId().isEmpty());
        // The user stays logged out and the screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginAndWrongPassword() {
        PersonLoginActivity login = openLogin(openPersonCentre());
        // view_tab_account switches to the account and password fields; the idle lets the switch
        // apply before typing.
        login.findViewById(R.id.view_tab_account).performClick();
        idle();
        type(login, R.id.et_account, "13800000001");
        // "654321" is not this account's password; "123456" below is the one the backend holds, as
        // retrievedPasswordReplacesTheOld also shows.
        type(login, R.id.et_password, "654321");
        idle();
        login.findViewById(R.id.tv_login).performClick();
        idleUntil("the refusal", () -> "账号或密码错误".equals(error(login)));
        assertTrue(AppInfoManager.getUserId().isEmpty());

        type(login, R.id.et_password, "123456");
        idle();
        login.findViewById(R.id.tv_login).performClick();
        idleUntil("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The user id the app stores is the token the backend keeps for this user.
        assertEquals(backend.store().userByMobile("13800000001").get("token").getAsString(), AppInfoManager.getUserId());
        assertEquals("读者一号", AppInfoManager.getMemberInfo().getNick_name());
    }

    @Test
    public void unregisteredPhoneSetsAPasswordAndLogsIn() throws Exception {
        PersonLoginActivity login = openLogin(openPersonCentre());
        FragmentManager fm = loginFragment(login).getChildFragmentManager();
        // 13900000009 has no account on the server, so a correct code opens the set-password
        // dialog instead of ending the login.
        type(login, R.id.et_number, "13900000009");
        type(login, R.id.et_code, requestCode(login, fm, "13900000009"));
        ((android.widget.CheckBox) login.findViewById(R.id.chk_protocol)).setChecked(true);
        idle();
        login.findViewById(R.id.tv_login).performClick();
        idle();
        PersonSetPasswordDialogFragment set = (PersonSetPasswordDialogFragment) fm.findFragmentByTag("PersonSetPasswordDialog");
        // If the dialog is missing, the failure message is whatever tv_error shows.
        assertNotNull(error(login), set);
        ((EditText) set.getDialog().findViewById(R.id.et_password1)).setText("abc123");
        ((EditText) set.getDialog().findViewById(R.id.et_password2)).setText("abc123");
        idle();
        // Saving creates the account and logs it in, which finishes the login activity.
        set.getDialog().findViewById(R.id.tv_save).performClick();
        idleUntil("the new account", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13900000009", AppInfoManager.getMemberInfo().getMobile());
        // the server keeps the password as Base64 of its MD5
        assertEquals("6ZaTpKlEFGZpMMI1oEFpRo==", backend.store().userByMobile("13900000009").get("password").getAsString());
    }

    @Test
    public void retrievedPasswordReplacesTheOld() throws Exception {
        PersonLoginActivity login = openLogin(openPersonCentre());
        FragmentManager fm = loginFragment(login).getChildFragmentManager();
        login.findViewById(R.id.view_tab_account).performClick();
        idle();
        type(login, R.id.et_account, "13800000001");
        // tv_retrieve opens the retrieve dialog in the login fragment's child manager, with the
        // typed account copied into its own number field.
        login.findViewById(R.id.tv_retrieve).performClick();
        idle();
        PersonRetrievePasswordDialogFragment retrieve = (PersonRetrievePasswordDialogFragment) fm.findFragmentByTag("PersonRetrievePassword");
        android.app.Dialog d = retrieve.getDialog();
        assertEquals("13800000001", ((EditText) d.findViewById(R.id.et_number)).getText().toString());
        TextView getCode = d.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The retrieve dialog's captcha also opens in the login fragment's child manager, so the
        // same fm serves both.
        passCaptcha(fm);
        // the countdown starts when the app has the server's answer (its toast comes before the reset's)
        idleUntil("the code sent", () -> getCode.getText().toString().startsWith("剩余"));
        ((EditText) d.findViewById(R.id.et_ver_code)).setText(backend.store().lastSmsCode("13800000001"));
        idle();
        // A correct code moves the same dialog on to its second step, which hides tv_next and
        // shows the new-password fields.
        d.findViewById(R.id.tv_next).performClick();
        idleUntil("the new-password step", () -> d.findViewById(R.id.tv_next).getVisibility() != View.VISIBLE
                && d.findViewById(R.id.et_password1).getVisibility() == View.VISIBLE);
        ((EditText) d.findViewById(R.id.et_password1)).setText("newpass1");
        ((EditText) d.findViewById(R.id.et_password2)).setText("newpass1");
        idle();
        d.findViewById(R.id.tv_save).performClick();
        // The reset is confirmed by its toast.
        idleUntil("the reset", () -> "密码修改成功".equals(toast()));

        // the old password no longer logs in, the new one does
        type(login, R.id.et_password, "123456");
        idle();
        login.findViewById(R.id.tv_login).performClick();
        // The old password "123456" is now refused.
        idleUntil("the refusal", () -> "账号或密码错误".equals(error(login)));
        type(login, R.id.et_password, "newpass1");
        idle();
        login.findViewById(R.id.tv_login).performClick();
        idleUntil("the login", login::isFinishing);
        assertEquals("13800000001", AppInfoManager.getMemberInfo().getMobile());
    }

    @Test
    public void weChatLoginBindsAPhoneToANewAccountAndABoundAccountLogsStraightIn() throws Exception {
        PersonLoginActivity login = openLogin(openPersonCentre());
        PersonLoginFragment fragment = loginFragment(login);
        // WeChat's account on this phone is new to the server: it asks for a phone to bind
        login.findViewById(R.id.img_wechat).performClick();
        // For an account the server doesn't know, img_wechat leads to the bindPhone dialog in the
        // fragment's child manager, and nobody is logged in yet.
        idleUntil("the bind dialog", () -> fragment.getChildFragmentManager().findFragmentByTag("bindPhone") != null);
        assertTrue(AppInfoManager.getUserId().isEmpty());
        FragmentManager fm = fragment.getChildFragmentManager();
        android.app.Dialog d = ((android.support.v4.app.DialogFragment) fm.findFragmentByTag("bindPhone")).getDialog();
        ((EditText) d.findViewById(R.id.et_phone)).setText("13900000010");
        // yanzhengma starts the captcha for the typed phone.
        d.findViewById(R.id.yanzhengma).performClick();
        passCaptcha(fm);
        // This dialog is waited on through the backend's stored code rather than a countdown
        // label.
        idleUntil("the SMS code", () -> backend.store().lastSmsCode("13900000010") != null);
        ((EditText) d.findViewById(R.id.et_code)).setText(backend.store().lastSmsCode("13900000010"));
        idle();
        d.findViewById(R.id.ok_btn).performClick();
        idleUntil("the binding", login::isFinishing);
        // Binding created a server account for this phone and logged it in.
        assertEquals("13900000010", backend.store().userByMobile("13900000010").get("mobile").getAsString());
        assertEquals("微信读者", AppInfoManager.getMemberInfo().getNick_name());
        assertFalse(AppInfoManager.getUserId().isEmpty());

        // logged out, the bound account logs straight in
        Robolectric.buildActivity(PersonSystemSettingActivity.class).setup().get().findViewById(R.id.tv_logout).performClick();
        // The settings activity is built on its own; its tv_logout clears the stored user id.
        idleUntil("the logout", () -> AppInfoManager.getUserId().isEmpty());
        // Built without an intent, unlike the first login screen.
        PersonLoginActivity again = Robolectric.buildActivity(PersonLoginActivity.class).setup().get();
        again.findViewById(R.id.img_wechat).performClick();
        idleUntil("the login", again::isFinishing);
        // The second tap finds the bound account and logs straight in with its token, with no
        // dialog.
        assertEquals(backend.store().userByMobile("13900000010").get("token").getAsString(), AppInfoManager.getUserId());
        assertEquals("13900000010", AppInfoManager.getMemberInfo().getMobile());
    }
}
