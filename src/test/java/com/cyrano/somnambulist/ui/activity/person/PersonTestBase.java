/*
 * Opens the Person tab through the real launch path and offers helpers that lay views out, read
 * their texts, click tiles and rows, and start the screen a click asked for. openPersonTab must
 * run first: it sets main and person, which clickTile and clickRow read, and it lays out both
 * lists. Each click idles the main looper and returns the intent the main screen started next,
 * which open checks and turns into a running activity.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reaches the Person tab as a user does: launcher, first-run guide, main screen, bottom item. */
public abstract class PersonTestBase extends JobTestBase {

    /**
     * Set by openPersonTab and null until it runs.
     */
    protected MainActivity main;
    /**
     * The nearest ancestor of the function tiles that also holds the option list, found by
     * climbing parents.
     */
    protected View person;

    protected void openPersonTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before launch, so the screens start with these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = launchMainScreen().get();
        BottomNavigationViewEx tabs = main.findViewById(R.id.bnve);
        // Selecting this bottom item switches the main screen to the Person tab, and idling lets
        // the switch run.
        tabs.setSelectedItemId(R.id.i_five);
        idle();
        RecyclerView tiles = main.findViewById(R.id.TabSeclectRecycler);
        // The tiles arrive later; waiting for a non-empty adapter keeps the lookups below from
        // seeing an empty list.
        idleUntil("the person functions", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        person = (View) tiles.getParent();
        // Climbs one parent per round until the view contains OptionRecycler, and stops at the top
        // when the parent is no longer a View.
        while (person.getParent() instanceof View && person.findViewById(R.id.OptionRecycler) == null) {
            person = (View) person.getParent();
        }
        // A RecyclerView creates its row views only when measured and laid out, so both lists are
        // laid out before any row is clicked.
        layOut(tiles);
        layOut(main.findViewById(R.id.OptionRecycler));
    }


    /** Runs the main looper's delayed tasks of the next second too (the screens post delayed updates). */
    protected static void idleLater() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    protected static void layOut(View v) {
        // Width is exactly 1080 px and height at most 3000 px, and the view is placed at its
        // measured height: a list that needs 1400 px gets 0..1080 by 0..1400.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Every text shown under the view, lists laid out first. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Laying out a list first makes its rows exist as children. Texts are joined depth-first,
        // each followed by '|', so TextViews "A" and "B" under one group give "A|B|".
        if (v instanceof RecyclerView) layOut(v);
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity screen, String text) {
        idleUntil("the text " + text, () -> texts(screen.getWindow().getDecorView()).contains(text));
    }

    /** Clicks the function tile with the given name; returns the screen it opens. */
    protected Intent clickTile(String name) {
        RecyclerView tiles = main.findViewById(R.id.TabSeclectRecycler);
        layOut(tiles);
        // Only rows already laid out are searched, matched by title text; when none matches, an
        // AssertionError is thrown.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (name.equals(((android.widget.TextView) tile.findViewById(R.id.tab_title_name)).getText().toString())) {
                tile.findViewById(R.id.tab_icon_img).performClick();
                idle();
                // Null when the click started nothing.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Clicks the option row at the position; returns the screen it opens. */
    protected Intent clickRow(int position) {
        RecyclerView rows = main.findViewById(R.id.OptionRecycler);
        layOut(rows);
        // position is a child index among the laid-out rows, not an adapter position.
        rows.getChildAt(position).findViewById(R.id.layout).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the screen for the intent, as Android would. */
    protected static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull("no screen opened", intent);
        // The intent must name the expected class, otherwise the assertion fails before any
        // activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }
}
