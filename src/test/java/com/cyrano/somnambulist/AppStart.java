/*
 * Runs the app's start as a program. main runs this class through JUnit and exits with 0 only when
 * the test passed. The test reaches the main screen through the shared launch helper and waits
 * until the window's view tree has filled. It then prints the visible views with their ids and
 * texts, and draws the screen into a PNG.
 */
package com.cyrano.somnambulist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): under Robolectric as the host, against the backend stand-in,
 * launches LoadingActivity, follows it into MainActivity, prints the screen's views and writes a
 * PNG of it to target/screens/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart extends JobTestBase {

    /**
     * Each failure's stack trace is printed before exiting, so a failed start shows its cause as
     * well as status 1.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        Activity main = launchMainScreen().get();
        View root = main.getWindow().getDecorView();
        // More than 40 views in the window is taken as the sign that the channel content has
        // arrived. count includes hidden views.
        idleUntil("the news channels", () -> count(root) > 40);
        System.out.println("Screen: " + main.getClass().getName());
        print(root, "");
        // 1080×1920 px is the configured 360×640 dp at xxhdpi (density 3: 360×3 = 1080, 640×3 =
        // 1920). Measuring and laying out at exactly that size before drawing fills the whole
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        // Creates target/screens on a first run. The result is ignored, so a directory that
        // already exists is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Counts the view and all its descendants, visible or not. A group with two leaf children
     * gives 1 + 1 + 1 = 3.
     */
    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are printed. View.NO_ID is -1, so views without an id get no tag.
        String id = view.getId() > 0 ? " #" + idName(view) : "";
        // Only TextViews with non-empty text get a quoted text after their class name.
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * When the resources cannot name the id, getResourceEntryName throws a RuntimeException and
     * the number is printed instead.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
