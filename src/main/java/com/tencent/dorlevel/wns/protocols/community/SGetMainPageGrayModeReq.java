/*
 * Holds one optional context string at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMainPageGrayModeReq extends JceStruct {
    public String context;
    private static final long serialVersionUID = 0;
    
    public SGetMainPageGrayModeReq() {
        this.context = "";
    }
    
    public SGetMainPageGrayModeReq(String context) {
        this.context = "";
        this.context = context;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        // A null context is left out, but a default instance still writes tag 0 as an empty
        // string.
        if (this.context != null) {
            os.write(this.context, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // No fallback is passed, so the field always takes readString's result.
        this.context = is.readString(0, false);
    }
}
