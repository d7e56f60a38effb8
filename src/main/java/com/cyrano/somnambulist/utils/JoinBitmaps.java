/*
 * Composes several bitmaps into one image: each is stretched to a square tile, shrunk by a common
 * factor, clipped to a circle with an optional crescent cut from its edge, and drawn at its own
 * offset. The shorter overloads fill in defaults and lead to the six-argument join. That join asks
 * JoinLayout for the scale, per-tile angles and offsets, and calls createMaskBitmap for each tile.
 * The createBitmap overloads allocate the target bitmap and draw into it through join.
 */
package com.cyrano.somnambulist.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 组合圆方图
 */
public class JoinBitmaps {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 加入画布布局
     *
     * @param canvas  画布
     * @param size    图片大小
     * @param bitmaps 图片列表
     */
    public static final void join(Canvas canvas, int size, List<Bitmap> bitmaps) {
        // If the patch proxy reports the call as supported, the rest of the body is skipped; every
        // method here starts with this check.
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(size), bitmaps}, null, changeQuickRedirect, true, 4761, new Class[]{Canvas.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list draws nothing; an empty list gives count 0, so no tile is drawn.
        if (bitmaps == null) {
            return;
        }
        // The count is capped by JoinLayout.max(), and the capped count picks the scale array, so
        // bitmaps past the cap are ignored.
        int count = Math.min(bitmaps.size(), JoinLayout.max());
        join(canvas, size, bitmaps, count, JoinLayout.size(count));
    }

    /**
     * 加入画布布局
     *
     * @param canvas  画布
     * @param size    图片大小
     * @param bitmaps 图片列表
     * @param count   元素个数
     * @param scale   比例
     */

    public static final void join(Canvas canvas, int size, List<Bitmap> bitmaps, int count, float[] scale) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(size), bitmaps, new Integer(count), scale}, null, changeQuickRedirect, true, 4762, new Class[]{Canvas.class, Integer.TYPE, List.class, Integer.TYPE, float[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills in the default delta of 0.15, which sets how deep the crescent cut in
        // createMaskBitmap goes.
        join(canvas, size, bitmaps, count, scale, 0.15f);
    }

    /**
     * 加入画板布局
     *
     * @param canvas  画板布局
     * @param size    图片大小
     * @param bitmaps 图片列表
     * @param delta   偏移转中心
     */
    public static final void join(Canvas canvas, int size, List<Bitmap> bitmaps, float delta) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(size), bitmaps, new Float(delta)}, null, changeQuickRedirect, true, 4763, new Class[]{Canvas.class, Integer.TYPE, List.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bitmaps == null) {
            return;
        }
        int count = Math.min(bitmaps.size(), JoinLayout.max());
        join(canvas, size, bitmaps, count, JoinLayout.size(count), delta);
    }


    /**
     * 加入画板布局
     *
     * @param canvas  画板布局
     * @param size    图片大小
     * @param bitmaps 图片列表
     * @param count   元素个数
     * @param scale   比例
     * @param delta   偏移转中心
     */
    public static final void join(Canvas canvas, int size, List<Bitmap> bitmaps, int count, float[] scale, float delta) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(size), bitmaps, new Integer(count), scale, new Float(delta)}, null, changeQuickRedirect, true, 4764, new Class[]{Canvas.class, Integer.TYPE, List.class, Integer.TYPE, float[].class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bitmaps == null) {
            return;
        }
        // Each tile is size pixels square before the common shrink, and that side is what
        // JoinLayout.offset gets as its radius.
        int radius = size;
        // angles needs an entry for every tile drawn, since angles[i] is read for each one.
        float[] angles = JoinLayout.rotation(count);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Only scale[0] is used, as one factor for both axes, appended to every tile's matrix.
        Matrix redus = new Matrix();
        redus.postScale(scale[0], scale[0]);
        // The outer save/restore returns the canvas to the caller's state; the inner pair undoes
        // each translate, so offsets are absolute rather than cumulative.
        canvas.save();
        // Bounding by the list size too keeps an explicit count larger than the list from reading
        // past its end.
        for (int i = 0; i < Math.min(count, bitmaps.size()); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Matrix matrix = new Matrix();
            // Stretches to exactly size by size, ignoring aspect ratio: a 200x100 bitmap with size
            // 100 gets factors 0.5 and 1.0, then scale[0] of 0.5 makes it 50x50.
            matrix.postScale(((float) size)
                    / bitmap.getWidth(), ((float) size) / bitmap.getHeight());
            canvas.save();
            matrix.postConcat(redus);
            float[] offsets = JoinLayout.offset(count, i, radius, scale);
            canvas.translate(offsets[0], offsets[1]);

            Bitmap maskMap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // The mask is cut from the scaled bitmap, so the circle matches the tile's final pixel
            // size.
            maskMap = createMaskBitmap(maskMap, maskMap.getWidth(),
                    maskMap.getHeight(), (int) angles[i], delta);
            canvas.drawBitmap(maskMap, 0, 0, paint);
            canvas.restore();
        }
        canvas.restore();
    }


    /**
     * 创建异形图
     *
     * @param bitmap 图片
     * @param width  图大小
     * @param height 图大小
     * @param angle  角度
     * @param delta  偏移
     * @return 异形图
     */

    public static final Bitmap createMaskBitmap(Bitmap bitmap, int width, int height, int angle, float delta) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Integer(width), new Integer(height), new Integer(angle), new Float(delta)}, null, changeQuickRedirect, true, 4765, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap maskMap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskMap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Radius and centre come from width only; a 100-wide tile gets a circle centred at 50,50
        // with radius 50.
        float radius = Math.round(width / 2f);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the opaque circle was drawn, giving a round
        // crop on a transparent background.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // An angle of exactly 360 skips the cut and returns a full circle.
        if (angle != 360) {
            Matrix matrix = new Matrix();
            // The rotation pivots on the tile centre and is set after the crop, so it moves only
            // the clearing circle, not the image.
            matrix.setRotate(angle, (width / 2), height / 2);
            canvas.setMatrix(matrix);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // CLEAR erases the overlap with a same-radius circle centred at width*(1.5-delta):
            // with width 100 and delta 0.15 the centre is x 135, spanning 85 to 185, so a 15-pixel
            // crescent leaves the right edge before rotation turns it to angle.
            canvas.drawCircle(width * (1.5f - delta), radius, radius, paint);
        }
        return maskMap;
    }


    /**
     * 生成布局Bitmaps
     *
     * @param width   图片大小
     * @param height  图片大小
     * @param bitmaps 图片列表
     * @return 组合后的图片
     */

    public static final Bitmap createBitmap(int width, int height, List<Bitmap> bitmaps) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), bitmaps}, null, changeQuickRedirect, true, 4766, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        int count = Math.min(bitmaps.size(), JoinLayout.max());
        return createBitmap(width, height, bitmaps, count, JoinLayout.size(count), 0.15f);
    }

    /**
     * 生成布局Bitmaps
     *
     * @param width   图大小
     * @param height  图大小
     * @param bitmaps 图片列表
     * @param count   元素
     * @param scale   比例
     * @return 组合后的图片
     */
    public static final Bitmap createBitmap(int width, int height, List<Bitmap> bitmaps, int count, float[] scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), bitmaps, new Integer(count), scale}, null, changeQuickRedirect, true, 4767, new Class[]{Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, float[].class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        return createBitmap(width, height, bitmaps, count, scale, 0.15f);
    }

    /**
     * 生成布局Bitmaps
     *
     * @param width   图大小
     * @param height  图大小
     * @param bitmaps 图片列表
     * @param count   元素
     * @param scale   比例
     * @param delta   偏移
     * @return 组合后的图片
     */

    public static final Bitmap createBitmap(int width, int height, List<Bitmap> bitmaps, int count, float[] scale, float delta) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), bitmaps, new Integer(count), scale, new Float(delta)}, null, changeQuickRedirect, true, 4768, new Class[]{Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, float[].class, Float.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Tiles are sized from the shorter side: a 300 by 200 request gives size 200, and the
        // transparent ARGB_8888 area no tile covers stays clear.
        join(new Canvas(bitmap), Math.min(width, height), bitmaps, count, scale, delta);
        return bitmap;
    }

}
