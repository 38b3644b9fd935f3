/*
 * Request holding one long uin, written and read under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCouponListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin = 0;

    public SGetCouponListReq() {
    }

    public SGetCouponListReq(long uin) {
        this.uin = uin;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        bodyWriter.write(this.uin, 0);
    }

    public void readFrom(JceInputStream bodyReader) {
        // If tag 0 is absent, uin keeps its current value, which is 0 on a fresh instance.
        this.uin = bodyReader.read(this.uin, 0, false);
    }
}
