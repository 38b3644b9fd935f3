package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with ret under number 0 and errmsg under number 1, matched by readFrom.
 */
public final class SAppReportAppInfoAfterRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SAppReportAppInfoAfterRsp(){}

    public SAppReportAppInfoAfterRsp(int ret){
        this.ret = ret;
    }

    public SAppReportAppInfoAfterRsp(int ret, String errmsg){
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(ret, 0);
        // errmsg starts as "", so it is written unless a caller stores null in it.
        if (null != errmsg) {
            _os.O000000o(errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }
}
