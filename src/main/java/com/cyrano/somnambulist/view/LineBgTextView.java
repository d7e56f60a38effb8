/*
 * A TextView that draws a rounded outline on top of its text when the haveBg attribute is true.
 * Attributes are read once in the constructor. Stroke width and corner radius are given in dp and
 * converted with the display density. onSizeChanged rebuilds the rectangle inset by half the
 * stroke, so the centred stroke stays inside the view bounds.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyrano.somnambulist.R;

public class LineBgTextView extends AppCompatTextView {
    private Paint mPaint;
    private int vW, vH;
    private int lineColor = Color.RED;
    private int lineWidth = 1;
    private int corner = 0;
    private RectF rectF;
    /**
     * Overwritten in the constructor; without the XML attribute it becomes false.
     */
    private boolean haveBg = true;

    public LineBgTextView(Context context) {
        this(context, null);
    }


    public LineBgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineBgTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineBgTextView);
        haveBg = typedArray.getBoolean(R.styleable.LineBgTextView_haveBg,false);
        lineColor = typedArray.getColor(R.styleable.LineBgTextView_lineColor, Color.RED);
        // Read as a whole number of dp, later converted through dp2Px.
        lineWidth = typedArray.getInteger(R.styleable.LineBgTextView_lineWidth, 1);
        corner = typedArray.getInteger(R.styleable.LineBgTextView_corner, 0);
        typedArray.recycle();
        init();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.vW = w;
        this.vH = h;
        // Insets by half the stroke. For example, lineWidth 1 at density 3 gives a 3px stroke, and
        // 3>>1 = 1px of inset on each side.
        rectF = new RectF(dp2Px(lineWidth) >> 1, dp2Px(lineWidth) >> 1,
                vW - (dp2Px(lineWidth) >> 1),
                vH - (dp2Px(lineWidth) >> 1));
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(dp2Px(lineWidth));
    }

    /**
     * Truncates toward zero, so 1dp at density 1.5 gives 1px.
     */
    private int dp2Px(float value) {
        float f = getResources().getDisplayMetrics().density;
        return (int) (value * f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the text, so the outline sits on top of it.
        drawLineRect(canvas);
    }

    private void drawLineRect(Canvas canvas) {
        // The radius adds half the stroke. For example, corner 4 and lineWidth 1 at density 2 give
        // 8 + 1 = 9px.
        if(haveBg)
        canvas.drawRoundRect(rectF, dp2Px(corner) + (dp2Px(lineWidth) >> 1), dp2Px(corner) + (dp2Px(lineWidth) >> 1), mPaint);
    }
}
