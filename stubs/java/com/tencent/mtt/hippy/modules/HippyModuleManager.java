// Stand-in for the Hippy SDK's module manager (no script engine): hands out the JavaScript-side modules the app's
// native modules talk to.
package com.tencent.mtt.hippy.modules;

public interface HippyModuleManager {
    <T> T getJavaScriptModule(Class<T> module);
}
