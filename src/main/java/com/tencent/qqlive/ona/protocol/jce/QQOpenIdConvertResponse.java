/*
 * Pairs an error code with a target open id, serialised as JCE tag 0 (required) and tag 1
 * (optional).
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQOpenIdConvertResponse extends JceStruct {
    public int errCode = 0;
    public String targetOpenId = "";

    public QQOpenIdConvertResponse(int errCode, String targetOpenId) {
        this.errCode = errCode;
        this.targetOpenId = targetOpenId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // errCode is always written, which matches readFrom marking tag 0 as required.
        out.write(this.errCode, 0);
        if (this.targetOpenId != null) {
            out.write(this.targetOpenId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Required read: a message without tag 0 is not accepted as a response, while the open id
        // may be missing.
        this.errCode = in.read(this.errCode, 0, true);
        this.targetOpenId = in.readString(1, false);
    }

    public QQOpenIdConvertResponse() {
    }
}
