/*
 * A ViewPager page transformer that, on every scroll callback, sets each page fully opaque
 * whatever its position, so pages left of, on and right of the current one all get alpha 1.
 */
package com.cyrano.somnambulist.utils;

import android.graphics.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;

public class MyTransformation implements ViewPager.PageTransformer {

    private static final float MAX_ROTATE = 30f;
    // 最小缩放
    private static final float MIN_SCALE = 0.85f;
    // 最小透明度
    private static final float MIN_ALPHA = 0.7f;
    private Camera camera = new Camera();


    @Override
    public void transformPage(View page, float position) {

        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float alpha = Math.max(MIN_ALPHA, 1.85f - Math.abs(position));
        // position is the page's offset from the current page in page widths, so -1 is one page to
        // the left and 1 one page to the right; each of the four ranges sets the same alpha.
        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(1);
        } else if (position < 0) { //[-1,0)
            page.setAlpha(1);
        } else if (position >=0 && position < 1) { // [0,1)
            page.setAlpha(1);
        } else if (position >= 1) { // [1,+Infinity]
            page.setAlpha(1);
        }


    }
}
