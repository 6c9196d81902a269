// Stand-in for the Tencent X5 SDK, which no registry serves: only the members this project calls.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
