package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field request with uin at tag 0. On read, the current uin is kept if tag 0 is absent.
 */
public final class SCollectNumReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long uin = 0;

    public SCollectNumReq() {
    }

    public SCollectNumReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
    }
}
