/*
 * Lays out every item of a ListAdapter in a single left-to-right row and lets the user drag the
 * row sideways when it is wider than the view. A DataSetObserver rebuilds all children whenever
 * the adapter changes. Measuring sums the child widths, layout places the children edge to edge,
 * and scrolling moves the view's own scroll offset, clamped to the content width. Touch handling
 * uses the system touch slop to tell drags from taps: a drag scrolls the row, and a tap is mapped
 * back to a child and reported through performItemClick.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器把条目从左到右排成一行，超出宽度时可左右拖动，点击条目回调OnItemClickListener
 */
public class CustomHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Distance in pixels a finger must move horizontally before the gesture counts as a drag
     * rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * X of the initial touch, used only for the slop test.
     */
    private float mDownX;
    /**
     * X of the previous move event, so that each move scrolls by the difference.
     */
    private float mLastX;
    /**
     * Becomes true once the current gesture passes the slop. Interception and onTouchEvent share
     * it; it is cleared on each down event, and onTouchEvent also clears it on up and cancel.
     */
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public CustomHorizontalListView(Context context) {
        this(context, null);
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so its changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts from the left edge.
        scrollTo(0, 0);
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * 条目数量不多（分享、设置），一次全部创建
     */
    private void fillChildren() {
        // Every change discards all children and asks the adapter for new ones with a null convert
        // view, so nothing is recycled. The in-layout add avoids a layout request per child, and a
        // single requestLayout follows.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Children without layout params get wrap-content in both directions, because
                    // onMeasure reads lp.width and lp.height.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, i, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = getPaddingLeft() + getPaddingRight();
        int maxHeight = 0;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is honoured. Wrap-content and match-parent are both
            // measured unbounded, so each child takes its natural width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A fixed height is measured exactly; any other height fits within the parent height
            // minus vertical padding.
            int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(childWidthSpec, heightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        // The requested width is the sum of the child widths plus padding. For example, three
        // 100px items with 10px padding on each side request 320px. resolveSize caps this to the
        // parent's limit, and the surplus becomes scrollable.
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Clamping again after layout keeps the scroll offset valid when the content or the view
        // has shrunk.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int clampScroll(int x) {
        int contentWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Largest valid scroll offset. For example, 500px of content in a 300px view gives 200, so
        // 250 clamps to 200 and −10 clamps to 0. Content narrower than the view gives 0, which
        // disables scrolling.
        int max = Math.max(0, contentWidth - getWidth());
        return Math.max(0, Math.min(x, max));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, this method returns true and takes the gesture
                // from the child under it. mLastX is reset at that point so the first scroll step
                // starts from the crossing position.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                // Consuming the down event is what makes the following move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger left makes mLastX − x positive, which scrolls the content
                    // left.
                    scrollTo(clampScroll(getScrollX() + (int) (mLastX - ev.getX())), 0);
                    // Keeps parents, such as a vertical scroller, from taking the gesture once a
                    // horizontal drag has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Children are positioned in content coordinates, so the scroll offset is
                    // added to the touch x before hit testing.
                    performClickAt(ev.getX() + getScrollX(), ev.getY());
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 点击位置落在哪个条目上就回调哪个条目
     */
    private void performClickAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // The item id is read from the adapter at the same index, because children were
                // added in adapter order.
                performItemClick(child, i, mAdapter.getItemId(i));
                return;
            }
        }
    }
}
