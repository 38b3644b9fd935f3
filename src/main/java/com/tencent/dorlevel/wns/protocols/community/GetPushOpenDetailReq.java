/*
 * Request carrying only a uid string, written at JCE tag 1 and read back from tag 1 as optional. A
 * null uid writes nothing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPushOpenDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String uid = "";

    public GetPushOpenDetailReq() {
    }

    public GetPushOpenDetailReq(String uid) {
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // No tag 0 is written or read, so tag 1 has to match on both sides.
        this.uid = jceInputStream.readString(1, false);
    }
}
