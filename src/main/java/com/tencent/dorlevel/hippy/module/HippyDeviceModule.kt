/*
 * Answers Hippy script queries for device details, app version details and network state,
 * registered under the module name "device". receiveMessage picks a handler by method name, and
 * each handler turns a JSON object into a HippyMap to resolve the promise. Device and client info
 * need the controller's view context, while network info reads from the application object and
 * adds a traffic-type field.
 */
package com.tencent.dorlevel.hippy.module

import com.tencent.hybrid.util.NetworkUtil
import com.tencent.hybrid.util.SystemInfo
import com.tencent.mtt.hippy.HippyEngineContext
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.Promise
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.hippy.BoodoHippyViewController
import com.tencent.nijigen.wangka.TrafficTypeManager
import org.json.JSONObject

class HippyDeviceModule(viewController: BoodoHippyViewController, hippyContext: HippyEngineContext) : BaseBoodoModule(viewController, hippyContext) {

    override fun getModuleName(): String {
        return "device"
    }

    /**
     * An unmatched method name falls through the when, so its promise is never resolved or
     * rejected.
     */
    override fun receiveMessage(method: String, params: HippyMap?, promise: Promise) {
        when (method) {
            METHOD_GET_DEVICE_INFO -> getDeviceInfo(promise)
            METHOD_GET_CLIENT_INFO -> getClientInfo(promise)
            METHOD_GET_NET_INFO -> getNetWorkInfo(promise)
        }
    }

    private fun getDeviceInfo(promise: Promise) {
        // When getViewContext returns null the let block is skipped and the promise stays
        // unsettled; the same holds in getClientInfo.
        viewController.getViewContext()?.let { context ->
            val hippyMap = HippyMap()
            hippyMap.pushJSONObject(JSONObject(SystemInfo.getDeviceInfoJson(context)))
            promise.resolve(hippyMap)
        }
    }

    private fun getClientInfo(promise: Promise) {
        viewController.getViewContext()?.let { context ->
            val hippyMap = HippyMap()
            hippyMap.pushJSONObject(JSONObject(SystemInfo.getAppVersionJson(context)))
            promise.resolve(hippyMap)
        }
    }

    private fun getNetWorkInfo(promise: Promise) {
        // The "trafficType" value is written into the nested "data" object, so the top-level shape
        // of the network info is kept.
        val networkInfo = NetworkUtil.getNetworkInfo(BaseApplicationLike.gApplicationLike.application)
        // traffic type 1 is reported as "kingCard"
        networkInfo.optJSONObject("data")
                .put("trafficType", if (TrafficTypeManager.trafficType() == 1) "kingCard" else "")
        val hippyMap = HippyMap()
        hippyMap.pushJSONObject(networkInfo)
        promise.resolve(hippyMap)
    }

    companion object {
        private const val METHOD_GET_DEVICE_INFO = "getDeviceInfo"
        private const val METHOD_GET_CLIENT_INFO = "getClientInfo"
        private const val METHOD_GET_NET_INFO = "getNetworkInfo"
    }
}
