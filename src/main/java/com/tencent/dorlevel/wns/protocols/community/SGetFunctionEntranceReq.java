/*
 * Holds a single int seq and moves it through JCE tag 0; writeTo always writes it, and readFrom
 * reads it back as optional, with the current value as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFunctionEntranceReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int seq = 0;

    public SGetFunctionEntranceReq() {
    }

    public SGetFunctionEntranceReq(int seq) {
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.seq, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.seq = _is.read(this.seq, 0, false);
    }
}
