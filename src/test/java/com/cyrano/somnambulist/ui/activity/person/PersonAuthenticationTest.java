/*
 * Checks the identity review state screen against the fake backend's stored review: first a passed
 * review with the user's name, then a failed one with its reason, then a resubmission from the
 * prefilled form that brings the review back to pending. Each step changes the store and then
 * builds a fresh state screen, so the screens already built are never asked to show the new state.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonAuthenticationTest extends PersonTestBase {

    /**
     * Builds a state screen through its whole setup with the title and Validate extras, then calls
     * idle so its first requests can be answered before the caller reads any text.
     */
    private PersonAuthenticationStateActivity state() {
        PersonAuthenticationStateActivity s = Robolectric.buildActivity(PersonAuthenticationStateActivity.class,
                new Intent().putExtra("title", "用户认证").putExtra("Validate", "1")).setup().get();
        idle();
        return s;
    }

    @Test
    public void theStateScreenShowsTheServersReviewAndChangedAnswersGoBackToPending() {
        logIn();
        PersonAuthenticationStateActivity passed = state();
        TextView tvState = passed.findViewById(R.id.tv_state);
        idleUntil("the passed state", () -> "您的用户认证审核已通过".equals(tvState.getText().toString()));
        waitForText(passed, "张三");

        // Fails the stored review of the logged-in account with a reason; the passed screen above
        // keeps its old text, which is why a new one is built next.
        backend.store().reviewAuth("13800000001", false, "资料不全");
        PersonAuthenticationStateActivity failed = state();
        idleUntil("the failed state", () -> "审核未通过".equals(((TextView) failed.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("资料不全", ((TextView) failed.findViewById(R.id.tv_state_info)).getText().toString());

        // change the answers: the form comes filled with the stored ones
        failed.findViewById(R.id.tv_change_info).performClick();
        idle();
        // The change button starts the form for a result; that intent is used to build the form,
        // so the form gets exactly the extras the state screen passed.
        Intent change = shadowOf(failed).getNextStartedActivityForResult().intent;
        PersonUserAuthenticationInfoActivity form = Robolectric.buildActivity(PersonUserAuthenticationInfoActivity.class, change).setup().get();
        waitForText(form, "张三");
        // the region field shows its names once the server's region list is in; a form with an empty field is not sent
        waitForText(form, "-东城区");
        form.findViewById(R.id.bt_submit).performClick();
        JsonObject auth = backend.store().userByMobile("13800000001").getAsJsonObject("auth");
        // The condition rereads status on each check, so it turns true once the submit has been
        // handled and the review is back at "0", which the next screen shows as pending.
        idleUntil("the changed answers", () -> "0".equals(auth.get("status").getAsString()));
        PersonAuthenticationStateActivity pending = state();
        idleUntil("the pending state", () -> "正在进行审核".equals(((TextView) pending.findViewById(R.id.tv_state)).getText().toString()));
    }
}
