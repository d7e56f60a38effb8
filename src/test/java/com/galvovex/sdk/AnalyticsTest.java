/*
 * Checks analytics batching through the backend's analytics list, where each posted batch is
 * stored as a map of its form fields. In the first test, startup posts a batch containing appInit;
 * a search and then two back presses post a second batch with appClose and the search word but
 * without appInit. The second test points UrlContents.batchcommit at a loopback socket that hangs
 * up, so the start batch fails. The close batch then carries both events to the backend.
 */
package com.galvovex.sdk;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnalyticsTest extends JobTestBase {

    /** 启动、搜索、退出都记在本地，启动和退出时整批上报给服务器 */
    @Test
    public void eventsAreStoredAndPostedInBatchesAtStartAndClose() {
        // The backend appends one form map per POST to batchcommit, so the list's size counts the
        // batches that arrived.
        List<Map<String, String>> batches = backend.store().analytics;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("the start batch", () -> batches.size() == 1);
        assertTrue(batches.get(0).get("data"), batches.get(0).get("data").contains("appInit"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("协商");
        search.findViewById(R.id.tv_search).performClick();
        // Idles so the search event is recorded before the exit.
        shadowOf(Looper.getMainLooper()).idle();

        // 按两次返回键退出
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        // The first back press only warns with a toast; the second one closes the app.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        idleUntil("the close batch", () -> batches.size() == 2);
        String data = batches.get(1).get("data");
        assertTrue(data, data.contains("appClose") && data.contains("\"word\":\"协商\"") && !data.contains("appInit"));
        // "2" matches the two events in this batch: the search and the close.
        assertEquals("2", batches.get(1).get("count"));
        assertTrue(main.isFinishing());
    }

    /** 没能上报的记录留在本地，随下一批一起上报 */
    @Test
    public void eventsOfAFailedBatchGoWithTheNextOne() throws Exception {
        List<Map<String, String>> batches = backend.store().analytics;
        String server = UrlContents.batchcommit;
        // Port 0 picks a free port; the 20 s timeout makes accept throw instead of hanging if the
        // app never connects.
        try (ServerSocket down = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            down.setSoTimeout(20000);
            UrlContents.batchcommit = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + down.getLocalPort() + "/dataanaly/batchcommit";
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the start batch meets a server that hangs up without an answer
            down.accept().close();
            // Restored before the back presses so the close batch reaches the backend.
            UrlContents.batchcommit = server;

            KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            // A size of 1 means the failed start batch never reached the backend; its events
            // arrive in this one batch.
            idleUntil("the close batch", () -> batches.size() == 1);
        }
        String data = batches.get(0).get("data");
        assertTrue(data, data.contains("appInit") && data.contains("appClose"));
        assertEquals("2", batches.get(0).get("count"));
    }
}
