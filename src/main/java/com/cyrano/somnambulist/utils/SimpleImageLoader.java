/*
 * Loads banner images with Glide, showing a placeholder drawable until the image arrives, and
 * provides a Glide transformation that center-crops a bitmap and then rounds its corners. The
 * transformation first lets CenterCrop size the bitmap to the requested output. roundCrop then
 * paints that bitmap through a shader into a pooled or newly made ARGB_8888 bitmap as an
 * anti-aliased rounded rectangle. equals, hashCode and the disk cache key make Glide treat every
 * instance as the same transformation when caching results.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.youth.banner.loader.ImageLoader;

import java.security.MessageDigest;

public class SimpleImageLoader extends ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A PatchProxy hook that reports the call as supported ends it before Glide is used.
        if (PatchProxy.proxy(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 4837, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                ).into(imageView);
    }

    public static class GlideRoundTransformCenterCrop extends CenterCrop {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Corner radius of 8 dp, converted to pixels once when the class is initialized; it is
         * also part of the disk cache key.
         */
        private static float radius = SizeUtils.dp2px(8);

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 4838, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
            if (proxy.isSupported) {
                return (Bitmap) proxy.result;
            }
            // CenterCrop runs first so the corners are rounded on the final cropped size rather
            // than on the source size.
            return roundCrop(pool, super.transform(pool, bitmap, outWidth, outHeight));
        }

        private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, source}, null, changeQuickRedirect, true, 4839, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
            if (proxy.isSupported) {
                return (Bitmap) proxy.result;
            }
            if (source == null) {
                return null;
            }
            // Reuses a pooled bitmap of the same size and config when the pool has one; otherwise
            // a new bitmap is allocated below.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The result has the source's dimensions, so the shader maps source pixels one to one.
            // Only pixels inside the rounded rectangle get painted.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            //画出圆角矩形
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Adding the radius to the class name means a different radius value produces a
            // different cache key.
            messageDigest.update((GlideRoundTransformCenterCrop.class.getName() + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Every instance is equal because the radius is static and shared, so Glide can match
            // cached results across instances.
            return o instanceof GlideRoundTransformCenterCrop;
        }

        @Override
        public int hashCode() {
            return GlideRoundTransformCenterCrop.class.getName().hashCode();
        }
    }
}
