/*
 * JCE struct carrying a long uin on tag 0 and an int type on tag 1, with the same tags used on
 * write and read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCollectionCountReq extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.type, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are required on read, so a stream missing either one cannot be decoded into
        // this struct.
        this.uin = _is.read(this.uin, 0, true);
        this.type = _is.read(this.type, 1, true);
    }
    
    private static final long serialVersionUID = 0L;
}
