/*
 * Looks up the web screen's back and more-action icons, title, progress bar and content web view
 * under a root view, and stores them in the activity's fields; unbind nulls those same fields. The
 * one-argument constructor roots the lookup at the window's decor view, so the activity's layout
 * must already be set.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity) {
        this(webViewActivity, webViewActivity.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity, View view) {
        this.target = webViewActivity;
        // If an id is missing or its view is of another type, the lookup fails here with an
        // IllegalStateException naming the quoted field.
        webViewActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        webViewActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        webViewActivity.moreAction = Utils.findRequiredViewAsType(view, R.id.img_more_action, "field 'moreAction'", ImageView.class);
        webViewActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        webViewActivity.webContent = Utils.findRequiredViewAsType(view, R.id.web_content, "field 'webContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If an installed patch redirect supports this method, it runs in place of the body below
        // and nothing is cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebViewActivity webViewActivity = this.target;
        if (webViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind throws above instead of clearing twice.
        this.target = null;
        webViewActivity.imgBack = null;
        webViewActivity.tvTitle = null;
        webViewActivity.moreAction = null;
        webViewActivity.progressBar = null;
        webViewActivity.webContent = null;
    }
}
