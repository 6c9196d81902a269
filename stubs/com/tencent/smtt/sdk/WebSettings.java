// Stand-in for the Tencent X5 SDK, which no registry serves: only the members this project calls.
// Hands each setting on to Android's own WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public void setJavaScriptEnabled(boolean b) {
        s.setJavaScriptEnabled(b);
    }

    public void setAllowFileAccess(boolean b) {
        s.setAllowFileAccess(b);
    }

    public void setAllowFileAccessFromFileURLs(boolean b) {
        s.setAllowFileAccessFromFileURLs(b);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean b) {
        s.setAllowUniversalAccessFromFileURLs(b);
    }

    public void setDomStorageEnabled(boolean b) {
        s.setDomStorageEnabled(b);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) {
        s.setJavaScriptCanOpenWindowsAutomatically(b);
    }

    public void setDefaultTextEncodingName(String name) {
        s.setDefaultTextEncodingName(name);
    }
}
