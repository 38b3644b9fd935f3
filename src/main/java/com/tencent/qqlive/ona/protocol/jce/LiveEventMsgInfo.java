/*
 * Holds an event message string and an int encryption type, and writes and reads them as optional
 * JCE tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveEventMsgInfo extends JceStruct {
    public String eventMsg = "";
    public int encryptType = 0;

    public LiveEventMsgInfo(String eventMsg, int encryptType) {
        this.eventMsg = eventMsg;
        this.encryptType = encryptType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null message is not written, so tag 0 is simply absent from the output.
        if (this.eventMsg != null) {
            out.write(this.eventMsg, 0);
        }
        out.write(this.encryptType, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.eventMsg = in.readString(0, false);
        // The current value is the fallback, so a missing tag 1 leaves encryptType at 0 or its
        // earlier value.
        this.encryptType = in.read(this.encryptType, 1, false);
    }

    public LiveEventMsgInfo() {
    }
}
