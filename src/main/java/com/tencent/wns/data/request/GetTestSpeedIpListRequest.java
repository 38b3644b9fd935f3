/*
 * Asks the server for the list of IPs to speed-test for a given IP type. buildBusiData encodes
 * ipType in a WnsCmdGetTestSpeedIpListReq, and onPrepareExtra adds a "speedtest_ignore" entry to
 * the outgoing extra packet. handleDownstream passes only the decoded test_ip_info to the
 * callback. Failures are logged and forwarded to callback.onError, and no stats are reported.
 */
package com.tencent.wns.data.request;

import com.qq.jce.wup.UniPacket;
import com.tencent.wns.config.ApnType;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class GetTestSpeedIpListRequest extends Request2 {
    /**
     * Defaults to the Unknown APN value; the constructor always overwrites it.
     */
    byte ipType = ApnType.Unknown.getValue();

    public GetTestSpeedIpListRequest(long uin, byte ipType) {
        super(uin);
        this.ipType = ipType;
        setExtraData("wns.gettestip");
    }

    @Override
    protected void onPrepareExtra(UniPacket downstream) {
        // Marks the outgoing extra packet with speedtest_ignore = 1; HandShakeRequest uses the
        // same hook to set redirect_ignore = 0.
        downstream.put("speedtest_ignore", Integer.valueOf(1));
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream == null) {
            return;
        }

        // An empty or undecodable body ends handling silently: neither onSuccess nor onError is
        // called.
        if (downstream.BusiBuff == null || downstream.BusiBuff.length <= 0) {
            return;
        }

        final WnsCmdGetTestSpeedIpListRsp rsp = WupTool.decodeWup(WnsCmdGetTestSpeedIpListRsp.class, downstream.BusiBuff);
        if (rsp == null) {
            WnsLogger.verbose("GetTestSpeedIpListRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "WnsCmdGetTestSpeedIpListRsp is null");
            return;
        }

        if (callback != null) {
            callback.onSuccess(getTraceUin(), 0, rsp.getTest_ip_info(), false, null);
        }
    }

    @Override
    public void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("GetTestSpeedIpListRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "GetTestSpeedIpListRequest Failed errCode= " + errCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errCode, failedReason, null);
        }
    }

    @Override
    byte[] buildBusiData() {
        WnsCmdGetTestSpeedIpListReq listReq = new WnsCmdGetTestSpeedIpListReq(ipType);
        return WupTool.encodeWup(listReq);
    }
}
