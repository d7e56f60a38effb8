/*
 * Measures a ListView tall enough to hold all of its items, so a surrounding scroll container
 * scrolls it as a whole.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView中的ListView：高度按全部条目计算，不再自己滚动
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取最大值，使全部条目都被测量；>> 2 是为了不占用MeasureSpec的模式位
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width keeps the parent's spec; only the height limit is replaced with the at-most
        // spec above.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
