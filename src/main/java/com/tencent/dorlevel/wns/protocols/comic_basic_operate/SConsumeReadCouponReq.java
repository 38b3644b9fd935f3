/*
 * Names a comic and one of its sections as two strings on JCE tags 0 and 1. Unlike the other
 * structs here, writeTo has no null guard and readFrom marks both tags required. Both strings must
 * therefore be set before writing, and a payload missing either tag is rejected when decoded.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConsumeReadCouponReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId = "";
    public String sectionId = "";

    public SConsumeReadCouponReq() {
    }

    public SConsumeReadCouponReq(String comicId) {
        this.comicId = comicId;
    }

    public SConsumeReadCouponReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.comicId, 0);
        _os.write(this.sectionId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sectionId = _is.readString(1, true);
    }
}
