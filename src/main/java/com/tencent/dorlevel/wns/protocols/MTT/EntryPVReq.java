/*
 * Carries a JCE-encoded request with three parts: a UserBase at tag 0, an optional list of ETPV
 * entries at tag 1 and a one-byte retry count at tag 2. writeTo and readFrom use the same tag
 * numbers, so an object written by one decodes through the other. The static cache fields are used
 * only by readFrom, as type templates.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EntryPVReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public UserBase stUB;
    public ArrayList<ETPV> vEntryPV;
    public byte iRetryCount;
    /**
     * Shared template objects handed to JceInputStream.read so it knows which struct type and list
     * element type to build for tags 0 and 1.
     */
    static UserBase cache_stUB;
    static ArrayList<ETPV> cache_vEntryPV;
    
    public EntryPVReq() {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
    }
    
    public EntryPVReq(final UserBase stUB) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
    }
    
    public EntryPVReq(final UserBase stUB, final ArrayList<ETPV> vEntryPV) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
    }
    
    public EntryPVReq(final UserBase stUB, final ArrayList<ETPV> vEntryPV, final byte iRetryCount) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
        this.iRetryCount = iRetryCount;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // Tag 0 is written with no null check and readFrom marks it required. A request is
        // therefore expected to carry stUB on both sides, and a body without tag 0 fails to
        // decode.
        baseAdapterPlugin.write(this.stUB, 0);
        // A null list is left out of the output. Because readFrom reads tag 1 as optional, the gap
        // decodes without error.
        if (this.vEntryPV != null) {
            baseAdapterPlugin.write(this.vEntryPV, 1);
        }
        baseAdapterPlugin.write(this.iRetryCount, 2);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        this.stUB = (UserBase) baseData.read(EntryPVReq.cache_stUB, 0, true);
        this.vEntryPV = (ArrayList) baseData.read((Object) EntryPVReq.cache_vEntryPV, 1, false);
        // The current value is passed as the default, so on a freshly built object an absent tag 2
        // leaves iRetryCount at 0.
        this.iRetryCount = baseData.read(this.iRetryCount, 2, false);
    }
    
    static {
        // The single blank ETPV in the list gives the reader a sample element to take the element
        // type from.
        EntryPVReq.cache_stUB = new UserBase();
        (EntryPVReq.cache_vEntryPV = new ArrayList<ETPV>()).add(new ETPV());
    }
}
