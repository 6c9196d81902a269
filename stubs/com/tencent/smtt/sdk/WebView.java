// Stand-in for the Tencent X5 SDK, which no registry serves: only the members this project calls.
// A FrameLayout around Android's own WebView: loading, scripts and settings go to it, and its
// client callbacks come to the X5-style clients with this view.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web);
    }

    public WebSettings getSettings() {
        return new WebSettings(web.getSettings());
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    public void setDownloadListener(DownloadListener l) {
        web.setDownloadListener(l::onDownloadStart);
    }

    public void setWebViewClient(final WebViewClient c) {
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onLoadResource(android.webkit.WebView v, String url) {
                c.onLoadResource(WebView.this, url);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                c.onPageFinished(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                c.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onReceivedError(android.webkit.WebView v, int code, String description, String url) {
                c.onReceivedError(WebView.this, code, description, url);
            }

            @Override
            public void onScaleChanged(android.webkit.WebView v, float oldScale, float newScale) {
                c.onScaleChanged(WebView.this, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return c.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient c) {
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onCloseWindow(android.webkit.WebView v) {
                c.onCloseWindow(WebView.this);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView v, String url, String message, JsResult r) {
                // The client gets a result that can only cancel the dialog, whereas X5's JsResult
                // also offers confirm.
                return c.onJsAlert(WebView.this, url, message, r::cancel);
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView v, String url, String message, JsResult r) {
                return c.onJsConfirm(WebView.this, url, message, r::cancel);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView v, int progress) {
                c.onProgressChanged(WebView.this, progress);
            }

            @Override
            public void onReceivedIcon(android.webkit.WebView v, Bitmap icon) {
                c.onReceivedIcon(WebView.this, icon);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                c.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onReceivedTouchIconUrl(android.webkit.WebView v, String url, boolean precomposed) {
                c.onReceivedTouchIconUrl(WebView.this, url, precomposed);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> cb,
                                             FileChooserParams params) {
                // Android's chooser params are dropped here, so the client always gets an empty
                // FileChooserParams and never sees the mode or accept types; only the callback is
                // adapted to hand the chosen Uris back.
                return c.onShowFileChooser(WebView.this, cb::onReceiveValue, new WebChromeClient.FileChooserParams());
            }
        });
    }
}
