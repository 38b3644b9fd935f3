package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A domain string and an int eType under tags 0 and 1. sExtDomain is omitted when null. eType is
 * always written, and stays 0 unless the two-argument constructor sets it.
 */
public final class ExtDomain extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String sExtDomain;
    public int eType;
    static int cache_eType;
    
    public ExtDomain() {
        this.sExtDomain = "";
        this.eType = 0;
    }
    
    public ExtDomain(final String sExtDomain) {
        this.sExtDomain = "";
        this.eType = 0;
        this.sExtDomain = sExtDomain;
    }
    
    public ExtDomain(final String sExtDomain, final int eType) {
        this.sExtDomain = "";
        this.eType = 0;
        this.sExtDomain = sExtDomain;
        this.eType = eType;
    }
    
    @Override
    public void writeTo(final O0000OOo baseAdapterPlugin) {
        if (this.sExtDomain != null) {
            baseAdapterPlugin.O000000o(this.sExtDomain, 0);
        }
        baseAdapterPlugin.O000000o(this.eType, 1);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 baseData) {
        this.sExtDomain = baseData.O000000o(0, false);
        this.eType = baseData.O000000o(this.eType, 1, false);
    }
}
