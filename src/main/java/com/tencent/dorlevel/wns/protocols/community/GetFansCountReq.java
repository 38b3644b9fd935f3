/*
 * Carries one long, uid, under JCE tag 0. The optional read in readFrom keeps the current value, 0
 * for a fresh instance, when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFansCountReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uid = 0;

    public GetFansCountReq() {
    }

    public GetFansCountReq(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
    }
}
