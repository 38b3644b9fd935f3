// Stand-in for the Weex SDK (pre-0.19 API; not served): a callback of one page instance, answered
// through the bridge by its id.
package com.taobao.weex.bridge;

public class SimpleJSCallback implements JSCallback {
    final String instanceId;
    final String callbackId;

    public SimpleJSCallback(String instanceId, String callbackId) {
        this.instanceId = instanceId;
        this.callbackId = callbackId;
    }

    @Override
    public void invoke(Object data) {
        WXBridgeManager.getInstance().callback(instanceId, callbackId, data, false);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        WXBridgeManager.getInstance().callback(instanceId, callbackId, data, true);
    }
}
