/*
 * Bridges Hippy "ui" calls to a UiModule for opening URLs, pages and views, dialogs, pushed views,
 * title changes and debugging. receiveMessage requires a view context, converts the params to JSON
 * and builds a callback that parses a result string into a HippyMap to resolve the promise. It
 * then wraps the dispatch by method name in a Runnable handed to ThreadManager2.cancel. Events
 * raised by the UiModule flow back to scripts through dispatchEvent, using the listener set in
 * init.
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.caster.lib.StringOptimizer
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import com.tencent.nijigen.hybrid.plugin.module.UiModule
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject

class HippyUiModule(viewController: BoodoHippyViewController, hippyContext: HippyEngineContext) : BaseBoodoModule(viewController, hippyContext) {

    /**
     * Each HippyUiModule owns its own UiModule, so the event listener below is bound to this
     * instance only.
     */
    private val uiModule = UiModule()

    init {
        // forward events raised by the ui module to the Hippy side
        uiModule.setEventListener { event, params -> dispatchEvent(event, HippyMap().apply { pushJSONObject(params) }) }
    }

    override fun getModuleName(): String {
        return "ui"
    }

    override fun receiveMessage(method: String, params: HippyMap?, promise: Promise) {
        val viewContext = viewController.getViewContext()
        // With no view context the call is only logged and the promise is never settled.
        if (viewContext == null) {
            LogUtil.error(TAG, "viewController.getViewContext return null")
            return
        }

        // Null params become an empty JSONObject, so every handler gets a non-null argument.
        val json = params?.toJSONObject() ?: JSONObject()
        // Only showDialog and pushView receive this callback; the other methods never resolve the
        // promise. A result that is not a JSON object string makes JSONObject throw, and then the
        // error is logged and the promise stays pending.
        val calbackFunction = { result: String ->
            try {
                val resultJson = JSONObject(result)
                val hippyMap = HippyMap()
                hippyMap.pushJSONObject(resultJson)
                promise.resolve(hippyMap)
            } catch (e: Throwable) {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append(method)
                        .append(" callbackFunction error ")
                        .append(e)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
            }
        }
        ThreadManager2.cancel(Runnable {
            // Method names are matched as exact strings; any other name does nothing.
            when (method) {
                "openUrl" -> uiModule.openUrl(viewContext, json)
                "openHippyPage" -> uiModule.openHippyPage(viewContext, json)
                "openView" -> uiModule.openView(viewContext, json, null, null)
                "showDialog" -> uiModule.showDialog(viewContext, json, calbackFunction)
                "setTitle" -> setTitle(json)
                "pushView" -> uiModule.pushView(viewContext, json, calbackFunction)
                "hippyDebug" -> uiModule.hippyDebug(viewContext, json)
            }
        })

    }

    private fun setTitle(json: JSONObject) {
        // Passing null as the fallback lets a missing "title" key yield null, which skips the
        // update, as does a missing title bar.
        json.optString("title", null)?.let {
            viewController.getTitleBar()?.setTitleText(it)
        }
    }

    companion object {
        private const val TAG = "HippyUiModule"
    }
}
