/*
 * After the main screen is reached, the app fetches the patch named by the backend's version
 * reply. The test checks that the patch is copied to robust/patch under the external cache
 * directory.
 */
package com.cyrano.somnambulist.robustutils;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;

public class HotPatchTest extends JobTestBase {

    /** 热更新：版本信息与当前版本相同且带补丁名时，补丁从服务器下载，校验时复制到临时路径 */
    @Test
    public void theVersionAnswersPatchIsFetchedAndVerified() throws IOException {
        MainActivity main = launchMainScreen().get();
        File verified = new File(main.getExternalCacheDir(), "robust" + File.separator + "patch");
        // The bytes the backend serves for that download path.
        byte[] served = "backend-stand-in /download/patch_V1.1_1.jar".getBytes(StandardCharsets.UTF_8);
        idleUntil("the verified patch", () -> verified.length() >= served.length);
        // Only the first served.length bytes are compared, so the copy may be longer.
        assertArrayEquals(served, Arrays.copyOf(Files.readAllBytes(verified.toPath()), served.length));
    }
}
