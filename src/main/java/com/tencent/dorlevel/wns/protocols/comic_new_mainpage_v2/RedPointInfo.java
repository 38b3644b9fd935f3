package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields are numbered 0 for id, 1 for name and 2 for type. Only name can be missing from the
 * output, and only when it is null.
 */
public final class RedPointInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    
    public int id = 0;
    
    public String name = "";
    
    public int type = 0;
    
    public RedPointInfo() {
    }
    
    public RedPointInfo(int id) {
        this.id = id;
    }
    
    public RedPointInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public RedPointInfo(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(id, 0);
        if (null != name) {
            _os.O000000o(name, 1);
        }
        _os.O000000o(type, 2);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        id = _is.O000000o(id, 0, false);
        // Unlike the id and type reads, this string read passes no current value, only the number.
        name = _is.O000000o(1, false);
        type = _is.O000000o(type, 2, false);
    }
}
