// Stand-in for the Tencent X5 SDK, which no registry serves: only the members this project calls.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();
}
