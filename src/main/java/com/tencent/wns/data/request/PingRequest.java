/*
 * Sends a fixed ping that skips the normal body path. encode ignores its uin and flag and returns
 * the same 32-byte packet each time, while buildBusiData returns null and handleDownstream does
 * nothing.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;

public class PingRequest extends Request2 {

    public PingRequest(long traceUin) {
        super(traceUin);
        setExtraData("wns.ping");
    }


    @Override
    void handleDownstream(QmfDownstream qmfProtocal) {

    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // The log joins the sequence number, the command and the text for the error code; the
        // callback then gets the trace uin.
        WnsLogger.verbose("PingRequest", String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = " + errorCode + ErrorMessages.getMessage(errorCode));
        if (callback != null) {
            callback.onError(getTraceUin(), errorCode, errorMsg, null);
        }
    }


    @Override
    byte[] buildBusiData() {
        // There is no body, since encode builds the whole packet itself.
        return null;
    }

    // fixed ping packet, a fresh copy on every call
    @Override
    public byte[] encode(long uin, boolean forUpstream) {
        return new byte[]{
                0x77, 0x6E, 0x73, 0x00,
                0, 0, 0, 0x20,
                0x02, 0, 0, 0,
                1, 0, 0, 1,
                0, 2, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
        };
    }

}
