// Stand-in for the Weex SDK (pre-0.19 API; not served): the JS bridge. No JS engine runs here, so a
// callback has no page to reach.
package com.taobao.weex.bridge;

public class WXBridgeManager {
    private static final WXBridgeManager INSTANCE = new WXBridgeManager();

    public static WXBridgeManager getInstance() {
        return INSTANCE;
    }

    public void callback(String instanceId, String callbackId, Object data, boolean keepAlive) {
    }
}
