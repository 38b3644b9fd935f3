/*
 * Requests a token with a one-byte body and passes the decoded WnsCmdGetTokenRsp to the callback.
 * Both handleDownstream and onFailed report a stat under getCommand() tagged with the priority, so
 * a failure yields one report and so does any reply that isn't cut short by a decode failure.
 */
package com.tencent.wns.data.request;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class GetTokenRequest extends Request2 {

    public GetTokenRequest(long uin) {
        super(uin);
        setExtraData("wns.gettoken");
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream == null) {
            return;
        }

        // When BusiBuff is missing or empty, the callback is skipped but the stat report below
        // still runs.
        if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
            WnsLogger.warn("GetToken", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "GetTokenRequest success");
            final WnsCmdGetTokenRsp rsp = WupTool.decodeWup(WnsCmdGetTokenRsp.class, downstream.BusiBuff);
            // A body that fails to decode returns before the stat report, so this case is neither
            // reported nor passed to the callback.
            if (rsp == null) {
                WnsLogger.verbose("GetToken", "WnsCmdGetTokenRsp null");
                return;
            }

            if (callback != null) {
                callback.onSuccess(getTraceUin(), 0, rsp, false, null);
            }
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        reportStat(getCommand(), downstream, stringBuilder.toString());
    }

    @Override
    public void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("GetToken", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errCode, failedReason, null);
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        reportStat(getCommand(), errCode, stringBuilder.toString());
    }

    @Override
    byte[] buildBusiData() {
        // The body is a single zero byte; the request carries no parameters of its own.
        byte[] buffer = new byte[1];
        buffer[0] = (byte) 0;
        return buffer;
    }
}
