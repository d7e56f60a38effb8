/*
 * Draws a loading animation of seven hexagons arranged as a honeycomb, with one at the center and
 * six around it. A repeating linear animator moves mFraction from 0 to 1 every 2.1 seconds and
 * invalidates the view on each frame. onDraw turns that fraction into a scale for each hexagon, so
 * they grow in one by one during the first half of the cycle and shrink away in the same order
 * during the second. The animator runs only while autostart is on and the view is attached to a
 * window.
 */
package com.cyrano.somnambulist.updateapp;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 更新下载时的加载动画：七个六边形组成蜂窝，依次出现再依次消失
 */
public class OWLoadingView extends View {

    private static final int HEX_COUNT = 7;
    /**
     * Length in milliseconds of one appear-and-disappear cycle, which the animator repeats without
     * end.
     */
    private static final long DURATION = 2100;

    /**
     * One fill paint is shared by all hexagons, and setColor changes it and redraws.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The same path is reused for every hexagon in every frame, so drawHexagon must reset it
     * first.
     */
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;
    private boolean mAutoStartAnim;
    /**
     * Current cycle progress in [0, 1]. It starts at 0, where every hexagon's scale is 0 and
     * nothing is drawn, and it keeps its last value after the animator stops.
     */
    private float mFraction;

    public OWLoadingView(Context context) {
        this(context, null);
    }

    public OWLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OWLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * @param autoStartAnim true：显示在窗口上就开始动画
     */
    public void setAutoStartAnim(boolean autoStartAnim) {
        mAutoStartAnim = autoStartAnim;
        // If autostart is enabled before the view is attached, the start waits for
        // onAttachedToWindow.
        if (autoStartAnim && isAttachedToWindow()) {
            startAnim();
        } else if (!autoStartAnim) {
            stopAnim();
        }
    }

    private void startAnim() {
        // Prevents a second animator when autostart is set again or the view is reattached while
        // running.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropping the reference lets the next startAnim build a fresh animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoStartAnim) {
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame callbacks once the view leaves the window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is a 60dp square; resolveSize lets an exact or smaller at-most spec
        // from the parent take precedence.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 每个六边形外接圆半径r，相邻中心距离 r*sqrt(3)，整体约占 3r*sqrt(3) 宽
        float r = Math.min(getWidth(), getHeight()) / (3f * (float) Math.sqrt(3)) * 0.95f;
        // Distance between neighbouring centers. For example, a 120px square gives r ≈ 120 / 5.196
        // × 0.95 ≈ 21.9 and d ≈ 38.0.
        float d = r * (float) Math.sqrt(3);
        // 前半程依次出现，后半程依次消失；第0个在中心，其余六个绕一圈
        float step = 0.5f / HEX_COUNT;
        // Each hexagon gets a window of 0.5 / 7 ≈ 0.071 of the cycle. At fraction 0.1, hexagon 0
        // has scale 1, hexagon 1 has (0.1 − 0.071) / 0.071 ≈ 0.4, and hexagon 2 and later are
        // skipped. At 0.55, hexagon 0 has shrunk to 1 − 0.7 = 0.3.
        for (int i = 0; i < HEX_COUNT; i++) {
            float scale;
            if (mFraction < 0.5f) {
                scale = clamp((mFraction - i * step) / step);
            } else {
                scale = 1f - clamp((mFraction - 0.5f - i * step) / step);
            }
            // Zero-size hexagons are skipped instead of drawing an empty path.
            if (scale <= 0f) {
                continue;
            }
            float hx = cx;
            float hy = cy;
            if (i > 0) {
                // An angle of −90° puts hexagon 1 straight above the center; because y grows
                // downward, each next hexagon is 60° further clockwise.
                double angle = Math.toRadians(60 * (i - 1) - 90);
                hx += (float) (d * Math.cos(angle));
                hy += (float) (d * Math.sin(angle));
            }
            // The 0.92 factor shrinks each hexagon so thin gaps remain between neighbours.
            drawHexagon(canvas, hx, hy, r * 0.92f * scale);
        }
    }

    private void drawHexagon(Canvas canvas, float cx, float cy, float radius) {
        mPath.reset();
        for (int k = 0; k < 6; k++) {
            // 尖顶朝左右，使相邻六边形的边贴合
            double angle = Math.toRadians(60 * k);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    private static float clamp(float v) {
        // Limits a window-relative progress to [0, 1], where a negative value means not yet
        // started and a value above 1 means finished.
        return Math.max(0f, Math.min(1f, v));
    }
}
