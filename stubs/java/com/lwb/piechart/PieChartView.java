// Stand-in for the piechart library's PieChartView: a small working replacement written from this
// app's callers. Draws a ring of slices sized by each item's value, a gap of `cell` degrees between
// slices, and outside each slice a short leader line with the item's name above and its share of
// the total below.
package com.lwb.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

    public static class ItemType {
        final String type;
        final int widget;
        final int color;

        /**
         * @param type   name shown beside the slice
         * @param widget the slice's value; slices share the circle in proportion to it
         * @param color  the slice's colour
         */
        public ItemType(String type, int widget, int color) {
            this.type = type;
            this.widget = widget;
            this.color = color;
        }
    }

    private final List<ItemType> items = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cell;
    private float innerRadius = 0.6f;
    private int itemTextSize = 30;
    private int textPadding = 8;

    public PieChartView(Context context) {
        super(context);
        resetPaint();
    }

    /** Gap between neighbouring slices, in degrees. */
    public void setCell(int cell) {
        this.cell = cell;
    }

    /** Radius of the hole as a share of the outer radius, 0 to 1. */
    public void setInnerRadius(float innerRadius) {
        this.innerRadius = Math.max(0f, Math.min(1f, innerRadius));
    }

    /** Label text size in px. */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    /** Space in px between a slice's name and its share. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    /** Applies the sizes set so far to the paints. */
    public void resetPaint() {
        slicePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(itemTextSize);
        textPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        invalidate();
    }

    public void addItemType(ItemType item) {
        items.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (ItemType item : items) total += Math.max(0, item.widget);
        if (total <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Room outside the ring for the leader lines and two lines of text.
        float labelRoom = itemTextSize * 2 + textPadding + itemTextSize;
        float outer = Math.min(getWidth() / 2f - labelRoom * 1.6f, getHeight() / 2f - labelRoom);
        if (outer <= 0) outer = Math.min(getWidth(), getHeight()) / 4f;
        float ringWidth = outer * (1 - innerRadius);
        float middle = outer - ringWidth / 2f;
        oval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        slicePaint.setStrokeWidth(ringWidth);

        float start = -90;
        for (ItemType item : items) {
            if (item.widget <= 0) continue;
            float sweep = 360f * item.widget / total;
            float gap = items.size() > 1 ? Math.min(cell, sweep / 2f) : 0;
            slicePaint.setColor(item.color);
            canvas.drawArc(oval, start + gap / 2f, sweep - gap, false, slicePaint);
            drawLabel(canvas, item, cx, cy, outer, Math.toRadians(start + sweep / 2f), Math.round(100f * item.widget / total));
            start += sweep;
        }
    }

    private void drawLabel(Canvas canvas, ItemType item, float cx, float cy, float outer, double angle, int percent) {
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        float x1 = cx + cos * (outer + textPadding), y1 = cy + sin * (outer + textPadding);
        float x2 = cx + cos * (outer + itemTextSize * 1.5f), y2 = cy + sin * (outer + itemTextSize * 1.5f);
        boolean right = cos >= 0;
        float x3 = x2 + (right ? itemTextSize * 2 : -itemTextSize * 2);
        textPaint.setColor(item.color);
        canvas.drawLine(x1, y1, x2, y2, textPaint);
        canvas.drawLine(x2, y2, x3, y2, textPaint);
        textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(item.type == null ? "" : item.type, x3, y2 - textPadding / 2f, textPaint);
        textPaint.setColor(item.color);
        canvas.drawText(percent + "%", x3, y2 + textPadding / 2f + itemTextSize, textPaint);
    }
}
