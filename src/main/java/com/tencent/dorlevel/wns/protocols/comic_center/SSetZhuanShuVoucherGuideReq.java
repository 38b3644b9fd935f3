/*
 * Holds a request with a single context string at tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetZhuanShuVoucherGuideReq extends JceStruct {
    public String context = "";

    public SSetZhuanShuVoucherGuideReq() {
    }

    public SSetZhuanShuVoucherGuideReq(String context) {
        this.context = context;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // A null context writes nothing, which gives an empty request. readFrom treats tag 0 as
        // optional, so it accepts that.
        if (null != this.context) {
            os.write(this.context, 0);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.context = is.readString(0, false);
    }

    private static final long serialVersionUID = 0L;
}
