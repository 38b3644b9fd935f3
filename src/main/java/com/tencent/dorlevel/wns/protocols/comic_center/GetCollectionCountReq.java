package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetCollectionCountReq extends O0000Oo0 {
    public long uin = 0L;
    
    public int type = 0;
    
    public GetCollectionCountReq() {
    }
    
    public GetCollectionCountReq(long uin) {
        this.uin = uin;
    }
    
    public GetCollectionCountReq(long uin, int type) {
        this.uin = uin;
        this.type = type;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
        _os.O000000o(this.type, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Both tags are read with the flag true. writeTo always emits tags 0 and 1, so its own
        // output meets this.
        this.uin = _is.O000000o(this.uin, 0, true);
        this.type = _is.O000000o(this.type, 1, true);
    }
    
    private static final long serialVersionUID = 0L;
}
