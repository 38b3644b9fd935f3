/*
 * Holds one int, type, under tag 0; it is always written, and on read a missing tag keeps the
 * current value, 0 on a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawGiftReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type;

    public SDrawGiftReq() {
        this.type = 0;
    }

    public SDrawGiftReq(int type) {
        this.type = 0;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
    }
}
