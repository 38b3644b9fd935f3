/*
 * Sends one int at tag 0. It is always written, and when it is absent on read the current value is
 * kept.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdsIntervalReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int req_from = 0;

    public GetAdsIntervalReq() {
    }

    public GetAdsIntervalReq(int req_from) {
        this.req_from = req_from;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.req_from, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value doubles as the fallback, so decoding an empty stream into a new object
        // leaves 0.
        this.req_from = in.read(this.req_from, 0, false);
    }
}
