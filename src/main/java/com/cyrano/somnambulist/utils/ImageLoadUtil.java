/*
 * Static helpers that hand image URLs to Glide with a shared set of options: center crop, RGB_565
 * decoding, low priority, no fade animation and disk caching of the transformed result. Each
 * method varies these by placeholder, fixed size, circle or rounded corners. Most loaders return
 * at once when the view is null. The loadRound methods and loadRoundFitXY pass the URL through
 * StringUtils.securityStr first. Methods that take a size also resize the view and override the
 * decode size so the bitmap matches it. The class also clears Glide's caches and plays a GIF once,
 * firing a callback after the summed frame delays.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.cyrano.somnambulist.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ImageLoadUtil {
    /**
     * 没有任何处理
     *
     * @param url
     * @param view
     */
    public static void loadJustUrl(String url, ImageView view) {
        // Uses Glide defaults only: no placeholder, crop, format or cache settings.
        if (view == null) return;
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * 默认图片
     *
     * @param url
     * @param view
     */
    public static void load(String url, ImageView view) {
        if (view == null) return;
        // RESOURCE stores only the decoded, transformed image on disk, so a repeat request with
        // the same transformation and size skips decoding. PREFER_RGB_565 asks for 16-bit pixels
        // where the image allows, half the memory of ARGB_8888.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_transparent)
                .error(R.drawable.ic_transparent)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Glide.with(view.getContext()) ties the request to that context's lifecycle, so it is
        // cancelled when an owning activity is destroyed.
        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));
    }


    public static void ImgLoad(String url, int error, int placeHolder, ImageView view) {
        // Same options as load(url, view), but the caller supplies the error and placeholder
        // drawables.
        if (view == null) return;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeHolder)
                .error(error)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));
    }

    /**
     * 指定宽高
     *
     * @param url
     * @param view
     * @param width
     * @param height
     */
    public static void load(String url, ImageView view, int width, int height) {
        if (view == null) return;

        // The view's layout size and the decode size are set to the same width and height, given
        // in pixels as LayoutParams expects, so the bitmap is not scaled again in the view.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .dontAnimate()
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));

    }

    /**
     * 专指40dp的圆形
     *
     * @param url
     * @param view
     */
    public static void loadCircle(String url, ImageView view) {
        if (view == null) return;

        // Forces the view to a 40dp square, for example 120 px on a screen of density 3.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DensityUtil.dp2px(40);
        params.height = DensityUtil.dp2px(40);
        view.setLayoutParams(params);

        // override with a single value decodes a square of that side, matching the square the view
        // was just given.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .override(params.width)
                .dontAnimate()
                .priority(Priority.LOW)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));
    }

    /**
     * 圆形，占位图和错误图使用指定资源
     *
     * @param url
     * @param view
     * @param resourceId
     */
    public static void loadCircle(String url, ImageView view, @DrawableRes int resourceId) {
        // Unlike the 40dp variant, this leaves the view's size alone and shows resourceId both
        // while loading and on failure.
        if (view == null) return;

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(resourceId)
                .error(resourceId)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .dontAnimate()
                .priority(Priority.LOW)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));
    }

    /**
     * 默认圆角
     *
     * @param url
     * @param view
     * @param width
     * @param height
     * @param radius
     */
    public static void load(String url, ImageView view, int width, int height, int radius) {
        if (view == null) return;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);

        // transforms applies center crop and then RoundedCorners in order, so the corners are cut
        // after cropping. The radius arrives in dp and is converted; for example, 6dp becomes 18
        // px at density 3.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(width, height)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(view.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(view));

    }

    /**
     * 四个圆角
     */
    public static final int DEFAULT_IMAGE_ROUND = 6;

    public static void loadRound(String url, ImageView view) {
        // Uses the 6dp default radius with transparent placeholder and error images.
        loadRound(url, view, DEFAULT_IMAGE_ROUND);
    }

    /**
     * 四个圆角
     *
     * @param url    图片地址
     * @param view
     * @param radius 半径，单位dp
     */
    public static void loadRound(String url, ImageView view, int radius) {
        if (view == null) return;
        // Unlike load with a radius, this keeps the view's own size and lets Glide size the
        // request from the view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.ic_transparent)
                .error(R.drawable.ic_transparent);

        Glide.with(view.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(view));
    }

    /**
     * lace is a drawable resource used as both the placeholder and the error image.
     */
    public static void loadRound(String url, ImageView view, int radius, int lace) {
        if (view == null) return;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(lace)
                .error(lace);

        Glide.with(view.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(view));
    }

    //四个圆角
    public static void loadRoundDefault(String url, ImageView view, int transparent) {
        // Same as loadRound with a radius and lace, using the 6dp default radius.
        loadRound(url, view, DEFAULT_IMAGE_ROUND, transparent);
    }

    //四个圆角
    public static void loadRoundFitXY(String url, ImageView view, int radius) {
        if (view == null) return;
        // Only RoundedCorners is passed to transforms, and it takes the place of the earlier
        // centerCrop setting. The bitmap is therefore rounded without first being cropped to the
        // view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new RoundedCorners(DensityUtil.dp2px(radius)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.ic_transparent)
                .error(R.drawable.ic_transparent);

        Glide.with(view.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(view));
    }

    /**
     * Glide requires disk clearing off the main thread and memory clearing on it. So the disk
     * cache is cleared on a new thread while memory is cleared here, which means callers must be
     * on the main thread.
     */
    public static void clearCache(Context context) {
        if (context == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        }).start();
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    /**
     * GIF播放完成回调
     */
    public interface GifListener {
        /**
         * Called on the view's thread once the summed frame delays of a one-shot GIF have passed.
         */
        void gifPlayComplete();

    }

    public static void loadOneTimeGif(final Context context, Object model, final ImageView imageView, final GifListener gifListener) {
        // Skipping both caches makes every call decode the GIF afresh. The view's current drawable
        // stays visible as the placeholder until the GIF arrives.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .centerCrop()
                .skipMemoryCache(true);
        // asGif makes the resource a GifDrawable, which the listener needs for frame counts and
        // the loop count.
        Glide.with(context).asGif().load(model).apply(options).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure as usual; no completion callback
                // is scheduled in this case.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Total playback time of one pass, in milliseconds.
                int duration = 0;
                try {
                    // Walks from the drawable's state to its frame loader and then to its
                    // GifDecoder, whose getDelay(i) returns the delay of frame i.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置只播放一次
                    resource.setLoopCount(1);
                    //获得总帧数
                    int count = resource.getFrameCount();
                    // Summing every frame's delay gives the length of one pass; for example, 10
                    // frames at 100 ms each give 1000 ms.
                    for (int i = 0; i < count; i++) {
                        int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        duration += delay;
                    }
                    // The callback runs on the view's handler after that time, counted from when
                    // the resource became ready.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gifListener != null) {
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, duration);
                } catch (Exception e) {
                    // Any lookup or invocation failure ends up here: the listener is never called,
                    // and if the failure happened before setLoopCount, the GIF keeps its default
                    // looping.
                    e.printStackTrace();
                }
                // Returning false lets Glide set the GIF on the view as usual, which starts its
                // playback.
                return false;
            }
        }).into(imageView);
    }
}
