package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetCollectionCountRsp extends O0000Oo0 {
    public int ret = 0;
    public String errmsg = "";
    public int count = 0;
    
    public GetCollectionCountRsp() {
    }
    
    public GetCollectionCountRsp(int ret) {
        this.ret = ret;
    }
    
    public GetCollectionCountRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public GetCollectionCountRsp(int ret, String errmsg, int count) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.count = count;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        _os.O000000o(this.errmsg, 1);
        _os.O000000o(this.count, 2);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // ret, errmsg and count are all read with the flag true. The sending side has to include
        // tags 0, 1 and 2 every time.
        this.ret = _is.O000000o(this.ret, 0, true);
        this.errmsg = _is.O000000o(1, true);
        this.count = _is.O000000o(this.count, 2, true);
    }
    
    private static final long serialVersionUID = 0L;
}
