package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DelDanmuRsp extends O0000Oo0 {
    public int ret = 0;
    public String errmsg = "";
    
    public DelDanmuRsp() {
    }
    
    public DelDanmuRsp(int ret) {
        this.ret = ret;
    }
    
    public DelDanmuRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        // ret goes under tag 0 and errmsg under tag 1 only when non-null. readFrom uses the same
        // two tags, both with the flag false.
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
    
    private static final long serialVersionUID = 0L;
}
