/*
 * Wraps a single string, sUrl, as JCE tag 0. writeTo omits it when null, and readFrom treats it as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TipPushReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sUrl;
    
    public TipPushReq() {
        this.sUrl = "";
    }
    /**
     * A null argument replaces the empty default and drops tag 0 from the output.
     */
    public TipPushReq(String sUrl) {
        this.sUrl = "";
        this.sUrl = sUrl;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.sUrl) {
            os.write(this.sUrl, 0);
        }
        
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.sUrl = is.readString(0, false);
    }
}
