/*
 * Holds a result code at tag 0, an optional message at tag 1 and a flag value at tag 2. For a
 * round trip to keep each field, writeTo and readFrom must use the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLevelPopupFlagRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public int flag;
    private static final long serialVersionUID = 0;
    
    public SGetLevelPopupFlagRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.flag = 0;
    }
    
    /**
     * Each constructor first resets every field to its default and then assigns the arguments, so
     * fields not passed stay 0 or "".
     */
    public SGetLevelPopupFlagRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.flag = 0;
        this.ret = ret;
    }
    
    public SGetLevelPopupFlagRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.flag = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public SGetLevelPopupFlagRsp(int ret, String errmsg, int flag) {
        this.ret = 0;
        this.errmsg = "";
        this.flag = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.flag = flag;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // A null errmsg is left out of the stream rather than written.
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        os.write(this.flag, 2);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // The current value is passed as the fallback, so a missing tag leaves the field
        // unchanged.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.flag = is.read(this.flag, 2, false);
    }
}
