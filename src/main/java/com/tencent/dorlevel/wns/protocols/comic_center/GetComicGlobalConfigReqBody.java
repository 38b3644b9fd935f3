/*
 * Request body carrying a single seq number under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicGlobalConfigReqBody extends JceStruct {
    private static final long serialVersionUID = 0;
    public int seq = 0;

    public GetComicGlobalConfigReqBody() {
    }

    public GetComicGlobalConfigReqBody(int seq) {
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.seq, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so a missing seq leaves the field at its current value, 0 on a fresh
        // object.
        this.seq = _is.read(this.seq, 0, false);
    }
}
