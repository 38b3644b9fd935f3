package com.tencent.nijigen.hybrid.plugin;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.plugin.impl.UiApiPlugin;
import com.tencent.dorlevel.report.ReportSession;

import org.json.JSONObject;

public class BaseUiApiPlugin extends UiApiPlugin {
    @Override
    protected void doHandleJsBridgeRequest(IHybridView hybridView, JsBridgeParseResult result) {
        // Extract report arguments from the bridge call
        JSONObject args = result.jsonArguments();
        // Report arguments are read first, then the request goes on to UiApiPlugin's normal
        // handling.
        ReportSession.INSTANCE.getReportArgFromJsonObj(args);

        super.doHandleJsBridgeRequest(hybridView, result);
    }
}
