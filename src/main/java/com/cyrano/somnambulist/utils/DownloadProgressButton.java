/*
 * Draws a text button whose background fills from left to right with the download progress under
 * its label, plus an optional one-dp border. The state set through setState decides whether the
 * fill shows: only the downloading and paused states draw it, using the percentage from
 * setProgressText. onDraw paints the fill, then the border, and then lets the text view draw its
 * text on top.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 报纸下载按钮：文字之下按进度填充背景
 * 状态 0：下载  1：下载中（显示百分比）  2：继续  3：已下载
 */
public class DownloadProgressButton extends AppCompatTextView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_FINISH = 3;

    private static final int PROGRESS_COLOR = Color.parseColor("#FC5555");
    private static final int BORDER_COLOR = Color.parseColor("#FC5555");

    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mState = STATE_NORMAL;
    private int mProgress;
    private boolean mShowBorder = true;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mProgressPaint.setColor(PROGRESS_COLOR);
        // Applied after setColor, so the fill uses the base color at alpha 0x66.
        mProgressPaint.setAlpha(0x66);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border is one dp wide, for example 2px at density 2.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(BORDER_COLOR);
        setGravity(Gravity.CENTER);
        // The default label is set only when the layout gives no android text attribute.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text") == null) {
            setText("下载");
        }
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Any int is stored as given; values other than 1 and 2 draw no fill.
        mState = state;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        mShowBorder = showBorder;
        invalidate();
    }

    /**
     * @param text     按钮文字
     * @param progress 进度 0-100，下载中和继续状态按它填充背景
     */
    public void setProgressText(String text, int progress) {
        // The clamp keeps the fill within the view's width, so 130 becomes 100 and −5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if ((mState == STATE_DOWNLOADING || mState == STATE_PAUSE) && mProgress > 0) {
            // The fill width is proportional to the progress; a width of 200 at 35 gives 70px.
            canvas.drawRect(0, 0, w * mProgress / 100f, h, mProgressPaint);
        }
        if (mShowBorder) {
            // The rectangle is inset by half the stroke width so the whole line lies inside the
            // view and is not clipped at the edges.
            float half = mBorderPaint.getStrokeWidth() / 2;
            mRect.set(half, half, w - half, h - half);
            canvas.drawRect(mRect, mBorderPaint);
        }
        // Called last so that the text is drawn over the fill and the border.
        super.onDraw(canvas);
    }
}
