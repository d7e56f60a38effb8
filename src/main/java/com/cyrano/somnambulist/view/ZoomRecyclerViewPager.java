/*
 * A RecyclerView that settles with one item centered after each drag or fling. The PagerSnapHelper
 * attached in the two-argument constructor does this, and the one-argument constructor chains to
 * it.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 按页滑动的RecyclerView：每次停在一个完整条目上
 */
public class ZoomRecyclerViewPager extends RecyclerView {

    public ZoomRecyclerViewPager(Context context) {
        this(context, null);
    }

    public ZoomRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
