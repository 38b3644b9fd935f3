/*
 * Intercepts the device module's getNetworkInfo bridge call and adds a trafficType field to the
 * network info before replying to the page's callback. Every other call, and any call whose first
 * argument fails to parse as JSON, falls through to the inherited DeviceApiPlugin handling.
 */
package com.tencent.dorlevel.hybrid.jsbridge;

import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.util.NetworkUtil;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wangka.WangKaUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoodoDeviceApiPlugin extends DeviceApiPlugin {
    @Override
    protected boolean doHandleJsBridgeResult(String bid, JsBridgeCall jsResult) {
        try {
            String businessName = jsResult != null ? jsResult.moduleName : null;
            String methodName = jsResult != null ? jsResult.methodName : null;
            String[] args = jsResult != null ? jsResult.args : null;
            String url = jsResult != null ? jsResult.url : null;

            // Only calls to module "device" whose first argument is a non-null JSON string are
            // examined; the callback name comes from that object's "callback" key.
            if ("device".equals(businessName) && args != null && args.length > 0) {
                String argsString = args[0];
                if (argsString != null) {
                    JSONObject obj = new JSONObject(argsString);
                    String callback = obj.optString("callback");

                    if ("getNetworkInfo".equals(methodName)) {//方法名
                        JSONObject ret = NetworkUtil.getNetworkInfo(BaseApplicationLike.gApplicationLike.getApplication());
                        JSONObject data = ret.optJSONObject("data");

                        int currentType = WangKaUtils.INSTANCE.getCurrentType();
                        // trafficType is "kingCard" when WangKaUtils reports type 1, and an empty
                        // string for any other type.
                        data.put("trafficType", currentType == 1 ? "kingCard" : "");

                        callPlugin(bid, callback, ret.toString());
                        LogUtil.INSTANCE.e("BoodoDeviceApiPlugin", "use special method of " + methodName);
                        // Returning true marks the call as handled, so the superclass never sees
                        // getNetworkInfo.
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.INSTANCE.e("BoodoDeviceApiPlugin", e.toString());
        }

        return super.doHandleJsBridgeResult(bid, jsResult);
    }

}
