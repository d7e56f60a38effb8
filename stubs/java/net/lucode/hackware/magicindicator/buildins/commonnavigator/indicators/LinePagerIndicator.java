// Stand-in for MagicIndicator's LinePagerIndicator: a small working replacement written from this
// app's callers. A rounded line under the selected tab that slides along as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** 线宽等于标题宽度 */
    public static final int MODE_NORMAL = 0;
    /** 线宽等于标题文字宽度 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 线宽为 setLineWidth 给定的宽度 */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private List<Integer> mColors;
    private int mMode = MODE_NORMAL;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleBounds.isEmpty() || mPosition < 0 || mPosition >= mTitleBounds.size()) {
            return;
        }
        int next = Math.min(mPosition + 1, mTitleBounds.size() - 1);
        float left = lineLeft(mPosition) + (lineLeft(next) - lineLeft(mPosition)) * mPositionOffset;
        float right = lineRight(mPosition) + (lineRight(next) - lineRight(mPosition)) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        if (mColors != null && !mColors.isEmpty()) {
            // This uses only the current page's colour, whereas the library blends the colours of
            // this page and the next by the scroll offset.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(int index) {
        Rect bounds = mTitleBounds.get(index);
        if (mMode == MODE_EXACTLY) {
            return bounds.exactCenterX() - mLineWidth / 2;
        }
        return bounds.left;
    }

    private float lineRight(int index) {
        Rect bounds = mTitleBounds.get(index);
        if (mMode == MODE_EXACTLY) {
            return bounds.exactCenterX() + mLineWidth / 2;
        }
        return bounds.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library leaves this empty and moves the line only in onPageScrolled; here selection
        // also snaps the line to the page, with offset 0.
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * MODE_WRAP_CONTENT 时传入文字的范围，其他模式传入标题的范围
     */
    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds.clear();
        mTitleBounds.addAll(titleBounds);
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
