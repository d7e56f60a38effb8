/*
 * A ListView that asks for its full content height so that, inside a ScrollView, it shows every
 * row instead of scrolling itself.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewInScrollView extends ListView {
    public ListViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * The size is shifted right by 2 because a measure spec keeps its mode in the top two bits, so
     * the size must fit in the remaining 30.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取最大值，使嵌套在ScrollView中时显示全部条目
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
