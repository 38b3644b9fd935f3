package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Three int fields, numbered 0 for type, 1 for id and 2 for topNum. All are always written, so a
 * default request writes three zeros.
 */
public final class SGetMoreWorksReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    
    public int type = 0;
    
    public int id = 0;
    
    public int topNum = 0;
    
    public SGetMoreWorksReq() {
    }
    
    public SGetMoreWorksReq(int type) {
        this.type = type;
    }
    
    public SGetMoreWorksReq(int type, int id) {
        this.type = type;
        this.id = id;
    }
    
    public SGetMoreWorksReq(int type, int id, int topNum) {
        this.type = type;
        this.id = id;
        this.topNum = topNum;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(type, 0);
        _os.O000000o(id, 1);
        _os.O000000o(topNum, 2);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Each read passes the field's current value with its number.
        type = _is.O000000o(type, 0, false);
        id = _is.O000000o(id, 1, false);
        topNum = _is.O000000o(topNum, 2, false);
    }
}
