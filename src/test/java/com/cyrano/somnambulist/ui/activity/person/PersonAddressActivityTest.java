/*
 * Exercises the user's address book against the backend store. The first test starts from one
 * stored address and opens the edit screen from the list, launched for a result. It fills the
 * form, accepts the region picker and saves. It then hands RESULT_OK back to the list by hand and
 * checks the new row, before moving the default and deleting the old address. The second test
 * saves four forms, each with a field the form must reject. It reads the error dialog from the
 * form fragment's child fragments and finally checks that the store still holds one address.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.fragment.person.ErrorMessageDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonAddressActivityTest extends PersonTestBase {

    @Test
    public void addSetDefaultAndDeleteAnAddress() {
        logIn();
        PersonAddressActivity list = Robolectric.buildActivity(PersonAddressActivity.class,
                new Intent().putExtra("title", "地址管理")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter may not be set yet when polling starts, so the wait checks for null before
        // reading the count.
        idleUntil("the address list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        // The greedy pattern removes everything up to the last 某 and puts 某 back, so a region
        // prefix such as 北京市…某街道1号 reduces to 某街道1号.
        assertEquals("某街道1号", text(rows.getChildAt(0), R.id.tv_address).replaceAll(".*某", "某"));

        list.findViewById(R.id.tv_add_address).performClick();
        idle();
        // Robolectric records the launch rather than starting it, so the edit activity is built by
        // hand from this intent.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<PersonEditAddressActivity> c = Robolectric.buildActivity(PersonEditAddressActivity.class, add).setup();
        PersonEditAddressActivity edit = c.get();
        Fragment form = formOf(edit);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_number)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.et_address)).setText("某路2号");
        ((EditText) edit.findViewById(R.id.et_postal_code)).setText("200000");
        edit.findViewById(R.id.view_region).performClick();
        pickRegion();
        String region = ((TextView) edit.findViewById(R.id.tv_region)).getText().toString();
        assertTrue(region, region.length() > 0);
        edit.findViewById(R.id.tv_save).performClick();
        idleUntil("the saved address", () -> edit.isFinishing());
        // The server-side record is read directly: the new entry is expected as the second
        // element, after the existing address.
        JsonArray stored = backend.store().userByMobile("13800000001").getAsJsonArray("addresses");
        assertEquals(2, stored.size());
        JsonObject added = stored.get(1).getAsJsonObject();
        assertEquals("李四", added.get("receiver").getAsString());
        assertTrue(added.get("area_id").getAsString().length() > 0);
        // Delivering RESULT_OK for the same intent reaches the list's result handler, which the
        // next wait expects to reload two rows.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        idleUntil("the new row", () -> rows.getAdapter().getItemCount() == 2);
        // listed with the names of the picked region's codes
        layOut(rows);
        assertEquals("北京市北京市东城区某路2号", text(rows.getChildAt(1), R.id.tv_address));

        // make the new one the default, then delete the old one
        layOut(rows);
        rows.getChildAt(1).findViewById(R.id.tv_default).performClick();
        // The wait polls the JsonObject held from the store read above, so it only sees a status
        // change made to that same object.
        idleUntil("the new default", () -> "1".equals(added.get("status").getAsString()));
        idleUntil("the list again", () -> { layOut(rows); return text(rows.getChildAt(1), R.id.tv_default).equals(list.getString(R.string.default_address)); });
        // Row 0 is the old address; after it is deleted the one remaining stored entry must be the
        // new receiver.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        idleUntil("the deletion", () -> stored.size() == 1);
        idleUntil("the one row", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李四", stored.get(0).getAsJsonObject().get("receiver").getAsString());
    }

    @Test
    public void aBadFieldShowsTheErrorDialogAndNothingIsSaved() {
        logIn();
        PersonEditAddressActivity edit = Robolectric.buildActivity(PersonEditAddressActivity.class).setup().get();
        Fragment form = formOf(edit);
        // Several fields are wrong at once in the first cases: no region is picked until after the
        // third, and two of them use a five-digit postcode. So each check only requires the dialog
        // to contain the expected message. The last case sets a valid region and address and
        // leaves only the postcode bad.
        assertError(edit, form, "", "13900000002", "12345", R.string.hint_consignee_name);
        assertError(edit, form, "李四", "1390000", "123456", R.string.error_phone_number);
        assertError(edit, form, "李四", "13900000002", "12345", R.string.hint_select_region);
        edit.findViewById(R.id.view_region).performClick();
        pickRegion();
        ((EditText) edit.findViewById(R.id.et_address)).setText("某路2号");
        assertError(edit, form, "李四", "13900000002", "1234a6", R.string.hint_postal_code2);
        assertEquals(1, backend.store().userByMobile("13800000001").getAsJsonArray("addresses").size());
    }

    private void assertError(PersonEditAddressActivity edit, Fragment form, String name, String phone, String postcode, int message) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_number)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_postal_code)).setText(postcode);
        edit.findViewById(R.id.tv_save).performClick();
        idle();
        // The dialog is looked up among the form fragment's child fragments, under a tag equal to
        // the class name. It is dismissed and idled so the next case finds only its own dialog.
        ErrorMessageDialogFragment error = (ErrorMessageDialogFragment) form.getChildFragmentManager()
                .findFragmentByTag(ErrorMessageDialogFragment.class.getName());
        assertNotNull(error);
        assertTrue(viewText(error.getDialog().getWindow().getDecorView()).contains(edit.getString(message)));
        error.dismiss();
        idle();
    }

    private static Fragment formOf(PersonEditAddressActivity edit) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            // The form is the first fragment whose view contains the save button; if none does,
            // the search fails with an AssertionError.
            if (f.getChildFragmentManager() != null && f.getView() != null && f.getView().findViewById(R.id.tv_save) != null) return f;
        }
        throw new AssertionError("no address form");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A TextView gives its own text; a group joins each child's text with a newline; any other
     * view gives an empty string.
     */
    private static String viewText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(viewText(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return b.toString();
    }

    private static void pickRegion() {
        // The wait needs a dialog that is showing and holds a 确定 button. Pressing it accepts
        // whatever region the picker starts on.
        idleUntil("the region picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        clickText(ShadowDialog.getLatestDialog(), "确定");
    }

    private static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // Depth-first in child order, so the first matching TextView is returned, and null if none
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
