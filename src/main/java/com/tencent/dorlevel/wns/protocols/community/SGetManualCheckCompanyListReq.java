/*
 * Holds a single int named reserve at JCE tag 0, always written and read back with its current
 * value as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetManualCheckCompanyListReq extends JceStruct {
    public int reserve;
    private static final long serialVersionUID = 0;
    
    /**
     * A default instance encodes as tag 0 with value 0.
     */
    public SGetManualCheckCompanyListReq() {
        this.reserve = 0;
    }
    
    public SGetManualCheckCompanyListReq(int reserve) {
        this.reserve = 0;
        this.reserve = reserve;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.reserve, 0);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // If tag 0 is missing, reserve keeps its value from before the call.
        this.reserve = is.read(this.reserve, 0, false);
    }
}
