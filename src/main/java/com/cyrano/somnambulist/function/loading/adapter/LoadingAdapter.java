/*
 * Shows a pager with one page for each ImageView the caller passes in. Creating a page sizes that
 * view to fill the container, stretches it with FIT_XY, loads it through Glide from one of two
 * three-image sets (chosen by whether the network is connected at that moment), and attaches it.
 * Destroying a page detaches the same view, which is also the page key.
 */
package com.cyrano.somnambulist.function.loading.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * Description: Loading页展示图片的适配器
 */

public class LoadingAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index i of each drawable array belongs to page i; each array holds three entries, so only
     * positions 0 to 2 have an image.
     */
    private int[] mResIds={R.drawable.show1,R.drawable.show2,R.drawable.show3};
    private int[] mResIdsNoNetwork={R.drawable.show_no1,R.drawable.show_no2,R.drawable.show_no3};
    private ImageView[] images;

    /**
     * The array is kept as passed. Its length sets the page count, and its views are reused each
     * time a page is instantiated.
     */
    public LoadingAdapter(ImageView[] images){
            this.images=images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 623, new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is found by position rather than through the object argument; both are the same
        // view because instantiateItem returns images[position].
        container.removeView(images[position]);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 624, new Class[]{ViewGroup.class, int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        ImageView imageView = images[position];
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Connectivity is checked on every instantiation, so a page recreated after going online
        // or offline switches image set.
        if (FhfxUtil.isNetworkConnected(container.getContext())) {
            Glide.with(container.getContext()).asBitmap().load(mResIds[position]).into(imageView);
        } else {
            Glide.with(container.getContext()).asBitmap().load(mResIdsNoNetwork[position]).into(imageView);
        }
        // addView needs a view with no parent, so destroyItem must have removed this view before
        // its page is instantiated again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object ;
    }
}
