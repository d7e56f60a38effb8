/*
 * Draws a closed polygon from a list of vertex points and reports taps that land inside it.
 * setmVectors stores the points and hides the shape, showPath switches between the visible fill
 * colour and transparent, and onDraw builds the path and a matching Region from the points.
 * onTouchEvent hit-tests each touch against that Region and, on a short tap, passes this view's
 * position to the registered listener.
 */
package com.cyrano.somnambulist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * 不规则多边形视图
 */
public class NewspaperIrregularView extends View {
    /**
     * Index reported to the listener on a tap; only the (Context, int) constructor sets it, so the
     * other constructors leave it at 0.
     */
    private int position = 0;
    private Paint mPaint = null;
    private Path mPath = null;
    /**
     * Filled in by onDraw, so it stays empty until the first draw and no touch hits the shape
     * before then.
     */
    private Region mRegion = null;
    private RectF mRegionRectF = null;
    /**
     * Vertices as (x, y) pairs in view pixels; the first is the start point and the path is closed
     * back to it.
     */
    private Pair<Float, Float>[] mVectors = new Pair[0];
    private boolean mIsPathShow;
    /**
     * Y of the ACTION_DOWN that landed inside the region; ACTION_UP compares against it to tell a
     * tap from a drag.
     */
    private float downY = -1;

    private onClickThisRegionListener onClickThisRegionListener;

    public NewspaperIrregularView(Context context, int position) {
        super(context);
        this.position = position;
        init();
    }

    public NewspaperIrregularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewspaperIrregularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NewspaperIrregularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    /**
     * 设置向量点
     */
    public void setmVectors(Pair<Float, Float>[] mVectors) {
        // Clears the old outline so the new vertices do not add to the previous polygon.
        mPath.reset();
        this.mVectors = mVectors;
        // New vertices start hidden: transparent paint and the view disabled.
        showPath(false);
    }

    /**
     * 是否绘制封闭区域
     */
    public void showPath(boolean isShow) {
        this.mIsPathShow = isShow;
        if (mIsPathShow) {
            mPaint.setColor(Color.parseColor("#54F4B8BC"));
            this.setEnabled(true);
        } else {
            mPaint.setColor(Color.TRANSPARENT);
            this.setEnabled(false);
        }
        invalidate();
    }

    public boolean isPathShow() {
        return mIsPathShow;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor("#54F4B8BC"));
        mPaint.setStrokeWidth(SizeUtils.dp2px(5));
        mPaint.setShadowLayer(SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPath = new Path();
        mRegion = new Region();
        mRegionRectF = new RectF();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty vertex array draws nothing and leaves the hit-test region as it was.
        if (mVectors == null || mVectors.length == 0) {
            return;
        }
        mPath.moveTo(mVectors[0].first, mVectors[0].second);
        for (int i = 1; i < mVectors.length; i++) {
            Pair<Float, Float> pair = mVectors[i];
            mPath.lineTo(pair.first, pair.second);
        }
        mPath.close();
        // The path bounds, cut down to whole pixels, become the clip for setPath, so the region
        // matches the polygon's area for hit-testing.
        mPath.computeBounds(mRegionRectF, true);
        mRegion.setPath(mPath, new Region((int) mRegionRectF.left, (int) mRegionRectF.top, (int) mRegionRectF.right,
                (int) mRegionRectF.bottom));
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
         // Touches outside the polygon go to the default View handling; coordinates are relative
         // to this view.
         if(mRegion!=null&&mRegion.contains((int) event.getX(), (int) event.getY())){
             switch (event.getAction()) {
                 case MotionEvent.ACTION_DOWN:
                     downY = event.getY();
                     // Returning true on DOWN makes the view receive the later MOVE and UP events
                     // of this gesture.
                     return true;

                 case MotionEvent.ACTION_MOVE:
                     return false;

                 case MotionEvent.ACTION_UP:
                     // Counts as a tap only if vertical travel is below
                     // FhfxUtil.dip2px(getContext(), 5f); for example, if that returns 10, DOWN at
                     // y=100 and UP at y=108 gives 8 < 10 and fires the listener, while UP at
                     // y=112 does not.
                     if(Math.abs(event.getY()-downY)< FhfxUtil.dip2px(getContext(),5f)&&onClickThisRegionListener!=null){
                         onClickThisRegionListener.onClickThisRegion(position);
                     }

                     return false;

                 case MotionEvent.ACTION_CANCEL:

                     return false;

             }
         }

        return super.onTouchEvent(event);
    }

    public void setOnClickThisRegionListener(NewspaperIrregularView.onClickThisRegionListener onClickThisRegionListener) {
        this.onClickThisRegionListener = onClickThisRegionListener;
    }

    public interface onClickThisRegionListener{
        void onClickThisRegion(int position);
    }

}
