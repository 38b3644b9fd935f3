/*
 * JCE struct holding ret, errmsg and count on tags 0, 1 and 2. All three are written every time
 * and all three are required when read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCollectionCountRsp extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.count, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Because every tag is required, a stream encoded without count, or without errmsg, fails
        // to decode instead of leaving count at 0.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.count = _is.read(this.count, 2, true);
    }
    
    private static final long serialVersionUID = 0L;
}
