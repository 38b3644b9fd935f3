/*
 * A request carrying two longs, guest under tag 0 and watchpointTs under tag 1, both always
 * written and both optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserReadStatusReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long guest = 0;
    public long watchpointTs = 0;

    public SGetUserReadStatusReq(long guest, long watchpointTs) {
        this.guest = guest;
        this.watchpointTs = watchpointTs;
    }

    /**
     * The one-argument form leaves watchpointTs at 0, which writeTo still sends as tag 1 because
     * primitives have no guard.
     */
    public SGetUserReadStatusReq(long guest) {
        this.guest = guest;
    }

    public SGetUserReadStatusReq() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.guest, 0);
        jceOutputStream.write(this.watchpointTs, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.guest = jceInputStream.read(this.guest, 0, false);
        this.watchpointTs = jceInputStream.read(this.watchpointTs, 1, false);
    }
}
