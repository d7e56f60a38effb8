/*
 * Draws divider lines for list and grid RecyclerViews. getItemOffsets reserves size pixels to the
 * right of items not in the last column and below each item, except the last row when
 * showLastDivider is false. onDraw then paints lines into exactly that space, using separate
 * horizontal and vertical paints. Column count and column index come from grid or staggered layout
 * managers, and any other manager counts as a single column. Configuration is only possible
 * through Builder.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 列表/网格分割线：每项下方画一条横线（horColor），不在最右一列时右侧画一条竖线（verColor），
 * 线宽为 size 像素。showLastDivider 为 false 时最后一行不画横线。
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean showLastDivider;
    private final Paint horPaint = new Paint();
    private final Paint verPaint = new Paint();

    /**
     * Copies the builder's values, so later builder changes do not affect this decoration.
     */
    public RecyclerItemDecoration(Builder builder) {
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        horPaint.setColor(builder.horColor);
        verPaint.setColor(builder.verColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int spanIndex = getSpanIndex(view, position, spanCount);
        // In a 3-column grid, columns 0 and 1 reserve space on the right and column 2 does not; a
        // single-column list never does.
        int right = spanIndex < spanCount - 1 ? size : 0;
        int bottom = showLastDivider || !isLastRow(position, state.getItemCount(), spanCount) ? size : 0;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the item's margins, so the lines sit outside them.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (showLastDivider || !isLastRow(position, itemCount, spanCount)) {
                // The line extends size pixels past the right edge to cover the corner where it
                // meets the vertical line.
                c.drawRect(left, bottom, right + size, bottom + size, horPaint);
            }
            // This must use the same rule as getItemOffsets, or the lines would be drawn outside
            // the reserved space.
            if (getSpanIndex(child, position, spanCount) < spanCount - 1) {
                c.drawRect(right, top, right + size, bottom, verPaint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private static int getSpanIndex(View view, int position, int spanCount) {
        Object params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        if (params instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // Fallback for plain layout params, where spanCount is 1 and the index is always 0.
        return position % spanCount;
    }

    private static boolean isLastRow(int position, int itemCount, int spanCount) {
        // Counts one item per column. For example, 10 items in 3 columns leave 1 item in the last
        // row, so only position 9 matches; with 9 items, positions 6 to 8 match.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    public static class Builder {

        private final Context context;
        private int horColor;
        private int verColor;
        /**
         * Defaults are a 1px width with the last divider shown; a color left unset stays 0, which
         * is fully transparent.
         */
        private int size = 1;
        private boolean showLastDivider = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 横线颜色（颜色资源）
         */
        public Builder horColor(@ColorRes int colorRes) {
            // The color is resolved immediately with the builder's context, so the decoration
            // stores only the resolved value.
            horColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * 竖线颜色（颜色资源）
         */
        public Builder verColor(@ColorRes int colorRes) {
            verColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * 线宽（像素）
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }
    }
}
