/*
 * Request carrying one string field, reserved, under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCouponNumReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String reserved = "";

    public SGetCouponNumReq() {
    }

    public SGetCouponNumReq(String reserved) {
        this.reserved = reserved;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // A null reserved leaves tag 0 out of the stream. readFrom treats it as optional, so an
        // empty body still decodes.
        if (this.reserved != null) {
            bodyWriter.write(this.reserved, 0);
        }
    }

    public void readFrom(JceInputStream bodyReader) {
        this.reserved = bodyReader.readString(0, false);
    }
}
