/*
 * Pairs an int reasonType at tag 0 with a reason string at tag 1; it is the element type of the
 * list held by SReasonList.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReason extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int reasonType = 0;
    public String reason = "";

    public SReason(int reasonType) {
        this.reasonType = reasonType;
    }

    public SReason(int reasonType, String reason) {
        this.reasonType = reasonType;
        this.reason = reason;
    }

    public SReason() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.reasonType, 0);
        // A null reason leaves tag 1 out, while reasonType is always written.
        if (this.reason != null) {
            out.write(this.reason, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // reasonType keeps its current value if tag 0 is absent.
        this.reasonType = in.read(this.reasonType, 0, false);
        this.reason = in.readString(1, false);
    }
}
