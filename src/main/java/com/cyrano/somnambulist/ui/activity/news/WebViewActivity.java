/*
 * Shows one web page from the intent in an embedded WebView, with a progress bar and a header that
 * takes the page's title. initData reads the URL, initView configures the view and its two
 * clients, and start loads the URL. Back presses walk the page history before the page closes. The
 * view is stopped and destroyed before the base class's onDestroy.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

/**
 * 外部链接页面：加载 extra "theWebUrl" 的网页，标题取网页标题，返回键先回退网页历史。
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_more_action)
    ImageView moreAction;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_content)
    WebView webContent;

    private String mWebUrl;

    @Override
    public int getResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        // Null when the extra is missing; start passes it to loadUrl unchanged.
        mWebUrl = getIntent().getStringExtra("theWebUrl");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // 调用方只传链接，没有分享信息，更多按钮不显示
        moreAction.setVisibility(View.GONE);
        WebSettings settings = webContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales pages laid out for wider screens to fit
        // the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面内的链接都在本页面打开
                view.loadUrl(url);
                // Returning true after loading the URL here tells the view the navigation is
                // handled, so it is not passed on elsewhere.
                return true;
            }
        });
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less, e.g. 30 shows it at 30%.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void start() {
        webContent.loadUrl(mWebUrl);
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the header arrow gets the same history-first
                // handling as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // While history exists each press goes back one page and is consumed; only with no history
        // does the default back handling run.
        if (webContent != null && webContent.canGoBack()) {
            webContent.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        if (webContent != null) {
            // Stops any load in progress before releasing the view, and both happen before the
            // base class's onDestroy.
            webContent.stopLoading();
            webContent.destroy();
        }
        super.onDestroy();
    }
}
