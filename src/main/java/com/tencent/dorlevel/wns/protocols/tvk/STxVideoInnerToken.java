/*
 * Holds a video user id, a session string and an expiry as a nested struct whose tags start at 1,
 * not 0. All three are written without null checks. readFrom requires tags 1 and 2, so decoding
 * fails if either is absent; only expire at tag 3 may be missing.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STxVideoInnerToken extends JceStruct {

    public long vuserid = 0;

    public String vusession = "";

    public long expire = 0;

    public STxVideoInnerToken() {

    }

    public STxVideoInnerToken(long vuserid, String vusession, long expire)
    {
        this.vuserid = vuserid;
        this.vusession = vusession;
        this.expire = expire;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputstream)
    {

        jceOutputstream.write(vuserid, 1);

        jceOutputstream.write(vusession, 2);

        jceOutputstream.write(expire, 3);

    }

    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        vuserid = jceInputstream.read(vuserid, 1, true);

        vusession = jceInputstream.readString(2, true);

        expire = jceInputstream.read(expire, 3, false);
    }

}
