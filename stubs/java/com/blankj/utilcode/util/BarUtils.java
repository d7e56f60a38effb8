// Stand-in for AndroidUtilCode's BarUtils: a small replacement written from this app's callers.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class BarUtils {
    /** Views whose top margin already holds the status bar height. */
    private static final Set<View> MARGIN_ADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** Moves the view down by the status bar height (once per view). */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view == null || MARGIN_ADDED.contains(view)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
        MARGIN_ADDED.add(view);
    }
}
