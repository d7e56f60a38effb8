// Stand-in for MPAndroidChart's LineChart: a small working replacement written from this app's
// callers. Draws the data sets as lines with their points and value labels over a grid, the X axis
// labels below or above, the Y axis labels at the sides, the description and the legend. A tap
// highlights the nearest point with a vertical line. Text sizes and widths are in dp.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private static final int LABEL_COUNT = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;
    private final GestureDetector tapDetector;

    private LineData data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private Entry highlighted;

    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightNearest(e.getX());
                return true;
            }
        });
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
    }

    public void setDrawBorders(boolean draw) {
        this.drawBorders = draw;
    }

    /** This chart never zooms, so there is nothing to switch off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Takes in a changed range of the data; the data itself must be told first. */
    public void notifyDataSetChanged() {
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            if (!TextUtils.isEmpty(noDataText)) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRange();
        computeContent();
        paint.setPathEffect(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(canvas, data.getDataSetByIndex(i));
        drawHighlight(canvas);
        drawDescriptionAndLegend(canvas);
    }

    private void computeRange() {
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }
        float range = data.getYMax() - data.getYMin();
        if (range == 0) range = Math.max(1, Math.abs(data.getYMax()));
        yMin = data.getYMin() - range * 0.1f;
        yMax = data.getYMax() + range * 0.1f;
    }

    private void computeContent() {
        float left = dp(10), right = dp(10), top = dp(10), bottom = dp(10);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) left += yLabelWidth(axisLeft);
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) right += yLabelWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = dp(xAxis.getTextSize()) * 1.6f + dp(4);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h;
            else top += h;
        }
        if (legendShown()) bottom += Math.max(dp(legend.getTextSize()), dp(legend.getFormSize())) * 1.5f;
        content.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private float yLabelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (int i = 0; i < LABEL_COUNT; i++) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(yValueAt(i))));
        }
        return width + dp(6);
    }

    private float yValueAt(int i) {
        return Math.round((yMin + (yMax - yMin) * i / (LABEL_COUNT - 1)) * 10f) / 10f;
    }

    private float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(Color.rgb(200, 200, 200));
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawGridLinesEnabled() && left) {
            gridPaint(axis);
            for (int i = 0; i < LABEL_COUNT; i++) {
                float y = toY(yValueAt(i));
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            paint.setPathEffect(null);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, toY(0), content.right, toY(0), paint);
        }
        float x = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i < LABEL_COUNT; i++) {
                float value = yValueAt(i);
                canvas.drawText(axis.getFormattedLabel(value), left ? x - dp(4) : x + dp(4),
                        toY(value) + paint.getTextSize() / 3f, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float step = Math.max(1, (float) Math.ceil((xMax - xMin) / (LABEL_COUNT - 1)));
        float first = (float) Math.ceil(xMin);
        if (xAxis.isDrawGridLinesEnabled()) {
            gridPaint(xAxis);
            for (float v = first; v <= xMax; v += step) {
                path.reset();
                path.moveTo(toX(v), content.top);
                path.lineTo(toX(v), content.bottom);
                canvas.drawPath(path, paint);
            }
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = bottom ? axisY + dp(4) + paint.getTextSize() : axisY - dp(4);
        for (float v = first; v <= xMax; v += step) {
            String label = xAxis.getFormattedLabel(v);
            float x = toX(v);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = paint.measureText(label) / 2f;
                x = Math.max(half + getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight() - half));
            }
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, baseline - paint.getTextSize() / 2f);
            canvas.drawText(label, x, baseline, paint);
            canvas.restore();
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        path.reset();
        for (int i = 0; i < values.size(); i++) {
            float x = toX(values.get(i).getX()), y = toY(values.get(i).getY());
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        paint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(toX(values.get(values.size() - 1).getX()), content.bottom);
            fill.lineTo(toX(values.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : values) {
            float x = toX(e.getX()), y = toY(e.getY());
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
            String label = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY())
                    : xAxis.getFormattedLabel(e.getY());
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, y - dp(set.getCircleRadius()) - dp(3), paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        ILineDataSet set = data.getDataSetByIndex(0);
        float[] dash = set.getHighlightDash();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        paint.setColor(set.getHighLightColor());
        paint.setPathEffect(dash == null || dash[1] == 0 ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        float x = toX(highlighted.getX());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setPathEffect(null);
    }

    private boolean legendShown() {
        return legend.getTextSize() > 0 && data != null && data.getDataSetCount() > 0
                && !TextUtils.isEmpty(data.getDataSetByIndex(0).getLabel());
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (description != null && !TextUtils.isEmpty(description.getText())) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(10), getHeight() - getPaddingBottom() - dp(10), paint);
        }
        if (!legendShown()) return;
        float size = dp(legend.getFormSize());
        float y = getHeight() - getPaddingBottom() - dp(6);
        float x = getPaddingLeft() + dp(10);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2f, y - size / 2f, size / 2f, paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(legend.getFormLineWidth()));
                canvas.drawLine(x, y - size / 2f, x + size, y - size / 2f, paint);
            } else if (legend.getForm() != Legend.LegendForm.NONE && legend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, y - size, x + size, y, paint);
            }
            x += size + dp(4);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(10);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void highlightNearest(float touchX) {
        if (data == null || data.isEmpty() || !data.getDataSetByIndex(0).isHighlightEnabled()) return;
        Entry nearest = null;
        for (Entry e : data.getDataSetByIndex(0).getValues()) {
            if (nearest == null || Math.abs(toX(e.getX()) - touchX) < Math.abs(toX(nearest.getX()) - touchX)) nearest = e;
        }
        highlighted = nearest == highlighted ? null : nearest;
        invalidate();
    }
}
