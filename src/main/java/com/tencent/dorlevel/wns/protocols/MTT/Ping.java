/*
 * Single-byte JCE struct whose cReserved field defaults to 1, is written at tag 0, and is required
 * when read back.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Ping extends JceStruct {
    private static final long serialVersionUID = 0L;
    public byte cReserved = (byte) 1;

    public Ping() {
    }

    public Ping(byte cReserved) {
        this.cReserved = cReserved;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.cReserved, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value is passed only as the type hint for the byte read.
        this.cReserved = in.read(this.cReserved, 0, true);
    }
}
