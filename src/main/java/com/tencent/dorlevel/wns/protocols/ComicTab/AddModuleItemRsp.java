package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Result of adding a module item, with ret under number 0 and errmsg under number 1.
 */
public final class AddModuleItemRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public AddModuleItemRsp(int ret) {
        this.ret = ret;
    }

    public AddModuleItemRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // ret is always written, even when zero; errmsg is written only when not null.
        _os.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }

    public AddModuleItemRsp() {
    }
}
