package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.util.NetworkUtil
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.wangka.TrafficTypeManager
import org.json.JSONException
import org.json.JSONObject

class BoodoDeviceApiPlugin:DeviceApiPlugin() {


    /**
     * 拦截 device 模块的 getNetworkInfo，在返回的网络信息中附加流量类型
     */
    override fun doHandleJsBridgeResult(hybridId: String?, jsResult: JsBridgeCall?): Boolean {
        var moduleName = jsResult?.moduleName
        var methodName = jsResult?.methodName
        var argsJson = jsResult?.args

        // Only device calls that carry args are intercepted; everything else goes straight to the
        // parent plugin.
        if (!"device".equals(moduleName) || argsJson == null) {
            return super.doHandleJsBridgeResult(hybridId, jsResult)
        }

        // A malformed first argument is logged, and the call then falls back to the parent plugin
        // below.
        try {

        val firstArg = argsJson[0]
        if (firstArg != null) {
            val jsonObject = JSONObject(firstArg)
            var callbackStr: String? = jsonObject.optString("callback")


            // Other device methods are parsed but not handled here, so they reach the parent
            // plugin.
            if ("getNetworkInfo".equals(methodName)) {
                val jsonResult: JSONObject = NetworkUtil.getNetworkInfo(
                    BaseApplicationLike.gApplicationLike.application
                );
                val jsonData: JSONObject = jsonResult.optJSONObject("data");
                // 流量类型为 1 时标记为王卡
                if (TrafficTypeManager.getTrafficType() == 1) {
                    jsonData.put("trafficType", "kingCard");
                } else {
                    // Any other traffic type sends an empty string, so the trafficType key is
                    // always present.
                    jsonData.put("trafficType", "");
                }
                callPlugin(hybridId, callbackStr, jsonResult.toString());
                LogUtil.error("BoodoDeviceApiPlugin", "use special method of " + methodName);
                // True marks the call as handled, so the parent's getNetworkInfo does not run.
                return true;
            }


        }
        } catch (e: JSONException) {
            LogUtil.error("BoodoDeviceApiPlugin",e.toString())

        }
        return super.doHandleJsBridgeResult(hybridId, jsResult)
    }


}
