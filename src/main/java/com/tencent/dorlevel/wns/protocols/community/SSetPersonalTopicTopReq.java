/*
 * Encodes a request that pairs a long topicId with an int opid, written with JCE as tag 0 and tag
 * 2. Both fields are primitives, so writeTo emits both tags every time.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPersonalTopicTopReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int opid;
    public long topicId;

    public SSetPersonalTopicTopReq() {
        this.topicId = 0L;
        this.opid = 0;
    }

    public SSetPersonalTopicTopReq(long topicId) {
        this.topicId = 0L;
        this.opid = 0;
        this.topicId = topicId;
    }

    public SSetPersonalTopicTopReq(long topicId, int opid) {
        this.topicId = 0L;
        this.opid = 0;
        this.topicId = topicId;
        this.opid = opid;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Neither side uses tag 1. opid is read from tag 2 to match writeTo, and a missing tag
        // leaves the field at its current value.
        this.topicId = in.read(this.topicId, 0, false);
        this.opid = in.read(this.opid, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.topicId, 0);
        out.write(this.opid, 2);
    }
}
