/*
 * Carries one int, type, under JCE tag 0. readFrom's read is optional, so a stream missing tag 0
 * keeps the current value, 0 after the no-argument constructor.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingPublishTagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;

    public GetDubbingPublishTagReq() {
    }

    public GetDubbingPublishTagReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
    }
}
