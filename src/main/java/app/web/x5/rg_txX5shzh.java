package app.web.x5;

import com.tencent.smtt.sdk.WebSettings;

public final class rg_txX5shzh {

    public static void rg_n11046(WebSettings settings, boolean value) {
        settings.setAllowFileAccess(value);
    }

    public static void rg_n11051(WebSettings settings, boolean value) {
        settings.setAllowFileAccessFromFileURLs(value);
    }

    public static void rg_n11056(WebSettings settings, boolean value) {
        settings.setAllowUniversalAccessFromFileURLs(value);
    }

    public static void rg_n11093(WebSettings settings, String charset) {
        settings.setDefaultTextEncodingName(charset);
    }

    public static void rg_n11100(WebSettings settings, boolean value) {
        settings.setDomStorageEnabled(value);
    }

    public static void rg_n11140(WebSettings settings, boolean value) {
        settings.setJavaScriptEnabled(value);
    }

    public static void rg_n11145(WebSettings settings, boolean value) {
        settings.setJavaScriptCanOpenWindowsAutomatically(value);
    }
}
