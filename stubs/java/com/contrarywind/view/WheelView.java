// Stand-in for Android-PickerView's WheelView: a small working replacement written from this app's
// callers. A vertical wheel of text items: drag or fling it, it settles on the item under the
// centre lines and reports that item; a tap on an outer item scrolls it to the centre.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private static final int PHASE_IDLE = 0;
    private static final int PHASE_FLING = 1;
    private static final int PHASE_SETTLE = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private float scaleContent = 0.8f;
    private int itemsVisible = 7;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private DividerType dividerType = DividerType.FILL;

    /** Scroll offset in pixels: item i is centred when totalScrollY == i * itemHeight. */
    private float totalScrollY;
    private int phase = PHASE_IDLE;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(16);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // The size is scaled as sp here, so the user's font scale applies. The library's WheelView
        // multiplies it by the display density instead and ignores a size of zero or less.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    /** Scale of the text of the items off the centre, 1 = same size as the centre item. */
    public void setScaleContent(float scaleContent) {
        this.scaleContent = scaleContent;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    /** Number of rows shown; made odd so one row sits in the centre. */
    public void setItemsVisible(int count) {
        this.itemsVisible = count % 2 == 0 ? count + 1 : Math.max(1, count);
        requestLayout();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        phase = PHASE_IDLE;
        totalScrollY = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setTotalScrollY(float totalScrollY) {
        // The offset here counts from item 0. In the library's WheelView, setCurrentItem stores
        // the index separately and resets the offset to zero, so an offset set there counts from
        // that item.
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        phase = PHASE_IDLE;
        int count = itemCount();
        totalScrollY = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1)) * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) return 0;
        int index = Math.round(totalScrollY / itemHeight());
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Without font metrics (a host that measures no text) the text size stands in.
        if (textHeight <= 0) textHeight = textPaint.getTextSize() * 1.2f;
        return Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        int count = itemCount();
        float fullSize = textPaint.getTextSize();
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (count > 0) {
            int base = (int) Math.floor(totalScrollY / itemHeight);
            float frac = totalScrollY / itemHeight - base;
            int half = itemsVisible / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = base + k;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + (k - frac) * itemHeight;
                boolean centre = Math.abs(y - centerY) < itemHeight / 2f;
                textPaint.setColor(centre ? textColorCenter : textColorOut);
                textPaint.setTextSize(centre ? fullSize : fullSize * scaleContent);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                Object item = adapter.getItem(index);
                canvas.drawText(item == null ? "" : item.toString(), centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
            }
            textPaint.setTextSize(fullSize);
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (dividerType == DividerType.WRAP && count > 0) {
            Object item = adapter.getItem(getCurrentItem());
            float textWidth = textPaint.measureText(item == null ? "" : item.toString()) + fullSize * 2;
            left = Math.max(left, centerX - textWidth / 2f);
            right = Math.min(right, centerX + textWidth / 2f);
        }
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                phase = PHASE_IDLE;
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    totalScrollY = clamp(totalScrollY + lastY - event.getY());
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((itemCount() - 1) * itemHeight());
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    scroller.fling(0, (int) totalScrollY, 0, velocity, 0, 0, min, max);
                    phase = PHASE_FLING;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on an outer row brings that row to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    settleTo(Math.round(totalScrollY / itemHeight()) + rows);
                } else {
                    settleTo(Math.round(totalScrollY / itemHeight()));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                postInvalidateOnAnimation();
                return true;
        }
        return true;
    }

    private float clamp(float scrollY) {
        if (cyclic) return scrollY;
        return Math.max(0, Math.min(scrollY, (itemCount() - 1) * itemHeight()));
    }

    private void settleTo(int index) {
        if (!cyclic) index = Math.max(0, Math.min(index, itemCount() - 1));
        int target = (int) (index * itemHeight());
        scroller.startScroll(0, (int) totalScrollY, 0, target - (int) totalScrollY, 250);
        phase = PHASE_SETTLE;
    }

    @Override
    public void computeScroll() {
        if (phase == PHASE_IDLE) return;
        if (scroller.computeScrollOffset()) {
            totalScrollY = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        if (phase == PHASE_FLING) {
            settleTo(Math.round(totalScrollY / itemHeight()));
            postInvalidateOnAnimation();
            return;
        }
        phase = PHASE_IDLE;
        int count = itemCount();
        if (count > 0) {
            // Keeps a cyclic wheel's offset within one turn.
            totalScrollY = getCurrentItem() * itemHeight();
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getCurrentItem());
        }
        invalidate();
    }
}
