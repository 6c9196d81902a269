// Stand-in for the Tencent X5 SDK, which no registry serves: only the members this project calls.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
