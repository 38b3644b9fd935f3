// Stand-in for the Hippy SDK's EventDispatcher: the JavaScript-side module a native module sends events to.
package com.tencent.mtt.hippy.modules.javascriptmodules;

public interface EventDispatcher {
    void receiveNativeEvent(String eventName, Object params);
}
