package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * ret here is field 2, after status 0 and result 1, and the constructor arguments follow that
 * order. For example, new SGetQQWhetherPushComicRsp(5) sets status to 5 and leaves ret at 0.
 */
public final class SGetQQWhetherPushComicRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int result;
    public int ret;
    public int status;

    public SGetQQWhetherPushComicRsp() {
        this.status = 0;
        this.result = 0;
        this.ret = 0;
        this.errmsg = "";
    }

    public SGetQQWhetherPushComicRsp(int status) {
        this.result = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status = status;
    }

    public SGetQQWhetherPushComicRsp(int status, int result) {
        this.ret = 0;
        this.errmsg = "";
        this.status = status;
        this.result = result;
    }

    public SGetQQWhetherPushComicRsp(int status, int result, int ret) {
        this.errmsg = "";
        this.status = status;
        this.result = result;
        this.ret = ret;
    }

    public SGetQQWhetherPushComicRsp(int status, int result, int ret, String errmsg) {
        this.status = status;
        this.result = result;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.status, 0);
        _os.O000000o(this.result, 1);
        _os.O000000o(this.ret, 2);
        // errmsg is the only field that can be left out, and only when it is null.
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.status = _is.O000000o(this.status, 0, false);
        this.result = _is.O000000o(this.result, 1, false);
        this.ret = _is.O000000o(this.ret, 2, false);
        this.errmsg = _is.O000000o(3, false);
    }
}
