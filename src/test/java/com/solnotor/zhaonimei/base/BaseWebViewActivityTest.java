/*
 * Opens BaseWebViewActivity with a url extra and drives its WebViewClient and back handling
 * through Robolectric's ShadowWebView, which records loads but renders nothing and keeps no
 * history of its own. The tests call the client's callbacks directly, then check the loading
 * dialog, the last loaded URL, the goBack count and whether the activity finishes.
 */
package com.solnotor.zhaonimei.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The about page: links load in place, back steps back then closes, /cmd/back closes. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {
    /**
     * The client parameter holds raw braces and quotes, and the first assert expects the WebView
     * to receive this exact string unchanged.
     */
    private static final String ABOUT = "http://host.example/about/about?client={\"version\":\"1.0.0\"}";

    private BaseWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("url", ABOUT);
        return Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void linksLoadInPlaceAndBackStepsBackThenCloses() {
        BaseWebViewActivity page = open();
        ShadowWebView web = shadowOf(page.webview);
        assertEquals(ABOUT, web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(page.webview, ABOUT, null);
        assertTrue(page.loadingDialog.isShowing());
        client.onPageFinished(page.webview, ABOUT);
        assertFalse(page.loadingDialog.isShowing());

        // Returning true means the activity's client handled the link itself by loading it into
        // the same WebView, as the next assert checks.
        assertTrue(client.shouldOverrideUrlLoading(page.webview, "http://host.example/about/help"));
        assertEquals("http://host.example/about/help", web.getLastLoadedUrl());
        web.pushEntryToHistory(ABOUT); // the history a real WebView keeps
        web.pushEntryToHistory("http://host.example/about/help");
        page.onBackPressed(); // back to the about page
        // Exactly one goBack and no finish show the first back press stepped through history.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed(); // no page before the about page: closes
        assertTrue(page.isFinishing());
    }

    @Test
    public void cmdBackLinkCloses() {
        BaseWebViewActivity page = open();
        assertTrue(shadowOf(page.webview).getWebViewClient().shouldOverrideUrlLoading(page.webview, "http://host.example/cmd/back"));
        assertTrue(page.isFinishing());
        // The /cmd/back link is never loaded: the last loaded URL is still the about page.
        assertEquals(ABOUT, shadowOf(page.webview).getLastLoadedUrl());
    }
}
