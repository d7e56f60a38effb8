// Stand-in for AndroidUtilCode's StringUtils: a small replacement written from this app's callers.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** true for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
