/*
 * Holds a request carrying one UserBase, serialized with the JCE codec as a single struct field
 * under tag 0, which readFrom requires when decoding.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VerifyReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template instance passed to the reader so it knows which struct type to decode for
     * tag 0.
     */
    static UserBase cache_stUB = new UserBase();
    public UserBase stUB;

    public VerifyReq() {
        this.stUB = null;
    }

    public VerifyReq(UserBase userBase) {
        this.stUB = null;
        this.stUB = userBase;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stUB, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.stUB = (UserBase) jceInputStream.read(cache_stUB, 0, true);
    }
}
