/*
 * Shows a full-screen, borderless dialog whose only content is a WebView loading the check page
 * URL taken from AppInfoManager. The page talks back through a JsBridge registered under the name
 * jsBridge. A success call goes to the listener passed to setSuccessListener, and a close call
 * reaches closeCheck, which dismisses the dialog. The listener must be set before initView runs,
 * since the bridge keeps the value it had at that moment.
 */
package com.cyrano.somnambulist.tencentCheck.check;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

public class CheckDialogFragment extends BaseDialogFragment implements CheckCloseListener{

    @BindView(R.id.web_content)
    WebView webView;
    private CheckSuccessListener successListener;

    /**
     * Returns this so it can be chained after newInstance; a listener set after the view is
     * created never reaches the bridge.
     */
    public CheckDialogFragment setSuccessListener(CheckSuccessListener successListener){
        this.successListener = successListener;
        return this;
    }

    public static CheckDialogFragment newInstance() {
        Bundle bundle = new Bundle();

        CheckDialogFragment fragment = new CheckDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {

        if(getDialog().getWindow() != null){
            //去掉边框
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Zero dim, together with the transparent background, leaves no frame or shaded
            // backdrop around the page.
            getDialog().getWindow().setDimAmount(0);
        }

        initWebView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already held under the same tag before showing, so repeated show
        // calls do not stack two dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if(fragment != null){
            manager.beginTransaction().remove(fragment).commit();
        }

        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();

        if(getDialog().getWindow() != null){
            // Set in onStart, once the dialog window exists, so the WebView fills the screen in
            // both directions.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initWebView() {
        if(webView == null){
            return;
        }
        //webview 设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置 是否使用当前进程打开
        webView.setWebViewClient(new WebViewClient() {

            // Loads each navigated URL in this same WebView and returns true, so no external
            // browser is opened.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        //支持使用JS
        webSettings.setJavaScriptEnabled(true);
        //设置支持JS调用本地方法
        webView.addJavascriptInterface(new JsBridge(successListener, this), "jsBridge");
        webView.setBackgroundColor(Color.TRANSPARENT);

        String url = AppInfoManager.getCheckH5Url();
        // With no URL configured, the dialog closes at once instead of showing an empty page.
        if(TextUtils.isEmpty(url)){
            dismiss();
        }else{
            webView.loadUrl(url);
        }
    }

    @Override
    public void closeCheck() {
        dismiss();
    }

    @Override
    public boolean setBottom() {
        return false;
    }

    /**
     * The layout must hold a WebView with id web_content, which the binding class looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_dialog;
    }
}
