// Stand-in for the Weex SDK (pre-0.19 API; not served): reads a bridge callback's id.
package com.taobao.weex.bridge;

public class JSCallbackUtil {
    public static String getCallbackId(SimpleJSCallback callback) {
        return callback.callbackId;
    }
}
