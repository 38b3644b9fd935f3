package com.tencent.dorlevel.hippy

import com.tencent.dorlevel.hippy.module.BoodoNativeModule
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.Provider
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase

/**
 * The app's native modules for a Hippy page's engine: the one "nativeEvent" module, made for the page that hosts
 * the engine.
 */
class HippyApiProvider(private val viewController: BoodoHippyViewController) : HippyAPIProvider {
    override fun getNativeModules(context: HippyEngineContext): Map<Class<out HippyNativeModuleBase>, Provider<out HippyNativeModuleBase>> =
            mapOf(BoodoNativeModule::class.java to Provider { BoodoNativeModule(viewController, context) })
}
