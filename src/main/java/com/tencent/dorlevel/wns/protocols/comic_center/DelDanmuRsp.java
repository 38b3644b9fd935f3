/*
 * JCE struct pairing an int ret on tag 0 with an errmsg string on tag 1, both optional when
 * decoded.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DelDanmuRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    
    public DelDanmuRsp() {
    }
    
    public DelDanmuRsp(int ret) {
        this.ret = ret;
    }
    
    public DelDanmuRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null errmsg is left out of the output instead of being written.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // When tag 0 is absent, ret keeps the value it held before readFrom was called.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
    
    private static final long serialVersionUID = 0L;
}
