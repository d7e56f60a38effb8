// Stand-in for UMeng share's UMImage: a small replacement written from this app's callers.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a URL or a drawable resource. */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
