// Stand-in for Banner's ImageLoader: a small working replacement written from this app's callers.
// The app's subclass loads one banner image (path as given to setImages) into the page's view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
