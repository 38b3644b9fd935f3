package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class FeedInfo extends O0000Oo0 {
    public String id = "";
    
    public int type = 0;
    
    public FeedInfo() {
    }
    
    public FeedInfo(String id) {
        this.id = id;
    }
    
    public FeedInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.id, 0);
        _os.O000000o(this.type, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Both tags are read with the flag true, unlike most classes here. So id and type must be
        // present in every stream this reads.
        this.id = _is.O000000o(0, true);
        this.type = _is.O000000o(this.type, 1, true);
    }
    
    private static final long serialVersionUID = 0L;
}
