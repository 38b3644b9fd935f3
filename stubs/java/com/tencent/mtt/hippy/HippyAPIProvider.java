// Stand-in for the Hippy SDK's API provider (the Hippy script engine is not served and not rebuilt): the app hands the
// engine its native modules through it.
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.common.Provider;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;

import java.util.Map;

public interface HippyAPIProvider {
    Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> getNativeModules(HippyEngineContext context);
}
