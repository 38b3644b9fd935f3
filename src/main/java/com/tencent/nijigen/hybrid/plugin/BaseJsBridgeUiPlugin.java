package com.tencent.nijigen.hybrid.plugin;

import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.JsBridgeUiPlugin;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.dorlevel.report.ReportSession;

import org.json.JSONObject;

public abstract class BaseJsBridgeUiPlugin extends JsBridgeUiPlugin {
    /**
     * This only captures report arguments and does not call super, so subclasses must handle the
     * request themselves.
     */
    @Override
    protected void doHandleJsBridgeRequest(IHybridView hybridView, JsBridgeParseResult result) {
        // Extract report arguments from the bridge call
        JSONObject args = result.jsonArguments();
        ReportSession.INSTANCE.getReportArgFromJsonObj(args);
    }
}
