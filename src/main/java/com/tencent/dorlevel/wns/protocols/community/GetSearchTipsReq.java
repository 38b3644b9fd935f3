/*
 * Request holding a single int seqId, written and read as optional JCE tag 0. An absent tag on
 * read leaves seqId at its current value, 0 on a new instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchTipsReq extends JceStruct {
    private static final long serialVersionUID = 0L;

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
