/*
 * Shows a swipeable full-screen gallery of image URLs from the intent, opening at the chosen index
 * and keeping an "n/total" label in step with the page. initData reads the extras, and initView
 * builds the pager and sets the first label. initView needs initData to have set mImages first.
 * initListener updates the label on each page change. The inner adapter creates a zoomable
 * PhotoView per page and removes it when the pager discards it.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.image.HackyViewPager;
import com.cyrano.somnambulist.utils.AppPictureUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

/**
 * 文章图片浏览：extra "images" 为文章内全部图片地址，"position" 为点击的那张。
 * 单击图片关闭页面，长按弹出保存到相册。
 */
public class PictureScanActivity extends BaseActivity {

    private HackyViewPager mViewPager;
    private TextView mTvIndex;

    private String[] mImages;
    private int mPosition;

    @Override
    public int getResId() {
        return R.layout.activity_picture_scan;
    }

    @Override
    public void initData() {
        mImages = getIntent().getStringArrayExtra("images");
        // A missing extra becomes an empty array so getCount and showIndex never dereference null;
        // the pager then has no pages and the label stays blank.
        if (mImages == null) {
            mImages = new String[0];
        }
        // Defaults to the first picture when the extra is absent.
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mTvIndex = findViewById(R.id.tv_index);
        mViewPager.setAdapter(new PicturePagerAdapter());
        // Passing false skips the scroll animation. The pager clamps an out-of-range index, so the
        // label is read back from getCurrentItem rather than taken from mPosition.
        mViewPager.setCurrentItem(mPosition, false);
        showIndex(mViewPager.getCurrentItem());
    }

    @Override
    public void start() {
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Shows a one-based index: e.g. position 2 of 5 images gives "3/5". With no images the
        // label is empty.
        mTvIndex.setText(mImages.length == 0 ? "" : (position + 1) + "/" + mImages.length);
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object for each page is the PhotoView itself, as returned by
            // instantiateItem, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoadUtil.loadJustUrl(mImages[position], photoView);
            // 给当前已添加的每一页设置单击和长按
            AppPictureUtil.setViewPagerTapListener(PictureScanActivity.this, mViewPager, new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the PhotoView returned by instantiateItem, so removing it drops
            // exactly that page's view.
            container.removeView((View) object);
        }
    }
}
