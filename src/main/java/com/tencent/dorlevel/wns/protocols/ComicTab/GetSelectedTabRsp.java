package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response carrying ret under number 0, errmsg under number 1 and tabName under number 2.
 */
public final class GetSelectedTabRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public String tabName = "";

    public GetSelectedTabRsp(int ret) {
        this.ret = ret;
    }

    public GetSelectedTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetSelectedTabRsp(int ret, String errmsg, String tabName) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.tabName = tabName;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // ret is always written. Each string is written only when not null, so a null errmsg
        // leaves a gap between numbers 0 and 2.
        _os.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }
        if (this.tabName != null) {
            _os.O000000o(this.tabName, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
        this.tabName = _is.O000000o(2, false);
    }

    public GetSelectedTabRsp() {
    }
}
