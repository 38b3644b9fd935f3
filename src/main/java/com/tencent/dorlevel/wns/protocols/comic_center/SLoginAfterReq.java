/*
 * A request struct carrying a long uin under tag 0 and an optional ScomicCommReqInfo under tag 1.
 * writeTo skips tag 1 when info is null, and readFrom decodes it using a shared sample instance as
 * the type template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo;

public final class SLoginAfterReq extends JceStruct {

    private static final long serialVersionUID = 0;

    public SLoginAfterReq() {
    }

    public long uin = 0;

    public ScomicCommReqInfo info = null;

    @Override
    public void writeTo(JceOutputStream out) {
        // The uin is a primitive, so it is always written, even when zero.
        out.write(this.uin, 0);
        if (this.info != null) {
            out.write(this.info, 1);
        }
    }

    // Prototype struct used to decode the info field.
    static ScomicCommReqInfo cache_info;

    static {
        cache_info = new ScomicCommReqInfo();
    }

    public SLoginAfterReq(long uin) {
        this.uin = uin;
    }

    public SLoginAfterReq(long uin, ScomicCommReqInfo info) {
        this.uin = uin;
        this.info = info;
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.uin = in.read(this.uin, 0, false);
        // The static cache_info is passed only to give the struct type to decode. The field
        // receives the returned object.
        this.info = (ScomicCommReqInfo) in.read(cache_info, 1, false);
    }

}
