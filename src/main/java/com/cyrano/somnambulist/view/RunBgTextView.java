/*
 * Paints a colored bar behind the text whose width follows a linear 0-to-1 animation, so the fill
 * sweeps left to right with the text drawn over it. startRunBg replaces any running animation, and
 * each frame stores the progress and redraws. When the animation ends or is cancelled, the
 * progress is pinned at 1, which leaves the background fully filled.
 */
package com.cyrano.somnambulist.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * 背景会“跑”的TextView：背景色像进度条一样从左向右铺满
 */
public class RunBgTextView extends AppCompatTextView {

    private final Paint mRunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mRunProgress;

    public RunBgTextView(Context context) {
        super(context);
    }

    public RunBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param runColor 跑动的背景色
     * @param runCount 跑动次数
     * @param duration 跑一次的时长，毫秒
     * @param loop     true：一直循环；false：跑完runCount次后停在铺满状态
     */
    public void startRunBg(int runColor, int runCount, int duration, boolean loop) {
        mRunPaint.setColor(runColor);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Repeats are counted after the first play, so runCount 3 gives repeatCount 2 and three
        // sweeps. A runCount of 0 or 1 gives a single sweep, and loop replaces the count with
        // endless repeats.
        mAnimator.setRepeatCount(loop ? ValueAnimator.INFINITE : Math.max(0, runCount - 1));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRunProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after cancel, so a restart or a detach
                // snaps the fill to full width too.
                mRunProgress = 1f;
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before super.onDraw so the text paints on top of it; at progress 0
        // nothing is drawn.
        if (mRunProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mRunProgress, getHeight(), mRunPaint);
        }
        super.onDraw(canvas);
    }
}
