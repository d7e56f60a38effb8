// Stand-in for PhotoView's tap listener: a small working replacement written from this app's
// callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's place within the shown image, from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
