package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply with ret, errmsg and collectNum at tags 0 to 2. Unlike the list responses, every tag here
 * is read as optional, including ret.
 */
public final class SCollectNumRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int collectNum = 0;
    public String errmsg = "";
    public int ret = 0;

    public SCollectNumRsp() {
    }

    public SCollectNumRsp(int ret) {
        this.ret = ret;
    }

    public SCollectNumRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCollectNumRsp(int ret, String errmsg, int collectNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectNum = collectNum;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // A null errmsg leaves tag 1 unwritten.
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }
        _os.O000000o(this.collectNum, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
        this.collectNum = _is.O000000o(this.collectNum, 2, false);
    }
}
