/*
 * Base contract for the sub-modules that BoodoNativeModule routes JavaScript calls to: each gives
 * a name used for matching and a handler for method calls, and can push events back to JavaScript.
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import org.json.JSONException

/**
 *    描述 : 动漫原生方法基类
 */
abstract class BaseBoodoModule(val viewController: BoodoHippyViewController, val hippyContext: HippyEngineContext) {

    abstract fun getModuleName(): String

    @Throws(JSONException::class)
    abstract fun receiveMessage(method: String, params: HippyMap?, promise: Promise)

    /**
     * Sends a named event with its payload to the JavaScript side through the engine's
     * EventDispatcher module.
     */
    fun dispatchEvent(eventName: String, hippyMap: HippyMap) {
        hippyContext.getModuleManager().getJavaScriptModule(EventDispatcher::class.java).receiveNativeEvent(eventName, hippyMap)
    }

}
