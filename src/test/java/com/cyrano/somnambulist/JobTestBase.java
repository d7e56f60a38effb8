package com.cyrano.somnambulist;

import android.os.Looper;

import com.cyrano.somnambulist.api.ApiManager;
import com.galvovex.sdk.UrlContents;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a job as the app joins it: a fresh backend stand-in on a free loopback port for each test,
 * the app's API base URL (and the analytics batch URL) pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        ApiManager.BASE_URL = backend.baseUrl();
        UrlContents.batchcommit = backend.baseUrl() + "dataanaly/batchcommit";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the condition holds: background requests deliver their results
     * to it. Fails after ten seconds.
     */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
