/*
 * Opens a service web page from the intent in an embedded WebView under a header title taken from
 * the intent. initData reads the URL, initView finds the views and configures the view, and start
 * loads the page. Back presses step through page history first, and onDestroy releases the view.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

/**
 * 服务网页（打车等）：标题取 extra "title"，加载 extra "url"，返回键先回退网页历史。
 */
public class PersonTaxiActivity extends BaseActivity {

    private ImageView mTopBack;
    private TextView mTopTitle;
    private WebView mWebView;

    private String mUrl;

    @Override
    public int getResId() {
        return R.layout.activity_person_taxi;
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mTopBack = findViewById(R.id.top_back);
        mTopTitle = findViewById(R.id.top_title);
        mWebView = findViewById(R.id.webView);
        // A missing extra leaves the header text empty rather than showing a default.
        mTopTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link in this same view and returns true so the navigation is
                // treated as handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void start() {
        // Uses the URL read in initData; a null URL is passed on unchanged.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void initListener() {
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // While history exists each press goes back one page and is consumed; otherwise the
        // default back handling closes the page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Clearing the field lets the null checks here and in onBackPressedSupport skip a view
            // that was already destroyed.
            mWebView = null;
        }
        super.onDestroy();
    }
}
