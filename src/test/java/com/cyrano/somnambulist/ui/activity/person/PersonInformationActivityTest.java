/*
 * Edits the profile screen: sex through a dialog, job through a wheel in a bottom sheet driven by
 * raw touch events, and the avatar through the album chooser and then the crop screen. The fake
 * backend must then hold the uploaded avatar, and once the screen is paused and stopped it must
 * also hold the new sex and job.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInformationActivityTest extends PersonTestBase {

    @Test
    public void profileChangesAreSavedOnLeavingAndACroppedAlbumAvatarUploads() throws Exception {
        logIn();
        openPersonTab();
        main.findViewById(R.id.user_Info_text).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the screen can be paused and stopped at the end, which is when
        // the profile is sent.
        org.robolectric.android.controller.ActivityController<PersonInformationActivity> c =
                Robolectric.buildActivity(PersonInformationActivity.class, intent).setup();
        PersonInformationActivity info = c.get();
        TextView job = info.findViewById(R.id.tv_job);
        // The job text reads 教师 only after the job list has arrived, and the wheel below needs
        // that list.
        idleUntil("the job list", () -> "教师".equals(job.getText().toString()));
        assertEquals("读者一号", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        // sex: 女, from the row the code's @OnClick names by its raw id
        info.findViewById(2131296836).performClick();
        idle();
        // Picks the second gender button in the newest dialog; the server only sees this choice
        // when the screen is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.gender_two).performClick();
        idle();
        // job: tap the row below the centre of the wheel (教师 → 医生) and confirm
        info.findViewById(R.id.layout_job).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("wheelViewDialog");
        WheelView wheel = sheet.getDialog().findViewById(R.id.wheelview);
        // A point below the wheel's centre row: for a 500 px wheel, 250 + 100 = 350 px from the
        // top.
        float below = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap, not a drag, so the wheel moves to
        // the tapped row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, below, 0));
        // the wheel scrolls to the tapped row as the clock runs (250 ms)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Two computeScroll calls after the clock has run let the wheel finish its scroll and
        // settle on the row before tv_sure is clicked.
        wheel.computeScroll();
        wheel.computeScroll();
        sheet.getDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("医生", job.getText().toString());

        // avatar from the album: the picker's answer, then the crop screen's
        info.findViewById(R.id.layout_avatar).performClick();
        idle();
        // avatar_type2 is the album choice in the avatar dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_type2).performClick();
        // the last screen started is the album chooser once the permission check (in the background) has answered
        idleUntil("the album picker", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(info).peekNextStartedActivityForResult();
            return next != null && Intent.ACTION_CHOOSER.equals(next.intent.getAction());
        });
        // Taking the chooser intent removes it from the queue; the album result is matched to it.
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = new File(info.getCacheDir(), "album.png");
        // A real 800 by 600 PNG in one solid colour gives the decoder and cropper an image to work
        // on.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-element array lets the condition pass the intent out. Each check takes the next
        // queued intent until the crop screen's shows up.
        Intent[] started = new Intent[1];
        idleUntil("the crop screen", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(info).getNextStartedActivityForResult();
            started[0] = next == null ? null : next.intent;
            return started[0] != null && started[0].getComponent() != null
                    && UCropActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        Intent crop = started[0];
        // The crop screen only goes through create; the result code and intent it holds then are
        // handed back to the profile screen as they are.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        JsonObject reader = backend.store().userByMobile("13800000001");
        // First the upload must reach the backend's user record, then the same path must be stored
        // in the preferences.
        idleUntil("the avatar upload", () -> reader.get("avatar").getAsString().contains("upload/files/avatar_10001"));
        idleUntil("the stored avatar", () -> new PersonSharedPreferences(info).getAvatar().contains("upload/files/avatar_10001"));

        // leaving saves the profile on the server
        c.pause().stop();
        idleUntil("the profile change", () -> "0".equals(reader.get("sex").getAsString()));
        // The chosen job arrives as an id and a name, and both must match the wheel's choice.
        assertEquals("3", reader.get("job_id").getAsString());
        assertEquals("医生", reader.get("job_name").getAsString());
    }
}
