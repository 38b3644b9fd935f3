// Stand-in for the Sonic SDK's session client (library not served): the session loads pages
// through it. Written from the app's subclass.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);

    /**
     * The cached response for the url, or null. This stand-in caches nothing, so always null.
     */
    public Object requestResource(String url) {
        return null;
    }
}
