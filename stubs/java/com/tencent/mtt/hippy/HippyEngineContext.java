// Stand-in for the Hippy SDK's engine context (the Hippy script engine is not served and not rebuilt): only the
// members the app's Hippy modules call.
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.modules.HippyModuleManager;

public interface HippyEngineContext {
    HippyModuleManager getModuleManager();
}
