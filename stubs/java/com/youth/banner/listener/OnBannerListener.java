// Stand-in for Banner's OnBannerListener: a small working replacement written from this app's
// callers. Hears a click on the page at this position (0 = first image).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
