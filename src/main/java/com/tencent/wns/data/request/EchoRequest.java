/*
 * Sends a zero-filled body of a caller-chosen size under the "wns.echo" command and only logs the
 * outcome; no callback is invoked on success or on failure.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;

public class EchoRequest extends Request2 {

    /**
     * Size of the echo body in bytes; the constructor always replaces the 128 default with its
     * argument.
     */
    private int bufSize = 128;

    public EchoRequest(long uin, int bufSize) {
        super(uin);
        setExtraData("wns.echo");
        this.bufSize = bufSize;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        WnsLogger.warn("EchoRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "EchoRequest success");
    }

    @Override
    public void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("EchoRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "EchoRequest Failed errCode = " + errCode);
    }

    @Override
    byte[] buildBusiData() {
        WnsLogger.warn("EchoRequest", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "EchoRequest buildBusiData mBufSize = " + bufSize);
        // A new Java byte array is all zeros, so the body is bufSize zero bytes; a negative
        // bufSize throws NegativeArraySizeException here.
        byte[] buf = new byte[bufSize];
        return buf;
    }
}
