package com.solnotor.zhaonimei.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.solnotor.zhaonimei.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    private BaseWebViewActivity target;

    @UiThread
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        this.target = target;

        // Fills target.webview from source by the webview id, so that field must not be private.
        target.webview = b_2.a(source, R.id.webview, "field 'webview'", WebView.class);
    }

}
