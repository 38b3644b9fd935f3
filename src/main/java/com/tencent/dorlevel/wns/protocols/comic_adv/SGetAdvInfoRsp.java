package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response to SGetAdvInfoReq. All three fields are written with no null check and read with true,
 * under the same numbers 0 to 2.
 */
public final class SGetAdvInfoRsp extends O0000Oo0 {
    public int ret = 0;

    public String errmsg = "";

    public String advInfo = "";

    public SGetAdvInfoRsp() {
    }

    public SGetAdvInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetAdvInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAdvInfoRsp(int ret, String errmsg, String advInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.advInfo = advInfo;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        _os.O000000o(this.errmsg, 1);
        _os.O000000o(this.advInfo, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Passing this.ret selects the int read overload.
        this.ret = _is.O000000o(this.ret, 0, true);
        this.errmsg = _is.O000000o(1, true);
        this.advInfo = _is.O000000o(2, true);
    }

    private static final long serialVersionUID = 0l;
}
