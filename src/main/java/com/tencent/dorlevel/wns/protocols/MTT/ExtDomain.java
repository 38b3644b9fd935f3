/*
 * Holds a domain string at JCE tag 0 and an int eType at tag 1. The string is left out of the
 * output when null, the int is always written, and readFrom treats both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExtDomain extends JceStruct {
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
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        if (this.sExtDomain != null) {
            baseAdapterPlugin.write(this.sExtDomain, 0);
        }
        // eType is written even when it is 0, so the receiver always sees tag 1 from this writer.
        baseAdapterPlugin.write(this.eType, 1);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        this.sExtDomain = baseData.readString(0, false);
        // eType's current value doubles as the default, so a message without tag 1 leaves it
        // unchanged, which is 0 right after construction.
        this.eType = baseData.read(this.eType, 1, false);
    }
}
