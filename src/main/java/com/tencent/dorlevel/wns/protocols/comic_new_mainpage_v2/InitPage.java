package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two int fields numbered 0 and 1. Both are always written, zero included.
 */
public final class InitPage extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    
    public int type = 0;
    
    public int initPage = 0;
    
    public InitPage() {
    }
    
    public InitPage(int type) {
        this.type = type;
    }
    
    public InitPage(int type, int initPage) {
        this.type = type;
        this.initPage = initPage;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(type, 0);
        _os.O000000o(initPage, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Each read passes the field's current value alongside its number.
        type = _is.O000000o(type, 0, false);
        initPage = _is.O000000o(initPage, 1, false);
    }
}
