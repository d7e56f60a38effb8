/*
 * Starts the authentication form directly with a title extra and drives it as a user would. Text
 * fields alone leave submit disabled, and an address picked through three list levels enables it.
 * A ten-digit phone number is rejected with a toast and focus on the phone field, while an
 * eleven-digit one is accepted, after which submit is disabled. pick and findList work on the
 * picker dialog's ListView.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 旧的用户认证表单：没有别的页面打开它，由宿主带着 title 启动。 */
public class PersonUserAuthenticationActivityTest extends JobTestBase {

    private static void pick(ListView list, int position) {
        // The shadow ListView first builds its rows from the adapter, so performItemClick finds a
        // view at the position; idling then runs the picker's response on the main looper.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 填写各项、地址选择器逐级选省市区；手机号须 11 位，提交后按钮失效 */
    @Test
    public void fieldsAndAddressPickerEnableSubmitAndThePhoneIsChecked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonUserAuthenticationActivity.class)
                .putExtra("title", "用户认证");
        PersonUserAuthenticationActivity form = Robolectric.buildActivity(PersonUserAuthenticationActivity.class, intent).setup().get();
        assertEquals("用户认证", ((TextView) form.findViewById(R.id.top_title)).getText().toString());
        View submit = form.findViewById(R.id.bt_submit);
        assertFalse(submit.isEnabled());

        ((EditText) form.findViewById(R.id.et_input_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_input_phone)).setText("1380000000");
        ((EditText) form.findViewById(R.id.et_input_detail_address)).setText("某街道1号");
        ((EditText) form.findViewById(R.id.et_input_company)).setText("某单位");
        ((EditText) form.findViewById(R.id.et_input_department)).setText("办公室");
        ((EditText) form.findViewById(R.id.et_input_job)).setText("科员");
        // All six text fields are filled, yet submit stays disabled while no address is chosen.
        assertFalse(submit.isEnabled());

        form.findViewById(R.id.addressLayout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The same ListView object serves every level, so picking position 0 three times walks
        // down one branch.
        ListView levels = findList(picker.getWindow().getDecorView());
        pick(levels, 0);
        pick(levels, 0);
        pick(levels, 0);
        // After the third level the picker has closed, and the address text holds three
        // space-separated parts.
        assertFalse(picker.isShowing());
        String address = ((TextView) form.findViewById(R.id.addressTextStr)).getText().toString();
        assertEquals(3, address.split(" ").length);
        assertTrue(submit.isEnabled());

        submit.performClick();
        // "1380000000" has ten digits, so submit shows the error toast and moves focus to the
        // phone field.
        assertEquals("请输入正确的手机号码！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.et_input_phone).hasFocus());
        ((EditText) form.findViewById(R.id.et_input_phone)).setText("13800000001");
        submit.performClick();
        // "13800000001" has eleven digits; the accepted submit leaves the button disabled.
        assertFalse(submit.isEnabled());
    }

    private static ListView findList(View v) {
        // Searches depth-first and returns the first ListView found, or null when the tree has
        // none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
