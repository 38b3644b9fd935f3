/*
 * Sends a single request id as JCE tag 0; writeTo writes it unconditionally and readFrom marks it
 * required, so a stream without the id fails to decode.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdCommonConfigRequest extends JceStruct {
    public String requestId = "";

    public AdCommonConfigRequest() {
    }

    public AdCommonConfigRequest(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.requestId, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.requestId = in.readString(0, true);
    }
}
