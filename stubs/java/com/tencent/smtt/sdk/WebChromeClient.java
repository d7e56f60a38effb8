// Stand-in for X5's WebChromeClient: a small replacement written from this app's callers.
// WebView forwards the platform WebChromeClient's progress and title callbacks here.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
