/*
 * Token record of vuserid, vusession and expire, stored under JCE tags 1, 2 and 3 and read back
 * from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STxVideoInnerToken extends JceStruct
{
    private static final long serialVersionUID = 0;
    public long vuserid = 0;
    public String vusession = "";
    public long expire = 0;

    public STxVideoInnerToken() {
    }

    public STxVideoInnerToken(long vuserid) {
        this.vuserid = vuserid;
    }

    public STxVideoInnerToken(long vuserid, String vusession) {
        this.vuserid = vuserid;
        this.vusession = vusession;
    }

    public STxVideoInnerToken(long vuserid, String vusession, long expire) {
        this.vuserid = vuserid;
        this.vusession = vusession;
        this.expire = expire;
    }

    /**
     * All three fields are written on every call.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.vuserid, 1);
        out.write(this.vusession, 2);
        out.write(this.expire, 3);
    }

    /**
     * Tags 1 and 2 are read as required, so decoding a stream without vuserid or vusession throws;
     * expire is optional and keeps its current value, 0 by default, when tag 3 is absent.
     */
    public void readFrom(JceInputStream in) {
        this.vuserid = in.read(this.vuserid, 1, true);
        this.vusession = in.readString(2, true);
        this.expire = in.read(this.expire, 3, false);
    }
}
