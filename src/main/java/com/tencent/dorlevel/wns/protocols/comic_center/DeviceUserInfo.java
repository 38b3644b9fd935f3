/*
 * JCE struct with a long uin on tag 0 and an int ts on tag 1, written and read in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeviceUserInfo extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.ts, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional. A missing tag leaves its field at the current value, which is 0
        // on a freshly built object.
        this.uin = _is.read(this.uin, 0, false);
        this.ts = _is.read(this.ts, 1, false);
    }
    
    private static final long serialVersionUID = 0L;
}
