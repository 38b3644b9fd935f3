/*
 * Request carrying a long sequence value and an int size as JCE tags 0 and 1, both always written
 * and both read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 阅读宝榜
 */

public final class CGetTopicPowerTopReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public long lastSeq = 0L;
    public int size = 0;

    public CGetTopicPowerTopReq() {
    }

    public CGetTopicPowerTopReq(long lastSeq) {
        this.lastSeq = lastSeq;
    }

    public CGetTopicPowerTopReq(long lastSeq, int size) {
        this.lastSeq = lastSeq;
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lastSeq, 0);
        _os.write(this.size, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value as its fallback, so missing tags leave lastSeq
        // and size unchanged.
        this.lastSeq = _is.read(this.lastSeq, 0, false);
        this.size = _is.read(this.size, 1, false);
    }
}
