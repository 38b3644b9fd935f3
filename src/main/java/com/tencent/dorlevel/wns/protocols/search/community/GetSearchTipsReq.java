/*
 * Wraps a single seqId in a JCE struct, which is always written under tag 0. When reading, an
 * absent tag 0 leaves seqId at its current value, which is 0 for a new instance.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchTipsReq
        extends JceStruct {
    public int seqId = 0;

    public GetSearchTipsReq() {
    }

    public GetSearchTipsReq(int seqId) {
        this.seqId = seqId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.seqId, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.seqId = jceInputStream.read(this.seqId, 0, false);
    }
}
