/*
 * Exposes a single Hippy method, "message", under the module name "nativeEvent", and passes each
 * call on to one of four sub-modules built at construction. The incoming map carries moduleName,
 * method and optional params. The name selects the sub-module, and the method, params and promise
 * go to that sub-module's receiveMessage.
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.caster.lib.StringOptimizer
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.annotation.HippyMethod
import com.tencent.mtt.hippy.annotation.HippyNativeModule
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONException

@HippyNativeModule(name = BoodoNativeModule.CLASSNAME)
class BoodoNativeModule(viewController: BoodoHippyViewController, hippyContext: HippyEngineContext) : HippyNativeModuleBase(hippyContext) {

    /**
     * Order matters here: a lookup takes the first entry whose name matches, so a later sub-module
     * that reuses a name is never reached.
     */
    private val modules = arrayListOf<BaseBoodoModule>()

    init {
        modules.add(HippyUiModule(viewController, hippyContext))
        modules.add(ComicAppModule(viewController, hippyContext))
        modules.add(DataModule(viewController, hippyContext))
        modules.add(HippyDeviceModule(viewController, hippyContext))
    }

    @HippyMethod(name = "message")
    @Throws(JSONException::class)
    fun receiveMessage(params: HippyMap, promise: Promise) {
        // A missing moduleName or method becomes an empty string; if no sub-module reports that
        // name, no handler runs and the promise is left unresolved.
        val moduleName = params.getString("moduleName") ?: ""
        val method = params.getString("method") ?: ""
        val hippyParams: HippyMap? = params.getMap("params")

        val builder = StringOptimizer.obtainStringBuilder().append("receive native method ").append(moduleName).append(' ').append(method).append(' ').append(hippyParams)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        // Forward the call to the first module registered under the requested name
        modules.find { it.getModuleName() == moduleName }?.receiveMessage(method, hippyParams, promise)
    }

    companion object {
        const val CLASSNAME: String = "nativeEvent"
        private const val TAG = "BoodoNativeModule"
    }
}
