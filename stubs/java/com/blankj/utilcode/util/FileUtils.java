// Stand-in for AndroidUtilCode's FileUtils: a small replacement written from this app's callers.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean createOrExistsFile(String filePath) {
        return filePath != null && createOrExistsFile(new File(filePath));
    }

    /** true when the file exists afterwards (its parent folders are made as needed). */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
