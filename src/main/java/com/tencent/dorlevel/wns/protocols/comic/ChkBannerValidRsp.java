package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Banner check result: ret at 0, errmsg at 1 and bIsValid at 2. bIsValid stays false unless it is
 * set or read.
 */
public final class ChkBannerValidRsp extends O0000Oo0 {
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        // Only errmsg is nullable. A null errmsg is omitted, while ret and bIsValid are always
        // written.
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
        out.O000000o(this.bIsValid, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.bIsValid = in.O000000o(this.bIsValid, 2, false);
    }
}
