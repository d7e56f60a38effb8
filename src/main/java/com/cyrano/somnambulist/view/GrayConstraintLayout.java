/*
 * A ConstraintLayout that can draw itself and its children in grayscale. When needGray is set,
 * onDraw and dispatchDraw each wrap drawing in an offscreen layer. That layer's paint carries a
 * zero-saturation color filter, so everything drawn into it is desaturated when restore composites
 * it back. setNeedGray invalidates, so the change shows on the next frame.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class GrayConstraintLayout extends ConstraintLayout {

	public GrayConstraintLayout(@NonNull Context context) {
		super(context);
	}

	public GrayConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	private Paint mPaint;
	/**
	 * Off by default; the layer is only created while this is true.
	 */
	private boolean needGray = false;

	public void setNeedGray(boolean needGray){
		this.needGray = needGray;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		//创建图层
		if(needGray){
			createPaint();
			// Null bounds make the layer cover the whole canvas; the restore below must pair with
			// this save.
			canvas.saveLayer(null, mPaint,
					Canvas.MATRIX_SAVE_FLAG |
							Canvas.CLIP_SAVE_FLAG |
							Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
							Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
							Canvas.CLIP_TO_LAYER_SAVE_FLAG
			);
		}

		super.onDraw(canvas);

		//还原图层
		if(needGray)
			canvas.restore();
	}
	
	/**
	 * Builds the filtered paint once and reuses it for every later frame.
	 */
	private void createPaint() {
		if(mPaint == null){
			mPaint = new Paint();
			ColorMatrix colorMatrix = new ColorMatrix();
			// Saturation 0 turns each color into a shade of gray.
			colorMatrix.setSaturation(0);
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
			mPaint.setColorFilter(colorFilter);
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		//创建图层
		if(needGray){
			createPaint();
			canvas.saveLayer(null, mPaint,
					Canvas.MATRIX_SAVE_FLAG |
							Canvas.CLIP_SAVE_FLAG |
							Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
							Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
							Canvas.CLIP_TO_LAYER_SAVE_FLAG
			);
		}

		// Children are drawn here, so this layer is what grays them; onDraw's layer covers only
		// the view's own drawing.
		super.dispatchDraw(canvas);

		//还原图层
		if(needGray)
			canvas.restore();
	}
}
