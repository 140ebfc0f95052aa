/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript and DOM storage
 * enabled, and shows the loading dialog while each page loads. Links stay inside the WebView,
 * except those containing "/cmd/back", which close the activity. The back key walks the WebView
 * history before finishing.
 */
package com.solnotor.zhaonimei.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.zhaonimei.R;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView binds the views and then calls initData, so webview is
        // already set when initData uses it.
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        WebSettings setting  = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // Together with the wide viewport setting, pages lay out at their declared width and zoom
        // out to fit the screen.
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);

        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               if(url.contains("/cmd/back")){//获取此参数则finish WebView
                   finish();
               }else {
                   view.loadUrl(url);
               }
                // Returning true marks the navigation as handled by the app, so the link is not
                // handed to an outside browser; it was loaded into this view above instead.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // true lets a touch outside cancel the dialog; one dialog is reused across page
                // loads.
                showLoading(true);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();
            }
        });
    }



    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {//webview.canGoBack()返回true表示还有上一个网页
        // canGoBack is true when the WebView has an earlier page in its history.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
