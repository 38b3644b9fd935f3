/*
 * Holds a long uin under tag 0 and a ScomicCommReqInfo under tag 1, and serialises them with JCE.
 * writeTo always writes uin but writes info only when non-null. readFrom decodes info with the
 * shared cache_info instance as the struct template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo;

public final class SQbLoginAfterReq extends JceStruct {
    static ScomicCommReqInfo cache_info = new ScomicCommReqInfo();
    private static final long serialVersionUID = 0;
    public ScomicCommReqInfo info = null;
    public long uin = 0;

    /**
     * info stays null here, so an object built this way serialises tag 0 only.
     */
    public SQbLoginAfterReq(long uin) {
        this.uin = uin;
    }

    public SQbLoginAfterReq(long uin, ScomicCommReqInfo info) {
        this.uin = uin;
        this.info = info;
    }

    public SQbLoginAfterReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.uin, 0);
        if (this.info != null) {
            out.write(this.info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.uin = in.read(this.uin, 0, false);
        this.info = (ScomicCommReqInfo) in.read(cache_info, 1, false);
    }
}
