/*
 * A request carrying a uin as a long under tag 0 and an optional ScomicCommReqInfo under tag 1,
 * encoded and decoded in the JCE tagged format.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo;

public final class SCheckLoginAfterReq extends JceStruct {
    public long uin = 0L;
    public ScomicCommReqInfo info = null;
    private static final long serialVersionUID = 0L;

    static {
        // A blank template, passed to read only so the decoder knows which struct type tag 1
        // holds.
        cache_info = new ScomicCommReqInfo();
    }

    public SCheckLoginAfterReq() {
    }

    public SCheckLoginAfterReq(long uin) {
        this.uin = uin;
    }

    public SCheckLoginAfterReq(long uin, ScomicCommReqInfo info) {
        this.uin = uin;
        this.info = info;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.uin, 0);
        // info is left out when null. Because readFrom reads tag 1 as optional, such a request
        // still round-trips.
        if (null != this.info) {
            paramJceOutputStream.write(this.info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.uin = paramJceInputStream.read(this.uin, 0, false);
        this.info = (ScomicCommReqInfo)paramJceInputStream.read(cache_info, 1, false);
    }

    static ScomicCommReqInfo cache_info;
}
