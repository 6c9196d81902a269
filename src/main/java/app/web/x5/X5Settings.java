/*
 * Passes single options straight to the web engine's WebSettings: file access, cross-file URL
 * access, the default text encoding, DOM storage, JavaScript and automatic opening of windows by
 * script. Each call sets one flag on the object it is given and returns nothing, so callers use it
 * in any order on a settings object they already have.
 */
package app.web.x5;

import com.tencent.smtt.sdk.WebSettings;

public final class X5Settings {

    public static void setAllowFileAccess(WebSettings settings, boolean value) {
        settings.setAllowFileAccess(value);
    }

    public static void setAllowFileAccessFromFileURLs(WebSettings settings, boolean value) {
        settings.setAllowFileAccessFromFileURLs(value);
    }

    public static void setAllowUniversalAccessFromFileURLs(WebSettings settings, boolean value) {
        settings.setAllowUniversalAccessFromFileURLs(value);
    }

    public static void setDefaultTextEncodingName(WebSettings settings, String charset) {
        settings.setDefaultTextEncodingName(charset);
    }

    public static void setDomStorageEnabled(WebSettings settings, boolean value) {
        settings.setDomStorageEnabled(value);
    }

    public static void setJavaScriptEnabled(WebSettings settings, boolean value) {
        settings.setJavaScriptEnabled(value);
    }

    public static void setJavaScriptCanOpenWindowsAutomatically(WebSettings settings, boolean value) {
        settings.setJavaScriptCanOpenWindowsAutomatically(value);
    }
}
