/*
 * Request struct with a single int type at tag 0. It is always written, and it is read back with
 * the current value as the fallback, so a missing tag leaves it unchanged.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateIdReq extends JceStruct {

    private static final long serialVersionUID = 0;

    public int type = 0;

    public CreateIdReq() {
    }

    public CreateIdReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        type = in.read(this.type, 0, false);
    }
}
