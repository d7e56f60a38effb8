/*
 * Converts dp to pixels and reads screen size, status bar height and list scroll distance from the
 * system display metrics.
 */
package com.cyrano.somnambulist.utils;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 尺寸工具，按屏幕的显示参数换算
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1.5dp at density
        // 3 gives 4.5 + 0.5, which truncates to 5px.
        return (int) (dp * getScreenSize().density + 0.5f);
    }

    /**
     * 屏幕尺寸（像素）
     */
    public static DisplayMetrics getScreenSize() {
        // The metrics come from the system resources rather than from any Context.
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * 状态栏高度（像素），取不到时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 列表已滚过的距离（像素），按第一个可见项的高度估算前面各项的高度
     */
    public static int getScrollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisible = layoutManager.findViewByPosition(position);
        if (firstVisible == null) {
            return 0;
        }
        // The result is exact only when every item has the first visible item's height. For
        // example, position 3 with height 100 and top −40 gives 340.
        return position * firstVisible.getHeight() - firstVisible.getTop();
    }
}
