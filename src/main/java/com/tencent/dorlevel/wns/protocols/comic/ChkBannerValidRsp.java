/*
 * Reply to the banner check: result code, error message and a validity flag at JCE tags 0, 1 and
 * 2.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ChkBannerValidRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public boolean bIsValid = false;
    public String errmsg = "";
    public int ret = 0;

    public ChkBannerValidRsp() {
    }

    public ChkBannerValidRsp(int ret) {
        this.ret = ret;
    }

    public ChkBannerValidRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public ChkBannerValidRsp(int ret, String errmsg, boolean bIsValid) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bIsValid = bIsValid;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        // The flag is always written, so false is sent explicitly rather than left out.
        out.write(this.bIsValid, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        // If tag 2 is missing, the flag keeps its current value, which is false on a fresh
        // instance.
        this.bIsValid = in.read(this.bIsValid, 2, false);
    }
}
