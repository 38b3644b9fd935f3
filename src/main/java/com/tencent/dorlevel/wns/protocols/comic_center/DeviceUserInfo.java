package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class DeviceUserInfo extends O0000Oo0 {
    /**
     * uin is a long at tag 0 and ts an int at tag 1. The read overload used follows each field's
     * type, so both sides must agree on it.
     */
    public long uin = 0L;
    
    public int ts = 0;
    
    public DeviceUserInfo() {
    }
    
    public DeviceUserInfo(long uin) {
        this.uin = uin;
    }
    
    public DeviceUserInfo(long uin, int ts) {
        this.uin = uin;
        this.ts = ts;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
        _os.O000000o(this.ts, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.ts = _is.O000000o(this.ts, 1, false);
    }
    
    private static final long serialVersionUID = 0L;
}
