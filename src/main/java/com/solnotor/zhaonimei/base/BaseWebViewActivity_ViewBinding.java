/*
 * Fills and clears the webview field of a BaseWebViewActivity. The constructor looks up
 * R.id.webview in the source view as a WebView, and unbind drops both the field and the target.
 */
package com.solnotor.zhaonimei.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.zhaonimei.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    private BaseWebViewActivity target;

    @UiThread
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a WebView, so the layout must contain it.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webview = null;
        target = null;
    }
}
