package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SSetCommentVisibleRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SSetCommentVisibleRsp() {
    }

    public SSetCommentVisibleRsp(int ret) {
        this.ret = ret;
    }

    public SSetCommentVisibleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * ret is always written under tag 0, and errmsg under tag 1 only when it is non-null. readFrom
     * passes false for both tags and hands along the current ret.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.ret, 0);
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            output.O000000o(errorMessage, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.ret = input.O000000o(this.ret, 0, false);
        this.errmsg = input.O000000o(1, false);
    }
}
