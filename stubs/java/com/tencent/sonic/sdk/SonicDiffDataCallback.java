// Stand-in for the Sonic SDK's diff-data callback (library not served): a session hands the page's
// data to it once it has some.
package com.tencent.sonic.sdk;

public interface SonicDiffDataCallback {
    void callback(String resultData);
}
