/*
 * Builds a WebView in code, turns on JavaScript, and registers the bridge under
 * WebViewInterface.TAG as its JavaScript name. It then shows the view and loads the page whose
 * address comes from a string resource.
 */
package com.brimevia.mycase.androidcasedesigner;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brimevia.mycase.webview.WebViewInterface;

/**
 * Hosts the designer page, which calls the app through WebViewInterface.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loadUrl because a newly added interface only becomes
        // visible to the page on the next load.
        webView.addJavascriptInterface(new WebViewInterface(this), WebViewInterface.TAG);
        setContentView(webView);

        webView.loadUrl(getString(R.string.designer_url));
    }
}
