package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with a single int, iRet, under tag 0. It is always written and is read with the flag
 * false.
 */
public final class EntryPVRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int iRet;
    
    public EntryPVRsp() {
        this.iRet = 0;
    }
    
    public EntryPVRsp(final int iRet) {
        this.iRet = 0;
        this.iRet = iRet;
    }
    
    @Override
    public void writeTo(final O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iRet, 0);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 baseData) {
        this.iRet = baseData.O000000o(this.iRet, 0, false);
    }
}
