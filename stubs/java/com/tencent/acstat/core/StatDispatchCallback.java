// Stand-in for the statistics SDK (acstat, not served): told whether events reached the statistics server.
package com.tencent.acstat.core;

public interface StatDispatchCallback {
    void onDispatchSuccess();

    void onDispatchFailure();
}
