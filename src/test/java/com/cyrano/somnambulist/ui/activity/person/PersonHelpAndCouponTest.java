/*
 * Covers two flows. Feedback is written on the help screen's feedback tab, two images come back
 * from the image selector, and the backend store must then hold the text with both images. A
 * coupon's details copy its redeem code to the clipboard, and the points row opens the credit
 * record.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyrano.somnambulist.R;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonHelpAndCouponTest extends PersonTestBase {

    @Test
    public void feedbackWithImagesIsSentAndListed() throws Exception {
        // Grants camera and storage permissions before anything starts, so the app's permission
        // check can pass without a dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        logIn();
        openPersonTab();
        // clickRow(4) yields the intent of the person centre's fifth row, which is then opened as
        // the help screen.
        PersonHelpActivity help = open(clickRow(4), PersonHelpActivity.class);
        waitForText(help, "账号问题");
        // tab_right switches to the feedback tab, whose list already shows one earlier feedback
        // from the fake backend.
        help.findViewById(R.id.tab_right).performClick();
        waitForText(help, "希望增加夜间模式");
        help.findViewById(R.id.img_add_advice).performClick();
        idle();
        PersonFeedbackActivity feedback = open(shadowOf(help).getNextStartedActivity(), PersonFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("字号可以再大一些");
        RecyclerView images = feedback.findViewById(R.id.rcv_chose_img);
        layOut(images);
        // Clicking the first image slot runs the permission check in the background and then
        // starts the selector.
        images.getChildAt(0).findViewById(R.id.img_chose).performClick();
        // the last screen started is the selector once the permission check (in the background) has answered
        idleUntil("the image selector", () -> {
            // peek leaves the intent queued, so the get below can still take it once the condition
            // holds.
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(feedback).peekNextStartedActivityForResult();
            return next != null && new ComponentName(feedback, ImageSelectorActivity.class).equals(next.intent.getComponent());
        });
        Intent selector = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // Two real 600 by 400 PNG files are written to the cache directory, since the screen
        // processes the images it receives before it shows them.
        for (int i = 0; i < 2; i++) {
            File photo = new File(feedback.getCacheDir(), "pick" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(photo.getAbsolutePath());
        }
        // The selector's answer is handed back as the screen expects it: RESULT_OK and a string
        // list of paths under "select_result".
        shadowOf(feedback).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Two laid-out children mean both picked images have been processed and added to the list.
        idleUntil("the compressed images", () -> { layOut(images); return images.getChildCount() >= 2; });
        feedback.findViewById(R.id.btn_send).performClick();
        // The store held one opinion before the send, so a size of two puts the new feedback at
        // index 1.
        idleUntil("the stored feedback", () -> backend.store().opinions.size() == 2);
        JsonObject sent = backend.store().opinions.get(1);
        assertEquals("字号可以再大一些", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
        // earlier feedback, newest first
        PersonHelpActivity again = open(new Intent(help, PersonHelpActivity.class).putExtra("title", "帮助与反馈"), PersonHelpActivity.class);
        again.findViewById(R.id.tab_right).performClick();
        waitForText(again, "字号可以再大一些");
    }

    @Test
    public void aCouponsDetailsAndItsCodeCopied() {
        logIn();
        TabScoreCardActivity cards = Robolectric.buildActivity(TabScoreCardActivity.class,
                new Intent().putExtra("title", "积分")).setup().get();
        waitForText(cards, "阅读卡");
        RecyclerView list = cards.findViewById(R.id.ScoreCardTabRecycler);
        layOut(list);
        // Each laid-out row is scanned and score_state is clicked on the row whose text holds the
        // card's name, so row order is not relied on.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("阅读卡")) list.getChildAt(i).findViewById(R.id.score_state).performClick();
        }
        idle();
        TabScoreCardDetailsActivity details = open(shadowOf(cards).getNextStartedActivity(), TabScoreCardDetailsActivity.class);
        // The detail text shows the code with a label; the clipboard must hold the bare code.
        waitForText(details, "兑换码：READ-2024-0001");
        details.findViewById(R.id.duihuanmaStr).performClick();
        idle();
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("READ-2024-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the points row opens the record of credits
        TabScoreCardActivity again = Robolectric.buildActivity(TabScoreCardActivity.class,
                new Intent().putExtra("title", "积分")).setup().get();
        // A fresh score card screen; waiting for the points value shows the head row is bound
        // before it is tapped.
        waitForText(again, "120");
        RecyclerView rows = again.findViewById(R.id.ScoreCardTabRecycler);
        layOut(rows);
        // Child 0 is the head row; tapping its head_view starts the credit record screen.
        rows.getChildAt(0).findViewById(R.id.head_view).performClick();
        idle();
        PersonIntegralRecordActivity record = open(shadowOf(again).getNextStartedActivity(), PersonIntegralRecordActivity.class);
        waitForText(record, "每日签到");
    }
}
