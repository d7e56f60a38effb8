/*
 * Banner image loader that has Glide load each banner path into its ImageView, showing a default
 * drawable while loading. The result is center-cropped to the target size and then given 8dp
 * rounded corners. The nested transformation runs Glide's own center crop first, then redraws the
 * cropped bitmap through a clamped bitmap shader into a rounded rectangle. Its fixed id string
 * feeds the disk cache key, equals and hashCode, so all instances count as one transformation and
 * share cached results.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrano.somnambulist.R;
import com.youth.banner.loader.ImageLoader;

import java.security.MessageDigest;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions()
                .placeholder(R.drawable.ic_banner_default)
                .transform(new GlideRoundTransformCenterCrop())).into(imageView);
    }

    //自定义的圆角类
    public static class GlideRoundTransformCenterCrop extends CenterCrop {
        /**
         * Converted once, when the class loads, to pixels; for example, 8dp is 24 px at density 3.
         */
        private static float radius = SizeUtils.dp2px(8);

        public GlideRoundTransformCenterCrop() {
            super();
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping comes first so the corners are cut on the bitmap that already has the
            // output size.
            return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight));
        }

        private static final String ID = "com.cyrano.somnambulist.utils.GlideImageLoader.GlideRoundTransformCenterCrop";
        /**
         * Key.CHARSET is UTF-8, so these bytes are stable across runs and keep disk cache keys
         * consistent.
         */
        private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object o) {
            // Any two instances are equal because they carry no per-instance settings, which
            // matches hashCode returning the id's hash.
            return o instanceof GlideRoundTransformCenterCrop;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Reuses a pooled bitmap of the same size when one is available. ARGB_8888 keeps an
            // alpha channel so the cut-off corners can be transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            //CLAMP ,重复最后一个颜色至最后
            //MIRROR,重复着色的图像水平和垂直交替;
            //REPEAT，重复着色的图像水平和垂直方向
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Only the rounded rectangle is painted from the shader, so pixels outside the curves
            // keep the result bitmap's transparent starting value.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }
}
