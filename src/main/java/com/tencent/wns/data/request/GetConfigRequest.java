/*
 * Fetches configuration. buildBusiData sends the stat counter and the ConfigManager cookies in a
 * mobile_get_config_req, and handleDownstream decodes the mobile_get_config_rsp and hands the
 * whole object to the callback. Neither path reports stats.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_req;
import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class GetConfigRequest extends Request2 {

    public GetConfigRequest(long uin) {
        super(uin);
        setExtraData("wns.getconfig");
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream == null) {
            return;
        }

        // A missing body, an empty body and an undecodable body all return silently, without
        // calling onFailed or the callback.
        if (downstream.BusiBuff == null || downstream.BusiBuff.length <= 0) {
            return;
        }

        final mobile_get_config_rsp rsp = WupTool.decodeWup(mobile_get_config_rsp.class, downstream.BusiBuff);
        if (rsp == null) {
            WnsLogger.verbose("GetConfigRequest", "mobile_get_config_rsp null");
            return;
        }

        if (callback != null) {
            // The statEnabled argument is fixed to false here, unlike B2Request, which passes its
            // statEnabled field.
            callback.onSuccess(getTraceUin(), 0, rsp, false, null);
        }
    }

    @Override
    public void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("GetConfigRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errCode, failedReason, null);
        }
    }

    @Override
    byte[] buildBusiData() {
        mobile_get_config_req configReq = new mobile_get_config_req(getStatCounter(), 0, ConfigManager.getInstance().getCookies());
        return WupTool.encodeWup(configReq);
    }
}
