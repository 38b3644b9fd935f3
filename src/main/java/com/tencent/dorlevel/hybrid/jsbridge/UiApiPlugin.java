package com.tencent.dorlevel.hybrid.jsbridge;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin;
import com.tencent.dorlevel.report.ReportSession;

import org.json.JSONObject;

/**
 * Base of the ui-API plug-ins (sonic, SwiftHttp, external): a plug-in answers the namespace its
 * getBusinessName gives, on the main thread.
 */
public abstract class UiApiPlugin extends MainThreadActionPlugin {
    public abstract String getBusinessName();

    @Override
    public String getName() {
        return getBusinessName();
    }

    @Override
    protected void doHandleJsBridgeRequest(HybridWebView hybridView, JsBridgeCall result) {
        // Extract report arguments from the bridge call
        JSONObject args = result.getArgsJson();
        // Report arguments are read first, then the subclass handles the request.
        ReportSession.INSTANCE.getReportArgFromJsonObj(args);
    }
}
