// Stand-in for X5's WebResourceRequest: a small replacement written from this app's callers.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** The request a WebViewClient callback is about. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
