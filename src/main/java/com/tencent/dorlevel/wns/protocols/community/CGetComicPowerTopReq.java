/*
 * Request carrying a long sequence value and an int size as JCE tags 0 and 1; both are primitives,
 * so writeTo always emits both and readFrom reads them in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取动漫的人气榜
 */

public final class CGetComicPowerTopReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public long lastSeq = 0L;
    public int size = 0;

    public CGetComicPowerTopReq() {
    }

    public CGetComicPowerTopReq(long lastSeq) {
        this.lastSeq = lastSeq;
    }

    public CGetComicPowerTopReq(long lastSeq, int size) {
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
        // The current field value is passed as the fallback, so a missing tag leaves lastSeq
        // unchanged, which is 0 on a fresh instance.
        this.lastSeq = _is.read(this.lastSeq, 0, false);
        this.size = _is.read(this.size, 1, false);
    }
}
