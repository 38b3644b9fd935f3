package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A response with ret at tag 0, which is always written, and errmsg at tag 1. errmsg starts as "",
 * so it is omitted only when explicitly set to null.
 */
public final class SPublishConfRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public int ret;
    public String errmsg;

    public SPublishConfRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SPublishConfRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SPublishConfRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        if (null != this.errmsg) {
            _os.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }
}
