// Stand-in for the Hippy SDK's module manager (no script engine): hands out the JavaScript-side modules the app's
// native modules talk to, and carries a script's call to a native module (callNatives), as the engine's bridge does.
package com.tencent.mtt.hippy.modules;

public interface HippyModuleManager {
    <T> T getJavaScriptModule(Class<T> module);

    void callNatives(String moduleName, String moduleFunc, Object[] params, Promise promise);
}
