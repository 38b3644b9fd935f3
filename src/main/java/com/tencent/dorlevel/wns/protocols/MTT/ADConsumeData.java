/*
 * Holds an ad show count, a channel id and an int timestamp as JCE tags 0 to 2, and forms the data
 * half of an ADConsumeValue pair. All three fields are primitives, so writeTo always emits every
 * tag and readFrom reads each back with the current value as its default.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ADConsumeData extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iAdShowCount = 0;
    public int iChannelId = 0;
    /**
     * Stored as an int, so a caller holding a long timestamp must narrow it before assignment.
     */
    public int iTimeStamp = 0;

    public ADConsumeData() {
    }

    public ADConsumeData(int iAdShowCount) {
        this.iAdShowCount = iAdShowCount;
    }

    public ADConsumeData(int iAdShowCount, int iChannelId) {
        this.iAdShowCount = iAdShowCount;
        this.iChannelId = iChannelId;
    }

    public ADConsumeData(int iAdShowCount, int iChannelId, int iTimeStamp) {
        this.iAdShowCount = iAdShowCount;
        this.iChannelId = iChannelId;
        this.iTimeStamp = iTimeStamp;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iAdShowCount, 0);
        out.write(this.iChannelId, 1);
        out.write(this.iTimeStamp, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iAdShowCount = in.read(this.iAdShowCount, 0, false);
        this.iChannelId = in.read(this.iChannelId, 1, false);
        this.iTimeStamp = in.read(this.iTimeStamp, 2, false);
    }
}
