/*
 * Shows the user agreement in a Tencent X5 WebView under a title bar with a back button. initData
 * reads the agreement URL from AppInfoManager's company info into mUserAgreementUrl, and initView
 * configures the WebView and loads that URL, so initData must run before initView or loadUrl
 * receives a null URL. Each method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect, and if the result reports isSupported, the method skips its own body. The
 * views come from the generated _ViewBinding class.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;

public class PersonUserAgreementActivity extends BaseActivity {
    /**
     * Redirect consulted by every PatchProxy.proxy call in this class; the integer passed with
     * each call tells it which method is asking.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Agreement URL, written once by initData and loaded once at the end of initView.
     */
    private String mUserAgreementUrl;

    @Override
    public void initData() {
        // When a replacement handles this call, mUserAgreementUrl stays unset unless that
        // replacement sets it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mUserAgreementUrl= AppInfoManager.getAppCompanyInfo().getUser_agreement();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title is fixed text here rather than taken from the intent.
        mTitle.setText("用户协议");
        WebSettings mWebSettings = mWebView.getSettings();
        // Any cached copy is served even if it is stale, and the network is used only when there
        // is none, so an updated agreement may not show until the cache is cleared.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode scales a page wider than the screen down to
        // fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(true);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // This client keeps link navigation inside this WebView and reacts to load failures.
        mWebView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false,
                        2534, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Loading the link here and returning true keeps followed links in this view
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceError}, this, changeQuickRedirect, false, 2535,
                        new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the main document blanks the page; a failed image or script
                // inside an agreement that otherwise loaded leaves it as it is.
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                // Loading an empty HTML document replaces the WebView's default error page.
                webView.loadData("", "text/html", "UTF-8");//设置为空页面
                // The toast appears only when the device has no connection, so a server error
                // while online just leaves the blank page.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("请检查网络连接");
                }
            }

        });
        mWebView.loadUrl(mUserAgreementUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void start() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Routed through onBackPressed so the on-screen back button acts like the system back key.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onBackPressed();
    }

    @Override
    public int getResId() {
        return R.layout.activity_user_agreement;
    }
}
