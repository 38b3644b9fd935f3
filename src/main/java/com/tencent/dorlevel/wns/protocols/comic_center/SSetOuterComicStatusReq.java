/*
 * Holds a request with two integers: source at tag 0 and operate at tag 1. Both are encoded and
 * decoded in the JCE tagged format.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetOuterComicStatusReq extends JceStruct {
    public int source  = 0;

    public int operate = 0;

    public SSetOuterComicStatusReq() {
    }

    public SSetOuterComicStatusReq(int source) {
        this.source = source;
    }

    public SSetOuterComicStatusReq(int source, int operate) {
        this.source = source;
        this.operate = operate;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.source, 0);
        os.write(this.operate, 1);
    }

    @Override public void readFrom(JceInputStream is)
    {
        // Both tags are read as required, so decoding fails if the sender left either one out. The
        // reply types here read their tags as optional instead.
        this.source = is.read(this.source, 0, true);
        this.operate = is.read(this.operate, 1, true);
    }

    private static final long serialVersionUID = 0L;
}
