/*
 * Turns ScrollView scroll changes into two listener calls. Every change fires onScrolling and
 * reposts a stop Runnable, which fires onScrollStop once no change has arrived for STOP_DELAY ms.
 * A static helper sizes a ListView to the sum of its item heights so it can sit fully expanded
 * inside a scroll view.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 可监听滚动状态的ScrollView：滚动中回调onScrolling，停止滚动后回调onScrollStop
 */
public class ObservableScrollView extends ScrollView {

    /**
     * 位置在这段时间内不再变化即认为滚动停止
     */
    private static final long STOP_DELAY = 100;

    private OnScrollStatusListener mOnScrollStatusListener;

    private final Runnable mScrollStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOnScrollStatusListener != null) {
                mOnScrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mOnScrollStatusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollStatusListener != null) {
            mOnScrollStatusListener.onScrolling();
            // Removing and reposting restarts the 100 ms window, so continuous scrolling keeps
            // putting off the stop call; nothing is posted when no listener is set.
            removeCallbacks(mScrollStopRunnable);
            postDelayed(mScrollStopRunnable, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending stop call so it cannot fire after detach.
        removeCallbacks(mScrollStopRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 按全部条目的高度设置ListView的高度，使其在ScrollView中完整显示
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Once the list has been laid out, item width is capped at its width; before that (width
        // 0) items measure without a width limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no convertView builds a fresh view for each item just to measure it.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Adds dividers only between items: 3 items of 100 px with a 2 px divider give 300 + 2*2 =
        // 304, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
