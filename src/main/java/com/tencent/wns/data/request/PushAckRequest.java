/*
 * Acknowledges a push. The constructor encodes a PushAckReq once, with sending and encryption both
 * turned off. buildBusiData hands back those bytes, and success or failure only logs.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.PUSHAPI.PushAckReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class PushAckRequest extends Request2 {
    byte[] ackData = null;

    public PushAckRequest(long traceUin, String name, int type, long pushId, String from, byte flags) {
        super(traceUin);
        setSendEnabled(false);
        setEncryptEnabled(false);
        setExtraData("GroupService.PushAck");

        PushAckReq req;
        req = new PushAckReq(name, type, pushId, from, flags);

        // Encoded once here, so every buildBusiData call returns the same array.
        ackData = WupTool.encodeWup(req);
    }


    @Override
    void handleDownstream(QmfDownstream qmfProtocal) {
        WnsLogger.warn("PushAck", String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        WnsLogger.verbose("PushAck", String.format("[S:%d] ", getSeqNo()) + "requestFailed errCode = " + errorCode);
    }


    @Override
    byte[] buildBusiData() {
        return ackData;
    }
}
